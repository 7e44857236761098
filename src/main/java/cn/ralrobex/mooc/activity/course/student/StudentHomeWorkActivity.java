/*
 * Lists a student's homework for one course. It can be filtered by time status through four tabs,
 * and by submission status and homework type through two popup menus. Each filter change writes
 * its value into the shared requestModel, resets the page to 1 and calls loadData, which fetches
 * one page through CourseApi and hands the list and total to the inherited list handling. Refresh
 * and load-more work on the same page counter, and fail rolls back a load-more page. Tapping an
 * item opens an H5 detail page chosen by its homework type.
 */
package cn.ralrobex.mooc.activity.course.student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.student.adapter.StudentHomeWorkListAdapter;
import cn.ralrobex.mooc.api.CourseApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityStudentHomeWorkBinding;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import services.activity.model.ActivityModelDto;
import services.activity.model.ActivityRequestModel;
import services.activity.model.HomeWorkModelStu;
import services.course.dto.CourseModel;

/**
 * 学生作业首页列表
 */
public class StudentHomeWorkActivity extends ListActivity<HomeWorkModelStu> {
    /**
     * The course passed in by launch; its id scopes every request and every detail link.
     */
    private CourseModel mCourseModel;
    private ActivityStudentHomeWorkBinding binding;
    /**
     * Carries the page number and the status, personStatus and homeworkType filters across
     * requests. It is created in the first loadData call, and every listener that touches it runs
     * only on user action after create has made that call.
     */
    private ActivityRequestModel requestModel;

    @Override
    public int layoutId() {
        return R.layout.activity_student_home_work;
    }


