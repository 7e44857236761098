// Stand-in for yanzhenjie SwipeRecyclerView 1.x: drag-and-drop callbacks (drag is not started in this stand-in unless enabled by the caller).
package com.yanzhenjie.recyclerview.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
