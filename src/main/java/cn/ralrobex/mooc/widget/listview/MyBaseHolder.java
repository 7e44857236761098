package cn.ralrobex.mooc.widget.listview;

import android.content.Context;
import android.view.View;

/**
 * One row of a {@link MyBaseAdapter}: builds its view once and redraws it for each item.
 */
public abstract class MyBaseHolder<T> {

    private final View rootView;
    private T data;

    public MyBaseHolder(Context context) {
        rootView = initView(context);
        rootView.setTag(this);
    }

    public View getRootView() {
        return rootView;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        refreshView(data);
    }

    /**
     * Builds the row's view.
     */
    public abstract View initView(Context ctx);

    /**
     * Shows an item in the row.
     */
    public abstract void refreshView(T data);
}
