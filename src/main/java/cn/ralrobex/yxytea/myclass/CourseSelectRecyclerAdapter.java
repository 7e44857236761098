/*
 * Expandable recycler adapter for course selection with three row kinds: group rows with a title
 * and a fold icon, a head row holding a grid of courses, and child rows with a checkbox for each
 * course. setNotify stores the ids shown as checked and hands the row data to the base class.
 * Deletes tapped in the head grid go through one shared CourseSelectGridAdapter to the callback
 * given by setCallback.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrobex.mooc.R;

import java.util.ArrayList;
import java.util.List;

import services.course.dto.TextBookListItem;

import uilib.expandablerecycler.adapter.BaseRecyclerViewAdapter;
import uilib.expandablerecycler.bean.GroupItem;
import uilib.expandablerecycler.bean.RecyclerViewData;

public class CourseSelectRecyclerAdapter extends BaseRecyclerViewAdapter<String, TextBookListItem, CourseSelectViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Not set by the constructor; setNotify must run before any child row binds, because
     * onBindChildpHolder calls contains on it.
     */
    private List<Long> mCurrCourses;
    private Context ctx;
    private CourseSelectGridAdapter adapter;
    private CourseSelectRecyclerItemDelete callback;

    public void setCallback(CourseSelectRecyclerItemDelete callback) {
        this.callback = callback;
    }

    public CourseSelectRecyclerAdapter(Context context, List<RecyclerViewData> allDatas) {
        super(context, allDatas);
        this.mInflater = LayoutInflater.from(context);
        this.ctx = context;
    }

    /**
     * The ids are stored before the data is handed to the base class, so they are already in place
     * for the new rows.
     */
    public void setNotify(List<RecyclerViewData> allDatas, List<Long> showingCourseIds) {
        mCurrCourses = showingCourseIds;
        super.setAllDatas(allDatas);
    }

    @Override
    public void onBindGroupHolder(CourseSelectViewHolder holder, int groupPos, int position, String data) {
        // An expanded GroupItem shows list_fold and any other row shows list_open, matching
        // expandGroup and collapseGroup in the view holder.
        boolean collapsed = false;
        Object object = getShowingDatas().get(position);
        if(object != null && object instanceof GroupItem) {
            GroupItem item = (GroupItem) object;
            collapsed = item.isExpand();
        }
        holder.groupImg.setImageResource(collapsed ? R.drawable.list_fold : R.drawable.list_open);

        holder.groupTitle.setText(data);
    }

    @Override
    public void onBindHeadHolder(CourseSelectViewHolder holder, int groupPos, int position, Object data) {
        if (data instanceof List) {
            List<TextBookListItem> list = (List<TextBookListItem>) data;
            // The grid adapter is created once and reused for every head bind. Its lambda reads
            // callback at tap time, so a callback set later still receives deletes.
            if (adapter == null) {
                adapter = new CourseSelectGridAdapter(ctx,(int postion,long courseId)->{
                    if(callback != null) {
                        callback.delete(postion,courseId);
                    }
                });
            }
            holder.gridView.setAdapter(adapter);
            // Head data must be an ArrayList of TextBookListItem, since the grid's setNotify takes
            // only an ArrayList; data that is not a List is skipped.
            adapter.setNotify((ArrayList<TextBookListItem>) list);


        }
    }

    @Override
    public void onBindChildpHolder(CourseSelectViewHolder holder, int groupPos, int position, int childPos, TextBookListItem data) {
        holder.childTitle.setText(data.getName());
        // Checked when the course id appears in the ids passed to setNotify.
        boolean isChecked = mCurrCourses.contains(data.getCourseId());
        holder.checkView.setImageResource(isChecked ? R.drawable.checkbox_click : R.drawable.checkbox_normal);
    }

    @Override
    public View getGroupView(ViewGroup parent) {
        return mInflater.inflate(R.layout.course_select_group_item, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.course_select_list_item, parent, false);
    }

    @Override
    public View getHeadView(ViewGroup parent) {
        return mInflater.inflate(R.layout.course_select_head_item, parent, false);
    }

    @Override
    public CourseSelectViewHolder createRealViewHolder(Context context, View view, int viewtype) {
        return new CourseSelectViewHolder(context, view, viewtype);
    }

    @Override
    public boolean canExpand() {
        return true;
    }

    @Override
    public boolean canExpandAll() {
        return false;
    }

    public interface CourseSelectRecyclerItemDelete {
        public void delete(int postion,long courseId);
    }
}
