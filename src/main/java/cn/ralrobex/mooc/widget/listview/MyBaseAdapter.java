package cn.ralrobex.mooc.widget.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter whose rows are {@link MyBaseHolder}s made by {@link #getHolder()}.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public MyBaseAdapter(List<T> list, Context ctx) {
        this.list = list == null ? new ArrayList<>() : list;
        this.context = ctx;
    }

    /**
     * Shows the given list in place of the current one.
     */
    public void notify(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyBaseHolder<T> holder;
        if (convertView == null) {
            holder = getHolder();
        } else {
            holder = (MyBaseHolder<T>) convertView.getTag();
        }
        holder.setData(getItem(position));
        return holder.getRootView();
    }

    /**
     * Makes the holder of a new row.
     */
    public abstract MyBaseHolder<T> getHolder();
}
