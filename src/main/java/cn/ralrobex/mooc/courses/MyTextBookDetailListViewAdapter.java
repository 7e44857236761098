/*
 * Adapts a list of CourseClassModel entries for the textbook detail list, giving MyBaseAdapter a
 * new MyTextBookDetailListViewHolder, built with the adapter's context, each time it asks for a
 * holder.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;

import cn.ralrobex.mooc.widget.listview.MyBaseAdapter;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.CourseClassModel;

public class MyTextBookDetailListViewAdapter extends MyBaseAdapter<CourseClassModel> {


    public MyTextBookDetailListViewAdapter(ArrayList<CourseClassModel> data, Context context) {
        super(data, context);
    }

    @Override
    public MyBaseHolder<CourseClassModel> getHolder() {
        return new MyTextBookDetailListViewHolder(context);
    }
}
