/*
 * Bridges MyBaseHolder to MyTextBookListItemView: initView creates the row view and keeps it, and
 * refreshView passes each item's data to it.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;
import android.view.View;

import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import services.course.dto.TextBookMyDto;

public class MyTextBookListViewHolder extends MyBaseHolder<TextBookMyDto> {
    private MyTextBookListItemView itemView;

    public MyTextBookListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new MyTextBookListItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(TextBookMyDto data) {
        // Needs initView to have run first, otherwise itemView is still null.
        itemView.setTextBook(data);
    }
}
