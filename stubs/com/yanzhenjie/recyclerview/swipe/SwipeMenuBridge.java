// Stand-in for yanzhenjie SwipeRecyclerView 1.x: the tapped menu button and its row.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final Runnable closer;
    private final int adapterPosition;
    private final int position;

    SwipeMenuBridge(Runnable closer, int adapterPosition, int position) {
        this.closer = closer;
        this.adapterPosition = adapterPosition;
        this.position = position;
    }

    public void closeMenu() {
        closer.run();
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    /** Index of the button in its menu. */
    public int getPosition() {
        return position;
    }
}
