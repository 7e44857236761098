/*
 * A base class for RecyclerView adapters whose rows all use one layout. It inflates that layout
 * into a RecyclerViewHolder and hands each row's item and position to the subclass's onBindData.
 * The data list is held by reference and may be null, in which case the list shows no rows.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter whose rows all use one layout; subclasses fill a row from its item.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mData;
    /**
     * viewType is ignored when creating holders, so every row gets this layout.
     */
    private final int layoutId;

    public BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // This is reached only for positions below getItemCount. A null mData therefore never gets
        // here.
        onBindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Subclasses must set every view that changes between items, because holders are reused.
     */
    protected abstract void onBindData(RecyclerViewHolder holder, T item, int position);
}
