/*
 * Feeds a list of RulesBean score rules to an Android list view, one MyCourseScoreInfoItem row per
 * rule; the list arrives through setData, and the view then calls getCount and getView to draw the
 * rows.
 */
package cn.ralrobex.mooc.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrobex.mooc.activity.course.views.MyCourseScoreInfoItem;

import java.util.List;

import services.course.dto.RulesBean;

public class CourseScoreInfoAdapter extends BaseAdapter {

    private final Context context;
    private List<RulesBean> rules;

    public CourseScoreInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and redraws; null shows an empty list because getCount
     * returns 0.
     */
    public void setData(List<RulesBean> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rules == null ? 0 : rules.size();
    }

    @Override
    public RulesBean getItem(int i) {
        return rules.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused and only its data is replaced, so every recycled view must be a
        // MyCourseScoreInfoItem.
        view = view == null ? new MyCourseScoreInfoItem(context) : view;
        MyCourseScoreInfoItem item = (MyCourseScoreInfoItem) view;
        item.setData(getItem(i));
        return view;
    }
}