    @Override
    public void create(Bundle savedInstanceState) {
        UmengRecordUtil.startRecord("HOMEWORK_LIST");

        binding = (ActivityStudentHomeWorkBinding) mDataBinding;
        setEmptyView(binding.remindView);
        binding.titleView.setTitle(R.string.active_tab_work);
        mCourseModel = (CourseModel) getIntent().getSerializableExtra("object");
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            HomeWorkModelStu workModel = mData.get(position);
            // Type 3 opens the test detail, 8 the group homework detail and 9 the individual
            // homework detail; these are the same codes the type filter sends as homeworkType. A
            // tap on any other type does nothing.
            switch (workModel.getType()) {
                case 3:
                    H5Router.stuTestWorkDeital(StudentHomeWorkActivity.this, workModel.getId(), mCourseModel.id);
                    break;
                case 8:
                    H5Router.groupWorkDetail(StudentHomeWorkActivity.this, mAccount.getUserID(), workModel.getId(),
                            mCourseModel.id, 0);
                    break;
                case 9:
                    H5Router.stuWorkDeital(StudentHomeWorkActivity.this, mAccount.getUserID(), workModel.getId(),
                            mCourseModel.id);
                    break;
            }

        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestModel.setPageNum(1);
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            requestModel.setPageNum(requestModel.getPageNum() + 1);
            loadData();
        });

        // The filter widgets are set up before the first load, but none of their handlers run
        // until the user acts, by which time loadData has created requestModel.
        setTab();
        setStatusWindow();
        setTypeWindow();
        loadData();
    }


    private void setTab() {
        // Tab order matters because the listener maps each position to a status value; inserting
        // or moving a tab shifts every mapping.
        binding.tabLayout.addTab(getTabItem(R.string.active_tab_all));
        binding.tabLayout.addTab(getTabItem(R.string.unstart));
        binding.tabLayout.addTab(getTabItem(R.string.goon));
        binding.tabLayout.addTab(getTabItem(R.string.ended));
        // The listener is attached after all tabs are added, so TabLayout's automatic selection of
        // the first added tab does not fire a load before requestModel exists.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                requestModel.setPageNum(1);
                // Position 0 (all) sends -1 and the other tabs send position minus one. So tab 1
                // sends 0, tab 2 sends 1 and tab 3 sends 2.
                requestModel.status = tab.getPosition() == 0 ? -1 : tab.getPosition() - 1;
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab is ignored, so tapping it again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setStatusWindow() {
        // Opening the menu flips the arrow up; the dismiss listener in showListWindow flips it
        // back down.
        binding.statusSpinner.setOnClickListener((view) -> {
            binding.statusSpinner.setCompoundDrawables(null, null, getImgDrawable(R.drawable.ic_arrow_up), null);
            List<String> items = new ArrayList<>();
            items.add(getResources().getString(R.string.active_tab_all));
            items.add(getResources().getString(R.string.commited));
            items.add(getResources().getString(R.string.not_commit));
            showListWindow(binding.statusSpinner, items,
                    (parent, view1, position, id) -> {
                        binding.statusSpinner.setText(items.get(position));

                        // Positions follow the items list above: all sends personStatus -1,
                        // submitted sends 2, and any other position (not submitted) sends 1. Each
                        // choice also records its own analytics event.
                        switch (position) {
                            case 0:
                                requestModel.personStatus = -1;
                                UmengRecordUtil.startRecord("HOMEWORK_LIST_FILTER_ALL");
                                break;
                            case 1:
                                requestModel.personStatus = 2;
                                UmengRecordUtil.startRecord("HOMEWORK_LIST_STATUS_SUBMITTED");
                                break;
                            default:
                                requestModel.personStatus = 1;
                                UmengRecordUtil.startRecord("HOMEWORK_LIST_STATUS_UNSUBMIT");

                        }
                        // Any filter change restarts paging, so loadData clears the old rows
                        // before showing the filtered ones.
                        requestModel.setPageNum(1);
                        loadData();

                    });
        });
    }

    private void setTypeWindow() {
        binding.typeSpinner.setOnClickListener((View view) -> {
            binding.typeSpinner.setCompoundDrawables(null, null, getImgDrawable(R.drawable.ic_arrow_up), null);
            List<String> items = new ArrayList<>();
            items.add(getResources().getString(R.string.all_class));
            items.add(getResources().getString(R.string.activity_more_menu_work));
            items.add(getResources().getString(R.string.activity_more_menu_group_work));
            items.add(getResources().getString(R.string.activity_home_work_test));
            showListWindow(binding.typeSpinner, items,
                    (parent, view1, position, id) -> {
                        binding.typeSpinner.setText(items.get(position));

                        // All sends homeworkType -1, individual homework sends 9, group homework
                        // sends 8, and the last position (test) sends 3. These match the type
                        // codes handled by the item click routing.
                        switch (position) {
                            case 0:
                                requestModel.homeworkType = -1;
                                UmengRecordUtil.startRecord("HOMEWORK_LIST_STATUS_ALL");
                                break;
                            case 1:
                                requestModel.homeworkType = 9;
                                UmengRecordUtil.startRecord("HOMEWORK_LIST_FILTER_PERSONAL");
                                break;
                            case 2:
                                requestModel.homeworkType = 8;
                                UmengRecordUtil.startRecord("HOMEWORK_LIST_FILTER_GROUP");
                                break;
                            default:
                                requestModel.homeworkType = 3;
                                UmengRecordUtil.startRecord("HOMEWORK_LIST_FILTER_TEST");
                                break;
                        }

                        requestModel.setPageNum(1);
                        loadData();

                    });
        });
    }

    /**
     * setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to the
     * drawable's minimum size here. Without them the arrow would have empty bounds and not appear.
     */
    private Drawable getImgDrawable(int drawable) {
        Drawable nav_up = getResources().getDrawable(drawable);
        nav_up.setBounds(0, 0, nav_up
                .getMinimumWidth(), nav_up.getMinimumHeight());
        return nav_up;
    }

    /**
     * Builds a modal dropdown under the anchor, with one row per string, as wide as the anchor is
     * at the moment of the call.
     */
    private void showListWindow(View anchor, List<String> items, AdapterView.OnItemClickListener listener) {
        ListPopupWindow myPopupWindow = new ListPopupWindow(getApplicationContext());
        myPopupWindow.setWidth(anchor.getWidth()); // 设定宽度
        ArrayAdapter<String> adapter = new ArrayAdapter<>(StudentHomeWorkActivity.this, android.R.layout
                .simple_list_item_1, items);

        myPopupWindow.setAdapter(adapter);
        myPopupWindow.setModal(true);
        myPopupWindow.setAnchorView(anchor);
        // The popup is dismissed before the caller's listener runs, so the arrow reset in the
        // dismiss listener happens before the filter reload starts.
        myPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            myPopupWindow.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        // One dismiss listener serves both menus, so it resets both spinners' arrows without
        // needing to know which menu was open.
        myPopupWindow.setOnDismissListener(() -> {
            binding.typeSpinner.setCompoundDrawables(null, null, getImgDrawable(R.drawable.ic_arrow_down), null);
            binding.statusSpinner.setCompoundDrawables(null, null, getImgDrawable(R.drawable.ic_arrow_down), null);
        });
        myPopupWindow.show();// 显示ListPopupWindow界面
    }

    private void loadData() {
        if (requestModel == null) {
            requestModel = new ActivityRequestModel();
        }
        // User and course ids are written on every call rather than once, so each request carries
        // them whatever path triggered it.
        requestModel.setUserId(mAccount.getUserID());
        requestModel.setOcId(mCourseModel.id);
        // Page 1 re-enables load more, which noMoreData may have turned off, and clears the
        // current rows so the fresh results replace them.
        if (requestModel.getPageNum() == 1) {
            binding.refreshLayout.setEnableLoadMore(true);
            clearData();
        }

        CourseApi.getStudentHomeWorkList(requestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String json) {
                loadFinish();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The items come from the top-level "homeworkList" array, parsed with
                    // fastjson. The total is read by Gson from the whole response into
                    // ActivityModelDto.
                    List<HomeWorkModelStu> totalList = JSONArray.parseArray(jsonObject.optString("homeworkList"),
                            HomeWorkModelStu.class);

                    ActivityModelDto activityModelDto = new Gson().fromJson(json, ActivityModelDto.class);
                    loadDataSuccess(totalList, activityModelDto.getTotal());
                } catch (JSONException e) {
                    // On a malformed response no rows are added and load more is switched off, so
                    // the list stops asking for further pages.
                    e.printStackTrace();
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void fail(String error) {
                // Undoes the load-more page advance. For example, a failed request for page 4
                // resets the counter to 3, so the next pull-up asks for page 4 again. Page 1 stays
                // at 1.
                if (requestModel.getPageNum() > 1) {
                    requestModel.setPageNum(requestModel.getPageNum() - 1);
                }
                loadFinish();
                showErrorToast(error);
            }
        });
    }

    /**
     * Ends both the refresh and load-more animations, whichever one started the request, and hides
     * the initial progress bar.
     */
    private void loadFinish() {
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void adapterListView() {
        // The adapter is created once over mData; later loads change mData in place and only
        // notify the adapter.
        if (mListAdapter == null) {
            mListAdapter = new StudentHomeWorkListAdapter(this, mData);
            binding.listView.setAdapter(mListAdapter);
        } else {
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noMoreData() {
        binding.refreshLayout.setEnableLoadMore(false);
    }


    private TabLayout.Tab getTabItem(int tabTitle) {
        TabLayout.Tab bmsTab = binding.tabLayout.newTab();
        bmsTab.setText(tabTitle);
        return bmsTab;
    }


    /**
     * Stores the course under "object", the key create reads back.
     */
    public static void launch(Activity activity, CourseModel courseModel) {
        Intent intent = new Intent(activity, StudentHomeWorkActivity.class);
        intent.putExtra("object", courseModel);
        activity.startActivity(intent);
    }


}
