package uilib.expandablerecycler.listener;

import android.view.View;

/**
 * Listeners of an expandable RecyclerView.
 */
public interface OnRecyclerViewListener {

    interface OnItemClickListener {
        /**
         * @param position   the row's place in the shown list
         * @param groupIndex the group's index, head rows not counted
         */
        void onGroupItemClick(int position, int groupIndex, View view);

        /**
         * @param position   the row's place in the shown list
         * @param groupIndex the group's index, head rows not counted
         * @param childIndex the child's index in its group
         */
        void onChildItemClick(int position, int groupIndex, int childIndex, View view);
    }
}
