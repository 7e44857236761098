/*
 * Generic RecyclerView adapter that maps rows to AdapterItem helpers. getItemViewType asks the
 * subclass for each row's type object and turns it into a small integer by first appearance;
 * onCreateViewHolder maps that integer back to make, inflate and set up an item; onBindViewHolder
 * passes the row's data, via getConvertedData, to that item.
 */
package uilib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uilib.adapter.item.AdapterItem;
import uilib.adapter.util.IAdapter;

/**
 * A RecyclerView adapter whose rows are {@link AdapterItem}s: subclasses say each row's type and
 * make the item for a type; the item inflates its layout, binds its views and shows its row.
 */
public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<CommonRcvAdapter.RcvAdapterItem>
        implements IAdapter<T> {

    private List<T> mDataList;
    private Object mType;
    /**
     * Type objects in order of first use; a type's index in this list is its integer view type,
     * matched with equals.
     */
    private final List<Object> mTypes = new ArrayList<>();
    /**
     * Position of the row bound most recently, as returned by getCurrentPosition.
     */
    private int currentPos;

    protected CommonRcvAdapter(List<T> data) {
        mDataList = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public List<T> getData() {
        return mDataList;
    }

    /**
     * Replaces the rows (as a clear followed by an addAll) and redraws the list.
     */
    @Override
    public void setData(List<T> data) {
        // The given list itself becomes the backing list, and every row is redrawn.
        mDataList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: rows of types "text", "image", "text" get view types 0, 1, 0; the last type
        // computed is also kept in mType.
        mType = getItemType(mDataList.get(position));
        int index = mTypes.indexOf(mType);
        if (index == -1) {
            mTypes.add(mType);
            index = mTypes.size() - 1;
        }
        return index;
    }

    @Override
    public int getCurrentPosition() {
        return currentPos;
    }

    @Override
    public Object getConvertedData(T data, Object type) {
        return data;
    }

    @NonNull
    @Override
    public RcvAdapterItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An integer not yet in mTypes falls back to the type last computed by getItemViewType.
        Object type = viewType < mTypes.size() ? mTypes.get(viewType) : mType;
        AdapterItem item = createItem(type);
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        return new RcvAdapterItem(root, item);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RcvAdapterItem holder, int position) {
        currentPos = position;
        T data = mDataList.get(position);
        // getConvertedData returns the data unchanged unless a subclass overrides it.
        holder.item.handleData(getConvertedData(data, getItemType(data)), position);
    }

    public static class RcvAdapterItem extends RecyclerView.ViewHolder {
        protected final AdapterItem item;

        RcvAdapterItem(View itemView, AdapterItem item) {
            super(itemView);
            this.item = item;
            this.item.bindViews(itemView);
            this.item.setViews();
        }

        public AdapterItem getItem() {
            return item;
        }
    }
}
