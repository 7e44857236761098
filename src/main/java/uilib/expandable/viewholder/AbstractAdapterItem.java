package uilib.expandable.viewholder;

import android.view.View;

import uilib.adapter.item.AdapterItem;

/**
 * One row of an expandable list: inflates its layout, binds its views once and shows each model.
 */
public abstract class AbstractAdapterItem<T> implements AdapterItem<T> {

    @Override
    public final void bindViews(View root) {
        onBindViews(root);
    }

    @Override
    public final void setViews() {
        onSetViews();
    }

    @Override
    public final void handleData(T model, int position) {
        onUpdateViews(model, position);
    }

    public abstract void onBindViews(View root);

    public abstract void onSetViews();

    public abstract void onUpdateViews(T model, int position);
}
