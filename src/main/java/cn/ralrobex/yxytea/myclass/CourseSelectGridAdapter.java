/*
 * Grid adapter for chosen courses; tapping an item's clickSpace reports its position and course id
 * to the delete callback given at construction. setNotify swaps the list by reference and redraws,
 * and a null list shows no items.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewCourseSelectGridItemBinding;

import java.util.ArrayList;

import services.course.dto.TextBookListItem;

public class CourseSelectGridAdapter extends BaseAdapter {
    private ArrayList<TextBookListItem> mMyStoreCourses;
    private MyCourseGridAdapterItemDelete callback;
    private LayoutInflater mInflater;
    /**
     * Holds only the binding of the item bound most recently; each item view carries its own
     * binding as its tag.
     */
    private ViewCourseSelectGridItemBinding binding;

    public CourseSelectGridAdapter(Context context,MyCourseGridAdapterItemDelete callback) {
        this.callback = callback;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setNotify(ArrayList<TextBookListItem> data) {
        mMyStoreCourses = data;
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
            binding = DataBindingUtil.inflate(mInflater, R.layout.view_course_select_grid_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ViewCourseSelectGridItemBinding) convertView.getTag();
        }

        binding.text.setText(mMyStoreCourses.get(position).getName());
        // Rebound on every call, because recycled views change position. The course id is read
        // from the list at tap time, so it comes from whichever list is current at that moment.
        binding.clickSpace.setOnClickListener(v -> {
            if (callback != null) {
                callback.delete(position, mMyStoreCourses.get(position).getCourseId());
            }
        });
        return convertView;
    }

    public interface MyCourseGridAdapterItemDelete {
        public void delete(int postion,long courseId);
    }
}
