/*
 * RecyclerView adapter for a list in which each expandable parent is followed by its children
 * while expanded. mDataList holds the top-level rows and mShownList the rows actually displayed;
 * buildShownList derives the second from the first on construction and after each
 * notifyDataSetChanged, while expand and collapse callbacks from the rows edit mShownList in place
 * and send range notifications. View types are indexed by first appearance.
 */
package uilib.expandable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uilib.expandable.model.ExpandableListItem;
import uilib.expandable.viewholder.AbstractAdapterItem;
import uilib.expandable.viewholder.AbstractExpandableAdapterItem;

/**
 * A RecyclerView adapter over a list of rows where an expanded {@link ExpandableListItem} is
 * followed by its children. The shown rows are worked out again on every data change, so callers
 * may change the list they passed in and call notifyDataSetChanged.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.AdapterItemHolder>
        implements AbstractExpandableAdapterItem.ParentListItemExpandCollapseListener {

    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    private List<Object> mDataList;
    /**
     * Flattened display list; every position used by the adapter indexes this list, not mDataList.
     */
    private final List<Object> mShownList = new ArrayList<>();
    private final List<Object> mTypes = new ArrayList<>();
    private ExpandCollapseListener mExpandCollapseListener;

    @SuppressWarnings("unchecked")
    protected BaseExpandableAdapter(List data) {
        mDataList = data == null ? new ArrayList<>() : (List<Object>) data;
        buildShownList();
        // Registered on itself so that notifyDataSetChanged, from updateData or from callers,
        // rebuilds the shown list; range notifications do not reach onChanged, so they leave it
        // alone.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildShownList();
            }
        });
    }

    /**
     * Makes the row for a view type that {@link #getItemViewType(Object)} returned.
     */
    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    /**
     * The view type of a row's model; rows of equal types share a row kind.
     */
    public abstract Object getItemViewType(Object t);

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mExpandCollapseListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void updateData(List data) {
        mDataList = data == null ? new ArrayList<>() : (List<Object>) data;
        notifyDataSetChanged();
    }

    private void buildShownList() {
        mShownList.clear();
        for (Object item : mDataList) {
            mShownList.add(item);
            if (item instanceof ExpandableListItem) {
                ExpandableListItem parent = (ExpandableListItem) item;
                List<?> children = parent.getChildItemList();
                // Children are added only for expanded parents with a non-null child list, and
                // they are not descended into further.
                if (parent.isExpanded() && children != null) {
                    mShownList.addAll(children);
                }
            }
        }
    }

    public Object getItem(int position) {
        return mShownList.get(position);
    }

    @Override
    public int getItemCount() {
        return mShownList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(mShownList.get(position));
        // Example: row types "group", "child", "child" give view types 0, 1, 1.
        int index = mTypes.indexOf(type);
        if (index == -1) {
            mTypes.add(type);
            index = mTypes.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public AdapterItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractAdapterItem<Object> item = getItemView(mTypes.get(viewType));
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        // Expandable rows report expand and collapse back to this adapter.
        if (item instanceof AbstractExpandableAdapterItem) {
            ((AbstractExpandableAdapterItem) item).setParentListItemExpandCollapseListener(this);
        }
        return new AdapterItemHolder(root, item);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterItemHolder holder, int position) {
        holder.item.handleData(mShownList.get(position), position);
    }

    @Override
    public void onParentListItemExpanded(int position) {
        Object item = mShownList.get(position);
        if (!(item instanceof ExpandableListItem)) {
            return;
        }
        ExpandableListItem parent = (ExpandableListItem) item;
        List<?> children = parent.getChildItemList();
        parent.setExpanded(true);
        // Example: expanding the parent at position 2 with three children inserts them at 3 to 5
        // and shifts later rows down by three.
        mShownList.addAll(position + 1, children);
        notifyItemRangeInserted(position + 1, children.size());
        if (mExpandCollapseListener != null) {
            // The outer listener hears of the change only after the list and the notifications are
            // updated.
            mExpandCollapseListener.onListItemExpanded(position);
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        Object item = mShownList.get(position);
        if (!(item instanceof ExpandableListItem)) {
            return;
        }
        ExpandableListItem parent = (ExpandableListItem) item;
        // Removal assumes the next count rows are this parent's children as inserted on expand, so
        // the child list size must not change while it is expanded without a notifyDataSetChanged.
        int count = parent.getChildItemList().size();
        parent.setExpanded(false);
        for (int i = 0; i < count; i++) {
            // Removing at the same index each time pulls the next child into place.
            mShownList.remove(position + 1);
        }
        notifyItemRangeRemoved(position + 1, count);
        if (mExpandCollapseListener != null) {
            mExpandCollapseListener.onListItemCollapsed(position);
        }
    }

    public static class AdapterItemHolder extends RecyclerView.ViewHolder {
        final AbstractAdapterItem<Object> item;

        AdapterItemHolder(View itemView, AbstractAdapterItem<Object> item) {
            super(itemView);
            this.item = item;
            item.bindViews(itemView);
            item.setViews();
            // Expandable rows also get a reference to their holder.
            if (item instanceof AbstractExpandableAdapterItem) {
                ((AbstractExpandableAdapterItem) item).setViewHolder(this);
            }
        }
    }
}
