/*
 * Wraps one ResourceListItemView per list row: initView builds the view and refreshView pushes
 * each bound CourseResourceItemDto into that same view.
 */
package cn.ralrobex.mooc.fragment.recourse.adapter;

import android.content.Context;
import android.view.View;

import cn.ralrobex.mooc.view.ResourceListItemView;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import services.course.dto.CourseResourceItemDto;

/**
 * ListView Holder
 */

public class ResourceListViewHolder extends MyBaseHolder<CourseResourceItemDto> {

    private ResourceListItemView itemView;

    public ResourceListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        // Kept in a field because refreshView must reach this same view; refreshView before
        // initView would find it null.
        itemView = new ResourceListItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(CourseResourceItemDto data) {
        itemView.notifyData(data);
    }
}
