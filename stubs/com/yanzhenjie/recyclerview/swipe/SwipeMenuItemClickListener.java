// Stand-in for yanzhenjie SwipeRecyclerView 1.x: a menu button was tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
