package uilib.expandable.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import uilib.expandable.model.ExpandableListItem;

/**
 * A row that can be expanded to show its children; {@link #doExpandOrUnexpand()} toggles it.
 */
public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem<Object> {

    /**
     * Told by a row when the user expands or collapses it.
     */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    private ExpandableListItem mExpandableListItem;
    private RecyclerView.ViewHolder mHolder;
    private ParentListItemExpandCollapseListener mParentListener;

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mParentListener = listener;
    }

    /**
     * The holder showing this row; its adapter position is the row's place when it is tapped, which
     * rows expanded or collapsed above it since its bind have moved.
     */
    public void setViewHolder(RecyclerView.ViewHolder holder) {
        mHolder = holder;
    }

    public ExpandableListItem getExpandableListItem() {
        return mExpandableListItem;
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        mExpandableListItem = model instanceof ExpandableListItem ? (ExpandableListItem) model : null;
    }

    /**
     * Collapses an expanded row, expands a collapsed one; a row without children, or one the list has
     * not placed yet (its data just changed), stays as it is.
     */
    public void doExpandOrUnexpand() {
        int position = mHolder.getAdapterPosition();
        if (mExpandableListItem == null || mExpandableListItem.getChildItemList() == null
                || mExpandableListItem.getChildItemList().isEmpty() || position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean expand = !mExpandableListItem.isExpanded();
        if (mParentListener != null) {
            if (expand) {
                mParentListener.onParentListItemExpanded(position);
            } else {
                mParentListener.onParentListItemCollapsed(position);
            }
        }
        onExpansionToggled(mExpandableListItem.isExpanded());
    }

    public abstract void onExpansionToggled(boolean expanded);
}
