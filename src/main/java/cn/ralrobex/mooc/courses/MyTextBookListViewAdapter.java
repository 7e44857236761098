/*
 * Adapts a list of TextBookMyDto items to MyBaseAdapter by supplying MyTextBookListViewHolder as
 * the holder type; the list and context go straight to the superclass.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;

import cn.ralrobex.mooc.widget.listview.MyBaseAdapter;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.TextBookMyDto;

public class MyTextBookListViewAdapter extends MyBaseAdapter<TextBookMyDto> {
    public MyTextBookListViewAdapter(ArrayList<TextBookMyDto> datas, Context context) {
        super(datas, context);
    }

    @Override
    public MyBaseHolder<TextBookMyDto> getHolder() {
        // Each call creates a new holder, built with the context field inherited from
        // MyBaseAdapter.
        return new MyTextBookListViewHolder(context);
    }
}
