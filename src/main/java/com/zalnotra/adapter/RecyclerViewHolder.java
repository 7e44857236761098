/*
 * A ViewHolder that finds each child view by id on first use and caches it in a SparseArray. Later
 * lookups for the same id then skip findViewById. The typed getters only narrow the generic
 * getView.
 */
package com.zalnotra.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that looks its child views up by id once and keeps them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A null result is stored too. A later get still sees null, so a missing id is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException
        // where the caller uses the result.
        return (V) view;
    }

    public TextView getTextView(int id) {
        // V is inferred as TextView from the return type.
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }
}
