package cn.ralrobex.mooc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a list the caller owns: subclasses make a row in {@link #bindView}
 * (storing their holder as the view's tag) and fill it in {@link #setViewData}.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final LayoutInflater mInflater;
    protected List<T> data;

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = bindView(parent);
        }
        setViewData(position, view.getTag());
        return view;
    }

    /**
     * Inflates a row and sets its view holder as the row's tag.
     */
    public abstract View bindView(ViewGroup parent);

    /**
     * Shows the item at position in the row whose holder is given.
     */
    public abstract void setViewData(int position, Object viewHolder);
}
