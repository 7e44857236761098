/*
 * Shows each course as a row with its title and a checkbox image. The image is checked when the
 * course's ID, as a string, is in the selected list passed to setNotify. A row click goes to the
 * MyCourseAdapterItemClick callback with only the row position. The adapter never changes the
 * selection itself, so the owner must update the list and call setNotify again.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ClassCourselistItemBinding;

import java.util.ArrayList;

import services.course.dto.CourseListBean;

public class ClassCourseListAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    private ArrayList<CourseListBean> mMyStoreCourses; // 课程列表数据
    /**
     * Points to whichever row was bound last, and is overwritten on every getView call.
     */
    private ClassCourselistItemBinding binding;
    private Context mContext;
    private ArrayList<String> mCurrCourses = new ArrayList<String>(); // 已选中课程列表
    private MyCourseAdapterItemClick callback;


    public ClassCourseListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setCallback(MyCourseAdapterItemClick callback) {
        this.callback = callback;
    }

    /**
     * Both lists are stored by reference. The selected list must hold IDs written the way
     * String.valueOf writes them, for example "12" for ID 12, or no row will show as checked.
     */
    public void setNotify(ArrayList<CourseListBean> myStoreCourse, ArrayList<String> mCurrCourses) {
        this.mMyStoreCourses = myStoreCourse;
        this.mCurrCourses = mCurrCourses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null course list gives zero rows.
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
            binding = DataBindingUtil.inflate(mInflater, R.layout.class_courselist_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ClassCourselistItemBinding) convertView.getTag();
        }
        // The listener is set again on every bind, so a recycled row reports its current position
        // and not the one it was first built for.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClick(position);
                }
            }
        });
        binding.classCourseName.setText(mMyStoreCourses.get(position).getTitle());
        // A null selected list here would throw. setNotify replaces the empty list this field
        // starts with.
        boolean isChecked = mCurrCourses.contains(String.valueOf(mMyStoreCourses.get(position).getId()));
        binding.checkView.setImageResource(isChecked?R.drawable.checkbox_click:R.drawable.checkbox_normal);
        return convertView;
    }

    /**
     * Reports only the position, so the receiver has to look up the course in its own copy of the
     * list.
     */
    public interface MyCourseAdapterItemClick {
        void onItemClick(int position);
    }
}
