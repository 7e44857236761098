/*
 * Binds TextBook rows: initView builds a ClearBookCacheItemView and keeps it, and refreshView
 * forwards each TextBook to that view's setTextBook, so initView must run before any refreshView.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;
import android.view.View;

import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import services.course.dto.TextBook;

public class ClearBookCacheListViewHolder extends MyBaseHolder<TextBook> {

    private ClearBookCacheItemView itemView;

    public ClearBookCacheListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new ClearBookCacheItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(TextBook obj) {
        itemView.setTextBook(obj);
    }
}
