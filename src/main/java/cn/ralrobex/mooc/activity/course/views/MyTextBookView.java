/*
 * Displays a list of textbook entries with pull-to-refresh and an empty-state reminder, and
 * reports user actions outward through the default EventBus instead of handling them itself.
 * initView inflates the layout and hands textBookMyDtoList to the adapter, so initView must run
 * before notifyData, which uses mBinding and mAdapter. A refresh gesture posts an event tagged
 * MY_TEXT_BOOK_LIST_ON_REFRESH, and a row click posts one tagged MY_TEXT_BOOK_LIST_ON_ITEMCLICK
 * carrying the clicked entry. notifyData refills the list, sorts it by limit with the latest
 * first, and updates the adapter and reminder.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.courses.MyTextBookListViewAdapter;
import cn.ralrobex.mooc.databinding.ViewMyTextBookBinding;
import cn.ralrobex.mooc.view.BaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookMyDto;

import uilib.utils.ViewUtils;

/**
 * 我的课程教材
 */
public class MyTextBookView extends BaseView<ArrayList<TextBookMyDto>> implements AdapterView.OnItemClickListener {


    /**
     * Tag values for MyTextBookViewEvent; subscribers compare the tag to tell a refresh request
     * from an item click.
     */
    public static final String MY_TEXT_BOOK_LIST_ON_REFRESH = "MY_TEXT_BOOK_LIST_ON_REFRESH";
    public static final String MY_TEXT_BOOK_LIST_ON_ITEMCLICK = "MY_TEXT_BOOK_LIST_ON_ITEMCLICK";
    private ViewMyTextBookBinding mBinding;
    //课程
    private MyTextBookListViewAdapter mAdapter;
    /**
     * Kept in on-screen order after sortData, so onItemClick can look up the clicked entry by its
     * position.
     */
    protected ArrayList<TextBookMyDto> textBookMyDtoList = new ArrayList<>();


    public MyTextBookView(Context context) {
        super(context);
    }

    public MyTextBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_text_book,
                this, true);

        // The reminder starts hidden; setEmptyView below lets the ListView show it whenever the
        // adapter has no rows.
        mBinding.remindView.setRemindImage(R.drawable.es_03);
        mBinding.remindView.setRemindText(R.string.text_book_my_empty);
        mBinding.remindView.setVisibility(GONE);
        mBinding.coursesListView.setOverScrollMode(OVER_SCROLL_NEVER);
        mAdapter = new MyTextBookListViewAdapter(textBookMyDtoList, getContext());
        mBinding.coursesListView.setAdapter(mAdapter);
        mBinding.coursesListView.setEmptyView(mBinding.remindView);

        // Pull-to-refresh only posts an event, and the refresh animation keeps running until
        // notifyData calls finishRefresh.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            sendEvent(MY_TEXT_BOOK_LIST_ON_REFRESH);
        });
        mBinding.coursesListView.setOnItemClickListener(this);
    }

    /**
     * 发送带标签的事件
     */
    private void sendEvent(String tag) {
        MyTextBookViewEvent mTextBookViewEvent = new MyTextBookViewEvent();
        mTextBookViewEvent.setTag(tag);
        EventBus.getDefault().post(mTextBookViewEvent);
    }


    //课程被点击的事件
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //课程点击
        MyTextBookViewEvent mTextBookViewEvent = new MyTextBookViewEvent();
        mTextBookViewEvent.setTag(MY_TEXT_BOOK_LIST_ON_ITEMCLICK);
        // Position i indexes the sorted list, so the entry sent matches the row that was tapped.
        mTextBookViewEvent.setTextBookMyDto(textBookMyDtoList.get(i));
        EventBus.getDefault().post(mTextBookViewEvent);
    }


    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void notifyData(ArrayList<TextBookMyDto> textBookMyDtoList) {
        super.notifyData(textBookMyDtoList);
        // Runs before the null check, so the loading indicator and refresh animation stop even
        // when no data arrived.
        mBinding.progressBar.setVisibility(GONE);
        mBinding.refreshLayout.finishRefresh();
        // A null argument shows the reminder and leaves the previous entries in place, while an
        // empty list clears them and also shows the reminder.
        if (textBookMyDtoList != null) {
            // Refilled in place rather than reassigned, so the list object given to the adapter in
            // initView stays the one being displayed.
            this.textBookMyDtoList.clear();
            this.textBookMyDtoList.addAll(textBookMyDtoList);
            sortData();
            this.mAdapter.notify(this.textBookMyDtoList);
            mBinding.remindView.setVisibility(this.textBookMyDtoList.isEmpty() ? VISIBLE : GONE);
        } else {
            mBinding.remindView.setVisibility(VISIBLE);
        }
    }


    private void sortData() {
        if (this.textBookMyDtoList == null) {
            return;
        }

        // Date.compareTo compares the millisecond values, so this equals Long.compare(limit2,
        // limit1): limits 100 and 200 sort as 200, then 100.
        Collections.sort(this.textBookMyDtoList, (o1, o2) -> {
            Date date1 = new Date(o1.getLimit());
            Date date2 = new Date(o2.getLimit());
            //desc
            return date2.compareTo(date1);
        });
    }

    /**
     * Payload posted to EventBus; the tag names the action, and textBookMyDto is set only for item
     * clicks, so it stays null for refresh events.
     */
    public static class MyTextBookViewEvent {
        private TextBookMyDto textBookMyDto;


        public TextBookMyDto getTextBookMyDto() {
            return textBookMyDto;
        }

        public void setTextBookMyDto(TextBookMyDto textBookMyDto) {
            this.textBookMyDto = textBookMyDto;
        }

        private String tag;


        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
