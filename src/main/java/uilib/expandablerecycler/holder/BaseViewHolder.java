package uilib.expandablerecycler.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of a head, group or child row; the view with the row kind's id takes the clicks.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_HEAD = 0;
    public static final int VIEW_TYPE_GROUP = 1;
    public static final int VIEW_TYPE_CHILD = 2;

    protected final Context ctx;
    private final int viewType;

    public BaseViewHolder(Context ctx, View itemView, int viewType) {
        super(itemView);
        this.ctx = ctx;
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * The view of this row that takes clicks: the one with the row kind's id, or the whole row.
     */
    public View getClickView() {
        int id;
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                id = getHeadViewResId();
                break;
            case VIEW_TYPE_GROUP:
                id = getGroupViewResId();
                break;
            default:
                id = getChildViewResId();
                break;
        }
        View view = itemView.findViewById(id);
        return view != null ? view : itemView;
    }

    public abstract int getHeadViewResId();

    public abstract int getGroupViewResId();

    public abstract int getChildViewResId();

    public abstract void expandGroup();

    public abstract void collapseGroup();
}
