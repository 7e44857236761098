/*
 * Backs a ListView of activity entries, each built in code as a vertical row with a title above a
 * formatted time span. setData replaces the list and refreshes, and a null list becomes an empty
 * one. getCount caps the visible rows at two until showSecondOrAll flips the showAll flag. getView
 * reuses rows through a ViewHolder kept in the row's tag.
 */
package cn.ralrobex.mooc.fragment.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import services.activity.model.ActivityDTOListBean;

/**
 * A week's activities of one kind, each as its title above its time span. The list first shows
 * its first two entries; {@link #showSecondOrAll()} switches between those and all of them.
 */
public class MyFragmentListAdapter extends BaseAdapter {

    /**
     * The number of rows shown while folded; a list shorter than this shows all its entries either
     * way.
     */
    private static final int FOLDED_COUNT = 2;

    private final Context context;
    private List<? extends ActivityDTOListBean> data = new ArrayList<>();
    private boolean showAll;

    public MyFragmentListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<? extends ActivityDTOListBean> data) {
        // A null list is swapped for an empty one, so getCount and getItem never see null data.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * Switches between the first two entries and all of them.
     *
     * @return true when all entries now show
     */
    public boolean showSecondOrAll() {
        // Each call flips the state and refreshes the list, so two calls in a row return to where
        // it started.
        showAll = !showAll;
        notifyDataSetChanged();
        return showAll;
    }

    @Override
    public int getCount() {
        // With 5 entries this yields 2 folded and 5 unfolded; with 1 entry it yields 1 either way.
        return showAll ? data.size() : Math.min(FOLDED_COUNT, data.size());
    }

    @Override
    public ActivityDTOListBean getItem(int position) {
        // Only positions below getCount are asked for, and that count never exceeds data.size().
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Sizes are given in dp and scaled by density; at density 2.0, 15 becomes 30 px and 10
            // becomes 20 px.
            float density = context.getResources().getDisplayMetrics().density;
            int padH = (int) (15 * density);
            int padV = (int) (10 * density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padH, padV, padH, padV);
            holder = new ViewHolder();
            holder.title = new TextView(context);
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.title.setTextColor(0xFF333333);
            holder.title.setSingleLine(true);
            holder.title.setEllipsize(TextUtils.TruncateAt.END);
            row.addView(holder.title);
            holder.time = new TextView(context);
            holder.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.time.setTextColor(0xFF999999);
            row.addView(holder.time);
            // The holder is stored in the row's tag so that a recycled row can skip building its
            // views again.
            row.setTag(holder);
            convertView = row;
        } else {
            // A recycled view always carries a ViewHolder, because every row this adapter builds
            // gets one in its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        ActivityDTOListBean item = getItem(position);
        holder.title.setText(item.getTitle());
        // Both dates are epoch milliseconds; timeSpan below turns them into text.
        holder.time.setText(timeSpan(item.getStartDate(), item.getEndDate()));
        return convertView;
    }

    private static String timeSpan(long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // A value of 0 or less counts as no date and becomes an empty string.
        String from = start > 0 ? format.format(new Date(start)) : "";
        String to = end > 0 ? format.format(new Date(end)) : "";
        // When one side is missing, only the other is shown with no separator; both missing gives
        // "", and both present gives "from ~ to".
        if (from.isEmpty() || to.isEmpty()) {
            return from + to;
        }
        return from + " ~ " + to;
    }

    /**
     * Holds a row's two text views so that a recycled row can be refilled without building views
     * again.
     */
    private static class ViewHolder {
        TextView title;
        TextView time;
    }
}
