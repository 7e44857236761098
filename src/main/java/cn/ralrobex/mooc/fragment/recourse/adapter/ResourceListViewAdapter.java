/*
 * Supplies CourseResourceItemDto rows to a list view, letting MyBaseAdapter manage the list while
 * each row gets its own ResourceListViewHolder.
 */
package cn.ralrobex.mooc.fragment.recourse.adapter;

import android.content.Context;

import cn.ralrobex.mooc.widget.listview.MyBaseAdapter;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.CourseResourceItemDto;

/**
 * ListViewAdapter
 */

public class ResourceListViewAdapter extends MyBaseAdapter<CourseResourceItemDto> {

    public ResourceListViewAdapter(ArrayList<CourseResourceItemDto> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseHolder<CourseResourceItemDto> getHolder() {
        // Uses the context stored by the base adapter; every call returns a new holder with its
        // own item view.
        return new ResourceListViewHolder(context);
    }
}
