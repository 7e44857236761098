/*
 * Binds a list of CoursePageDownloadModel items to rows by giving MyBaseAdapter a new
 * LessonClearListViewHolder for each row; the list and context pass straight to the base class.
 */
package cn.ralrobex.mooc.activity.course.adapter;

import android.content.Context;

import cn.ralrobex.mooc.widget.listview.MyBaseAdapter;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.resource.CoursePageDownloadModel;

public class LessonClearListViewAdapter extends MyBaseAdapter<CoursePageDownloadModel> {
    public LessonClearListViewAdapter(ArrayList<CoursePageDownloadModel> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public MyBaseHolder<CoursePageDownloadModel> getHolder() {
        return new LessonClearListViewHolder(context);
    }
}
