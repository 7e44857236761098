package uilib.expandable.viewholder;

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
    private int mPosition;
    private ParentListItemExpandCollapseListener mParentListener;

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mParentListener = listener;
    }

    public ExpandableListItem getExpandableListItem() {
        return mExpandableListItem;
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        mPosition = position;
        mExpandableListItem = model instanceof ExpandableListItem ? (ExpandableListItem) model : null;
    }

    /**
     * Collapses an expanded row, expands a collapsed one; a row without children stays as it is.
     */
    public void doExpandOrUnexpand() {
        if (mExpandableListItem == null || mExpandableListItem.getChildItemList() == null
                || mExpandableListItem.getChildItemList().isEmpty()) {
            return;
        }
        boolean expand = !mExpandableListItem.isExpanded();
        if (mParentListener != null) {
            if (expand) {
                mParentListener.onParentListItemExpanded(mPosition);
            } else {
                mParentListener.onParentListItemCollapsed(mPosition);
            }
        }
        onExpansionToggled(mExpandableListItem.isExpanded());
    }

    public abstract void onExpansionToggled(boolean expanded);
}
