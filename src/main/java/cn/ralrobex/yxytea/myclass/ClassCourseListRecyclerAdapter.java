/*
 * Adapter for the class course-selection screen that turns RecyclerViewData groups into three row
 * kinds: a head row holding a grid, group rows with an expand arrow, and child rows with a check
 * box. setNotify stores the ids of the currently selected courses and then hands the new groups to
 * the base adapter. Child rows are drawn as checked when their id is in that list. Deletes made in
 * the head grid are passed to the callback set by setCallback.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrobex.mooc.R;

import java.util.ArrayList;
import java.util.List;

import services.course.dto.CourseListBean;

import uilib.expandablerecycler.adapter.BaseRecyclerViewAdapter;
import uilib.expandablerecycler.bean.GroupItem;
import uilib.expandablerecycler.bean.RecyclerViewData;

/**
 * 班级课程列表的分组adapter
 */
public class ClassCourseListRecyclerAdapter
        extends BaseRecyclerViewAdapter<String, CourseListBean, ClassCourseListViewHolder> {

    /**
     * Built once from the constructor's context and used to inflate all three row layouts.
     */
    private final LayoutInflater mInflater;

    /**
     * Selected course ids as strings, compared with each child's id turned into a string.
     */
    private ArrayList<String> mCurrCourses;

    private final Context ctx;

    /**
     * Receives deletes from the head grid; it may stay null, and then those deletes are dropped.
     */
    private ClassCourseListRecyclerItemDelete callback;

    public void setCallback(ClassCourseListRecyclerItemDelete callback) {
        this.callback = callback;
    }

    public ClassCourseListRecyclerAdapter(Context context, List<RecyclerViewData> list) {
        super(context, list);
        mInflater = LayoutInflater.from(context);
        this.ctx = context;
    }

    /**
     * The selection list is stored before setAllDatas so that any rebinding caused by the new data
     * already sees the new selection.
     */
    public void setNotify( List<RecyclerViewData> list,ArrayList<String> currCourses) {
        this.mCurrCourses=currCourses;
        setAllDatas(list);
    }


    @Override
    public void onBindGroupHolder(ClassCourseListViewHolder holder, int groupPosition, int i1, String groupItem) {
        // The expand state is read from the displayed list at this row position, not from
        // groupItem, so the arrow matches the group's current state.
        Object rdt = getShowingDatas().get(i1);
        boolean expand = false;
        if (rdt != null && rdt instanceof GroupItem) {
            expand = ((GroupItem) rdt).isExpand();
        }
        holder.groupImg.setImageResource(expand ? R.drawable.detail_up : R.drawable.detail_down);
        holder.groupTitle.setText(groupItem);

    }

    @Override
    public void onBindHeadHolder(ClassCourseListViewHolder holder, int groupPosition, int position, Object group) {
        //为网格绑定数据
        if (group instanceof List) {
            List<String> courseList = ((List<String>) group);
            // One grid adapter is created on first bind and reused for every later head bind,
            // which keeps the same delete listener in place.
            if (adapter == null) {
                adapter = new ClassCourseListGridAdapter(ctx, new ClassCourseListGridAdapter.MyCourseGridAdapterItemDelete() {
                    @Override
                    public void delete(int position,String id) {
                        if (callback!=null){
                            callback.delete(position,id);
                        }
                    }
                });
            }
            holder.gridView.setAdapter(adapter);
            // The grid is filled after the adapter is attached to it, with the group list cast to
            // course beans.
            adapter.setNotify((ArrayList<CourseListBean>) group);
        }
    }
    /**
     * Created lazily in onBindHeadHolder and shared across head rows.
     */
    private ClassCourseListGridAdapter adapter;

    @Override
    public void onBindChildpHolder(ClassCourseListViewHolder holder, int groupPosition, int childPosition, int childPosInList, CourseListBean child) {
        holder.childTitle.setText(child.getTitle());
        // setNotify must have been called before any child is bound, because contains is called on
        // mCurrCourses directly. An id of 12 matches the entry "12".
        boolean currCourse=mCurrCourses.contains(""+child.getId());
        holder.checkView.setImageResource(currCourse ? R.drawable.checkbox_click : R.drawable.checkbox_normal);

    }

    @Override
    public View getGroupView(ViewGroup viewGroup) {
        return mInflater.inflate(R.layout.class_courselist_group_item, viewGroup, false);
    }

    @Override
    public View getChildView(ViewGroup viewGroup) {
        return mInflater.inflate(R.layout.class_courselist_item, viewGroup, false);
    }

    @Override
    public View getHeadView(ViewGroup viewGroup) {
        return mInflater.inflate(R.layout.class_head_item, viewGroup, false);
    }

    @Override
    public ClassCourseListViewHolder createRealViewHolder(Context ctx, View view, int viewType) {
        return new ClassCourseListViewHolder(ctx, view, viewType);
    }

    /**
     * Groups can be opened, but expand-all is reported as unsupported.
     */
    @Override
    public boolean canExpand() {
        return true;
    }

    @Override
    public boolean canExpandAll() {
        return false;
    }

    /**
     * Called with the grid position and course id of an item deleted from the head grid.
     */
    public interface ClassCourseListRecyclerItemDelete{

        void delete(int position, String id);
    }
}
