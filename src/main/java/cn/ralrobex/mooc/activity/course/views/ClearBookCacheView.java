/*
 * Shows cached textbooks in a list with an empty-state remind view. Tapping a row flips that
 * book's selected flag, redraws the row and posts the book on the default EventBus, while
 * notifyData replaces the shown books with a new list. initView must run before notifyData or
 * onItemClick, since it creates the adapter and wires the list.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.courses.ClearBookCacheItemView;
import cn.ralrobex.mooc.courses.ClearBookCacheListViewAdapter;
import cn.ralrobex.mooc.databinding.ViewClearBookBinding;
import cn.ralrobex.mooc.view.BaseView;
import cn.ralrobex.mooc.view.RemindView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBook;

import uilib.utils.ViewUtils;

/**
 * 教材清理缓存页面
 */
public class ClearBookCacheView extends BaseView<ArrayList<TextBook>> implements AdapterView.OnItemClickListener {

    /**
     * This single list instance is handed to the adapter, and notifyData refills it in place
     * instead of replacing it.
     */
    private ArrayList<TextBook> mTextBooks = new ArrayList<>();
    private ViewClearBookBinding mBinding;
    private ClearBookCacheListViewAdapter mAdapter;
    private ListView courseList;
    private RemindView remindView;


    public ClearBookCacheView(Context context) {
        super(context);
    }

    public ClearBookCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_clear_book, this, true);
        remindView = mBinding.remindView;
        remindView.setRemindImage(R.drawable.es_03);
        remindView.setRemindText(R.string.text_book_cached_empty);
        courseList = mBinding.coursesListView;
        courseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new ClearBookCacheListViewAdapter(mTextBooks, getContext());
        courseList.setAdapter(mAdapter);
        // When the adapter has no rows, the list hides itself and shows remindView with the
        // empty-cache image and text.
        courseList.setEmptyView(remindView);
        courseList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ClearBookCacheViewEvent clearBookCacheViewEvent = new ClearBookCacheViewEvent();
        // Position i indexes mTextBooks directly, so rows must map one to one onto the list the
        // adapter was given.
        TextBook textBook = mTextBooks.get(i);
        textBook.setSelected(!textBook.getSelected());
        ((ClearBookCacheItemView) view).changeSelected(textBook.getSelected());
        clearBookCacheViewEvent.setTextBook(textBook);
        // Only textBook is set and tag stays null; subscribers receive the same TextBook object,
        // already toggled.
        EventBus.getDefault().post(clearBookCacheViewEvent);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(ArrayList<TextBook> dto) {
        super.notifyData(dto);
        // A null dto leaves the current list untouched.
        if (dto != null) {
            mTextBooks.clear();
            mTextBooks.addAll(dto);
            mAdapter.notify(mTextBooks);
        }
    }

    // 存储View与vm之间消息传递的数据结构
    public static class ClearBookCacheViewEvent {
        private TextBook textBook;  // 可在两者之间使用的数据类型

        private String tag; // 用于区分

        public TextBook getTextBook() {
            return textBook;
        }

        public void setTextBook(TextBook textBook) {
            this.textBook = textBook;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
