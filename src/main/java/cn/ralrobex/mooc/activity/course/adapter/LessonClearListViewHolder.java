/*
 * Row holder that creates one LessonClearRecourseItemView in initView and passes each new
 * CoursePageDownloadModel to that same view in refreshView.
 */
package cn.ralrobex.mooc.activity.course.adapter;

import android.content.Context;
import android.view.View;

import cn.ralrobex.mooc.activity.course.views.LessonClearRecourseItemView;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import services.resource.CoursePageDownloadModel;

public class LessonClearListViewHolder extends MyBaseHolder<CoursePageDownloadModel> {
    LessonClearRecourseItemView itemView;

    public LessonClearListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context ctx) {
        itemView = new LessonClearRecourseItemView(ctx);
        return itemView;
    }

    @Override
    public void refreshView(CoursePageDownloadModel data) {
        itemView.updateView(data);
    }
}
