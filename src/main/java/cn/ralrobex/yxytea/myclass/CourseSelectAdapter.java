/*
 * List adapter that shows each course name with a checkbox image, checked when the course id is in
 * the id list passed to setNotify. Tapping a row reports its position to the callback.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.CourseSelectListItemBinding;

import java.util.ArrayList;
import java.util.List;

import services.course.dto.TextBookListItem;

public class CourseSelectAdapter extends BaseAdapter {
    /**
     * Starts empty so rows can bind before setNotify runs; setNotify replaces it, so the id list
     * passed there must not be null while rows exist.
     */
    private List<Long> mCurrCourses = new ArrayList<>();
    private List<TextBookListItem> mMyStoreCourses;
    private MyCourseAdapterItemClick callback;
    private LayoutInflater mInflater;
    /**
     * Holds only the binding of the row bound most recently; each row keeps its own binding as its
     * view tag.
     */
    private CourseSelectListItemBinding binding;

    public CourseSelectAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public void setCallback(MyCourseAdapterItemClick callback) {
        this.callback = callback;
    }

    /**
     * Keeps both lists by reference and redraws; getCount treats a null data list as zero rows.
     */
    public void setNotify(List<TextBookListItem> data, List<Long> showingCourseIds) {
        mMyStoreCourses = data;
        mCurrCourses = showingCourseIds;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.course_select_list_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (CourseSelectListItemBinding) convertView.getTag();
        }

        // Set again on every bind, because a recycled view may now show a different position.
        binding.getRoot().setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemClick(position);
            }
        });

        binding.classCourseName.setText(mMyStoreCourses.get(position).getName());
        // For example, with ids [5, 9], a course with id 9 shows checkbox_click and a course with
        // id 7 shows checkbox_normal.
        boolean isChecked = mCurrCourses.contains(mMyStoreCourses.get(position).getCourseId());
        binding.checkView.setImageResource(isChecked ? R.drawable.checkbox_click : R.drawable.checkbox_normal);
        return convertView;
    }

    public interface MyCourseAdapterItemClick {
        public void onItemClick(int postion);
    }
}
