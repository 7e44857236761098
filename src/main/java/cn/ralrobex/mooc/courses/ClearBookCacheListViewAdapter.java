/*
 * Adapts a list of TextBook entries for the cache-clearing list, handing MyBaseAdapter a new
 * ClearBookCacheListViewHolder, built with the adapter's context, each time it asks for a holder.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;

import cn.ralrobex.mooc.widget.listview.MyBaseAdapter;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.TextBook;

public class ClearBookCacheListViewAdapter extends MyBaseAdapter<TextBook> {


    public ClearBookCacheListViewAdapter(ArrayList<TextBook> data, Context context) {
        super(data, context);
    }

    @Override
    public MyBaseHolder<TextBook> getHolder() {
        return new ClearBookCacheListViewHolder(context);
    }
}
