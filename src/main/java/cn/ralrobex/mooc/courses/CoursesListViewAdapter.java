/*
 * Adapts a list of CourseModel entries for the course list, giving MyBaseAdapter a new
 * CoursesListViewHolder, built with the adapter's context, each time it asks for a holder.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;

import cn.ralrobex.mooc.widget.listview.MyBaseAdapter;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.CourseModel;

public class CoursesListViewAdapter extends MyBaseAdapter<CourseModel> {


    public CoursesListViewAdapter(ArrayList<CourseModel> data, Context context) {
        super(data, context);
    }

    @Override
    public MyBaseHolder<CourseModel> getHolder() {
        return new CoursesListViewHolder(context);
    }
}
