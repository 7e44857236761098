// Stand-in for yanzhenjie SwipeRecyclerView 1.x: a row was tapped.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
