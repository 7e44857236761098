/*
 * Binds CourseModel rows: initView creates a CoursesListItemView and keeps it, and refreshView
 * passes each model to its setStoreCourse, so initView must run before any refreshView.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;
import android.view.View;

import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import services.course.dto.CourseModel;

public class CoursesListViewHolder extends MyBaseHolder<CourseModel> {

    private CoursesListItemView itemView;

    public CoursesListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new CoursesListItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(CourseModel obj) {
        itemView.setStoreCourse(obj);
    }
}
