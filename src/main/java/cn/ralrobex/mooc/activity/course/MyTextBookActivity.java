/*
 * Lists the user's textbooks. loadData fetches them through TextBookApi and saves the parsed
 * TextBook records. notifyData then refills textBookList, sorts it and refreshes either the
 * adapter or the empty reminder. The activity observes TextBookEvent from onCreate to onDestroy
 * and reloads when a REFRESH_COURSE_TEXTBOOK notification arrives, and pull-to-refresh reloads
 * too. Tapping an item opens one of two detail screens depending on its associated value.
 */
package cn.ralrobex.mooc.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.ActiveCoursewareActivity;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.TextBookApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.courses.MyTextBookListViewAdapter;
import cn.ralrobex.mooc.databinding.ActivityMyTextBookBinding;
import cn.ralrobex.mooc.event.TextBookEvent;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import services.course.dto.TextBook;
import services.course.dto.TextBookMyDto;

import xutils.exception.DbException;

public class MyTextBookActivity extends BaseActivity implements Observer {
    /**
     * The adapter receives this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final ArrayList<TextBookMyDto> textBookList = new ArrayList<>();
    private MyTextBookListViewAdapter mAdapter;
    private ActivityMyTextBookBinding mBinding;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyTextBookActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextBookEvent.getInstance().addObserver(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_text_book);
        initView();
        loadData();
    }

    private void initView() {
        mBinding.titleView.setTitle(R.string.my_text_book);
        mBinding.titleView.setRightButtonText(R.string.activate_textbook, R.color.main_color);
        mBinding.titleView.setRightButtonClickListener(view -> {
            UmengRecordUtil.startRecord("ACTIVATE_COURSE");
            ActiveCoursewareActivity.launchWithMyTextBookList(this, 13);
        });
        mBinding.remindView.setRemindImage(R.drawable.es_03);
        mBinding.remindView.setRemindText(R.string.text_book_my_empty);
        mBinding.coursesListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new MyTextBookListViewAdapter(textBookList, this);
        mBinding.coursesListView.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        mBinding.coursesListView.setOnItemClickListener((adapterView, view, position, l) -> {
            TextBookMyDto textBookMyDto = textBookList.get(position);
            if (textBookMyDto != null) {
                // 这个页面用的是课程包那边的dto 这里做下数据处理
                textBookMyDto.setName(textBookMyDto.getCourseName());
                textBookMyDto.setType(textBookMyDto.getCourseType());
                // An associated value of 0 opens the course detail with -1 for both ids; any other
                // value opens the textbook detail.
                if (textBookMyDto.getAssociated() == 0) {
                    MyCourseDetailActivity.launch(this, textBookMyDto, -1, -1);
                } else {
                    MyTextBookDetailActivity.launch(this, textBookMyDto);
                }
            }
        });
    }

    private void notifyData(ArrayList<TextBookMyDto> result) {
        // Hides the loading indicators first, whether or not any items came back.
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refreshLayout.finishRefresh();
        textBookList.clear();
        // A null or empty result leaves the list cleared and shows the empty reminder.
        if (result != null && !result.isEmpty()) {
            textBookList.addAll(result);
            sortData();
            mBinding.remindView.setVisibility(View.GONE);
        } else {
            mBinding.remindView.setVisibility(View.VISIBLE);
        }
        mAdapter.notify(textBookList);
    }

    private void sortData() {
        // Sorts by getLimit in descending order, so an item with limit 200 comes before one with
        // 100.
        Collections.sort(textBookList, (o1, o2) -> {
            Date date1 = new Date(o1.getLimit());
            Date date2 = new Date(o2.getLimit());
            return date2.compareTo(date1);
        });
    }

    private void loadData() {
        TextBookApi.getMyTextBookList(new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String body) {
                if (!StringUtil.isEmpty(body)) {
                    try {
                        // The body is parsed twice, as TextBookMyDto for display and as TextBook
                        // for saving. A DbException from saving skips notifyData, so the list is
                        // not updated.
                        ArrayList<TextBookMyDto> textBookList = (ArrayList<TextBookMyDto>) JSONArray.parseArray(body, TextBookMyDto.class);
                        TextBook.saveTextBooks(JSONArray.parseArray(body, TextBook.class));
                        notifyData(textBookList);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
                showErrorToast(msg);
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other observables and other notify arguments are ignored.
        if (o instanceof TextBookEvent) {
            if (arg == TextBookEvent.NotifyType.REFRESH_COURSE_TEXTBOOK) {
                loadData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer so TextBookEvent no longer holds this destroyed activity.
        TextBookEvent.getInstance().deleteObserver(this);
    }
}
