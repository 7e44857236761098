/*
 * Shows the chosen courses as grid cells with their titles. Tapping a cell's clickSpace area
 * reports that cell's position and course ID through MyCourseGridAdapterItemDelete. The adapter
 * does not remove anything itself: the owner drops the course and passes the new list to
 * setNotify.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewClassCourselistGridItemBinding;

import java.util.ArrayList;

import services.course.dto.CourseListBean;

public class ClassCourseListGridAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    private ArrayList<CourseListBean> mMyStoreCourses; // 课程列表数据
    private ViewClassCourselistGridItemBinding binding;
    /**
     * The callback is fixed at construction and may be null, in which case taps do nothing.
     */
    private MyCourseGridAdapterItemDelete callback;

    public ClassCourseListGridAdapter(Context context, MyCourseGridAdapterItemDelete callback) {
        this.callback = callback;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, and a null list shows no cells.
     */
    public void setNotify(ArrayList<CourseListBean> myStoreCourse) {
        this.mMyStoreCourses = myStoreCourse;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMyStoreCourses == null ? 0 : mMyStoreCourses.size();
    }

    @Override
    public Object getItem(int position) {
        return mMyStoreCourses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.view_class_courselist_grid_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ViewClassCourselistGridItemBinding) convertView.getTag();
        }
        binding.text.setText(mMyStoreCourses.get(position).getTitle());
        // The listener is set again on every bind, so a recycled cell reports its current
        // position. The course ID is read at tap time from the list held at that moment.
        binding.clickSpace.setOnClickListener(view -> {
            if (callback != null) {
                callback.delete(position, String.valueOf(mMyStoreCourses.get(position).getId()));
            }
        });
        return convertView;
    }

    /**
     * The course ID arrives as the string form of the course's ID, which is the same form kept in
     * the course selection lists.
     */
    public interface MyCourseGridAdapterItemDelete {
        void delete(int position, String coureid);
    }
}
