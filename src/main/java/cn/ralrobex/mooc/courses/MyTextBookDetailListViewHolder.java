/*
 * Binds CourseClassModel rows: initView creates a MyTextBookDetailListItemView and keeps it, and
 * refreshView passes each model to its setTextBook, so refreshView depends on initView having run
 * first.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;
import android.view.View;

import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import services.course.dto.CourseClassModel;

public class MyTextBookDetailListViewHolder extends MyBaseHolder<CourseClassModel> {

    private MyTextBookDetailListItemView itemView;

    public MyTextBookDetailListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new MyTextBookDetailListItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(CourseClassModel obj) {
        itemView.setTextBook(obj);
    }
}
