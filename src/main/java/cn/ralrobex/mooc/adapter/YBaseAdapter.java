package cn.ralrobex.mooc.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list; subclasses draw the rows in getView.
 */
public abstract class YBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public YBaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list == null ? new ArrayList<>() : list;
    }

    /**
     * Replaces the list; the caller then calls notifyDataSetChanged.
     */
    public void setList(List<T> list) {
        this.mList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
