/*
 * Flattens the RecyclerViewData list into showingDatas, the rows the RecyclerView displays: each
 * entry contributes its GroupItem, and an expanded non-head group also contributes its children
 * right after it. Item count, view types and binding all read showingDatas, and locate walks it to
 * turn a row position into group and child indexes. Group taps splice children into or out of
 * showingDatas and send matching range notifications, which keeps the list and the RecyclerView in
 * step. Subclasses supply views, holders and binding, and choose through canExpand and
 * canExpandAll whether groups open and how many at once.
 */
package uilib.expandablerecycler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uilib.expandablerecycler.bean.GroupItem;
import uilib.expandablerecycler.bean.RecyclerViewData;
import uilib.expandablerecycler.holder.BaseViewHolder;
import uilib.expandablerecycler.listener.OnRecyclerViewListener;

/**
 * An expandable list of head rows, groups of type T and their children of type S. Tapping a group
 * shows or hides its children (when {@link #canExpand()}); without {@link #canExpandAll()} at most
 * one group stays open.
 */
public abstract class BaseRecyclerViewAdapter<T, S, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context ctx;
    /**
     * Kept as given and replaced by setAllDatas; a null list becomes an empty one so the rebuild
     * loop never fails.
     */
    private List<RecyclerViewData> allDatas;
    /**
     * Final and only changed in place, so the list returned by getShowingDatas follows every
     * expand and collapse.
     */
    private final List<Object> showingDatas = new ArrayList<>();
    private OnRecyclerViewListener.OnItemClickListener itemClickListener;

    public BaseRecyclerViewAdapter(Context ctx, List<RecyclerViewData> datas) {
        this.ctx = ctx;
        this.allDatas = datas == null ? new ArrayList<>() : datas;
        // Built before any adapter call so getItemCount is right from the start; no notify is sent
        // here.
        setShowingDatas();
    }

    public void setOnItemClickListener(OnRecyclerViewListener.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setAllDatas(List<RecyclerViewData> datas) {
        this.allDatas = datas == null ? new ArrayList<>() : datas;
        setShowingDatas();
        // A full rebuild has no finer change set, so the whole data set is announced as changed.
        notifyDataSetChanged();
    }

    /**
     * The rows as shown: each head's or group's GroupItem, followed by the children of an open group.
     */
    public List<Object> getShowingDatas() {
        return showingDatas;
    }

    private void setShowingDatas() {
        showingDatas.clear();
        for (RecyclerViewData data : allDatas) {
            GroupItem group = data.getGroupItem();
            showingDatas.add(group);
            // Head rows never add children; for a group, the isExpand flag from the data decides
            // whether its children start visible.
            if (!group.isHead() && group.isExpand()) {
                showingDatas.addAll(group.getChildDatas());
            }
        }
    }

    @Override
    public int getItemCount() {
        return showingDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = showingDatas.get(position);
        if (item instanceof GroupItem) {
            return ((GroupItem) item).isHead() ? BaseViewHolder.VIEW_TYPE_HEAD : BaseViewHolder.VIEW_TYPE_GROUP;
        }
        // Only GroupItems and child lists are ever added to showingDatas, so anything that is not
        // a GroupItem is a child row.
        return BaseViewHolder.VIEW_TYPE_CHILD;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case BaseViewHolder.VIEW_TYPE_HEAD:
                view = getHeadView(parent);
                break;
            case BaseViewHolder.VIEW_TYPE_GROUP:
                view = getGroupView(parent);
                break;
            default:
                view = getChildView(parent);
                break;
        }
        return createRealViewHolder(ctx, view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Object item = showingDatas.get(position);
        // For a head row, groupIndex is that of the last group above it, or 0 if there is none.
        int[] place = locate(position);
        int groupIndex = place[0];
        int childIndex = place[1];
        switch (getItemViewType(position)) {
            case BaseViewHolder.VIEW_TYPE_HEAD:
                onBindHeadHolder(holder, groupIndex, position, ((GroupItem) item).getGroupData());
                // Head rows take no taps.
                holder.getClickView().setOnClickListener(null);
                break;
            case BaseViewHolder.VIEW_TYPE_GROUP:
                onBindGroupHolder(holder, groupIndex, position, (T) ((GroupItem) item).getGroupData());
                holder.getClickView().setOnClickListener(v -> onGroupClicked(holder, v));
                break;
            default:
                onBindChildpHolder(holder, groupIndex, position, childIndex, (S) item);
                holder.getClickView().setOnClickListener(v -> {
                    // The position is read again at click time because expanding or collapsing
                    // rows above may have moved this row since it was bound; NO_POSITION means an
                    // update is pending, so the tap is dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || itemClickListener == null) {
                        return;
                    }
                    int[] p = locate(pos);
                    itemClickListener.onChildItemClick(pos, p[0], p[1], v);
                });
                break;
        }
    }

    /**
     * @return the group index (head rows not counted) and, for a child row, its index in the group
     */
    private int[] locate(int position) {
        int groupIndex = -1;
        int childIndex = -1;
        // Scans from the top up to and including position: each non-head GroupItem advances
        // groupIndex and resets childIndex, and each child advances childIndex. Example: rows
        // [head, groupA, a0, a1, groupB] give groupIndex 0 and childIndex 1 at position 3, and 1
        // and -1 at position 4.
        for (int i = 0; i <= position && i < showingDatas.size(); i++) {
            Object item = showingDatas.get(i);
            if (item instanceof GroupItem) {
                if (!((GroupItem) item).isHead()) {
                    groupIndex++;
                }
                childIndex = -1;
            } else {
                childIndex++;
            }
        }
        // The max turns the -1 of a head above every group into 0; childIndex stays -1 for group
        // and head rows.
        return new int[]{Math.max(groupIndex, 0), childIndex};
    }

    private void onGroupClicked(VH holder, View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only group holders get this listener, so the row at this position is a GroupItem.
        GroupItem group = (GroupItem) showingDatas.get(position);
        if (canExpand() && group.hasChilds()) {
            if (group.isExpand()) {
                collapse(position, group);
                holder.collapseGroup();
            } else {
                if (!canExpandAll()) {
                    collapseOthers(group);
                    // Closing other groups removes rows, so an open group above this one shifts it
                    // up; its position is looked up again before children are inserted below it.
                    position = showingDatas.indexOf(group);
                }
                expand(position, group);
                holder.expandGroup();
            }
        }
        if (itemClickListener != null) {
            // The position reported is the group's row after any collapse above, and locate scans
            // the updated list.
            itemClickListener.onGroupItemClick(position, locate(position)[0], view);
        }
    }

    private void expand(int position, GroupItem group) {
        group.setExpand(true);
        List children = group.getChildDatas();
        // Children go directly after the group row, the same place setShowingDatas puts them.
        showingDatas.addAll(position + 1, children);
        notifyItemRangeInserted(position + 1, children.size());
    }

    private void collapse(int position, GroupItem group) {
        group.setExpand(false);
        int count = group.getChildDatas().size();
        // Each removal shifts the next child into position + 1, so removing that index count times
        // drops exactly this group's children, as long as they are shown right after it.
        for (int i = 0; i < count; i++) {
            showingDatas.remove(position + 1);
        }
        notifyItemRangeRemoved(position + 1, count);
    }

    private void collapseOthers(GroupItem keep) {
        // After a collapse the list shrinks, but i moves on to the row after the collapsed group,
        // so no group is skipped.
        for (int i = 0; i < showingDatas.size(); i++) {
            Object item = showingDatas.get(i);
            if (item instanceof GroupItem && item != keep && ((GroupItem) item).isExpand()) {
                collapse(i, (GroupItem) item);
                // Rebinds the collapsed group's row so it can redraw as closed; that holder's
                // collapseGroup is not called here.
                notifyItemChanged(i);
            }
        }
    }

    public abstract void onBindHeadHolder(VH holder, int groupPos, int position, Object data);

    public abstract void onBindGroupHolder(VH holder, int groupPos, int position, T data);

    public abstract void onBindChildpHolder(VH holder, int groupPos, int position, int childPos, S data);

    public abstract View getHeadView(ViewGroup parent);

    public abstract View getGroupView(ViewGroup parent);

    public abstract View getChildView(ViewGroup parent);

    public abstract VH createRealViewHolder(Context ctx, View view, int viewType);

    /**
     * Whether tapping a group shows and hides its children.
     */
    public abstract boolean canExpand();

    /**
     * Whether several groups may be open at once.
     */
    public abstract boolean canExpandAll();
}
