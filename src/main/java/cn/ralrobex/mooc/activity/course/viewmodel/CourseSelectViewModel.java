/*
 * Lets a user choose which textbooks are attached to a course, using the course_id given in the
 * launching intent (0 if absent). loadCourse fetches every textbook group and indexes the items by
 * course id. It records the server's current selection in both currentIds and oldIds and hands the
 * data to the list view. When the account's registerMode is 1, each group is first reduced in
 * place to items created by the current user. The screen supplies its choices through
 * setCurrCourses and can check courseNotChanged. updateCheckedCourse then sends the choice, and on
 * success returns the joined names as an activity result and finishes.
 */
package cn.ralrobex.mooc.activity.course.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.TextBookApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityCourseSelectBinding;
import cn.ralrobex.mooc.event.TextBookEvent;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;
import cn.ralrobex.mooc.widget.MyToast;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import services.base.PagingRequestModel;
import services.course.dto.TextBookAddModel;
import services.course.dto.TextBookList;
import services.course.dto.TextBookListItem;

/**
 * 教材中心 课程教材选择
 */
public class CourseSelectViewModel extends BaseViewModel {

    /**
     * The selection that is submitted. loadCourse appends the server's ids to it, and
     * setCurrCourses replaces it with the caller's own list, which is held rather than copied.
     */
    private List<Long> currentIds = new ArrayList<>();
    /**
     * The selection the server reported, reset on each successful load and used as the baseline in
     * courseNotChanged.
     */
    private final List<Long> oldIds = new ArrayList<>();
    private final BaseActivity mActivity;
    private final ActivityCourseSelectBinding binding;
    /**
     * Rebuilt on each update and read later in the success callback to fill the result extra.
     */
    private StringBuilder selectedCourses;
    private TextBookList mTextBookList;
    private final int courseId;
    /**
     * Course id to item across all groups; when an id appears in several groups, the group indexed
     * last wins.
     */
    private final Map<Long, TextBookListItem> map = new HashMap<>();

    public CourseSelectViewModel(Context context, CourseSelectCallBack callBack, ActivityCourseSelectBinding binding) {
        this.callBack = callBack;
        this.binding = binding;
        mActivity = (BaseActivity) context;
        courseId = mActivity.getIntent().getIntExtra("course_id", 0);
        initView();
        initData();
    }

    public interface CourseSelectCallBack {
        void currCoursesSize(int size);
    }

    private final CourseSelectCallBack callBack;
    private LoadDialog dialog;

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
    }

    /**
     * 取消加载数据
     */
    @Override
    public void cancelLoad() {

    }

    /**
     * 初始化数据（第一次进入页面时）
     */
    @Override
    public void initData() {
        loadCourse();
    }

    public void updateCheckedCourse() {
        // Names are joined with "/" and empty names add nothing. Names "", "A", "B" give "A/B",
        // because the separator is skipped while the builder is still empty.
        selectedCourses = new StringBuilder();
        showDialog();
        TextBookAddModel mTextBookAddModel = new TextBookAddModel();
        List<TextBookAddModel.TextBookAddIdModel> idList = new ArrayList<>();
        for (Long ids : currentIds) {
            TextBookAddModel.TextBookAddIdModel mTextBookAddIdModel = new TextBookAddModel.TextBookAddIdModel();
            mTextBookAddIdModel.setCourseId(ids);
            // Ids missing from map, which loadCourse fills, get an empty name.
            TextBookListItem mTextBookListItem = map.get(ids);
            String courseName = mTextBookListItem == null ? "" : mTextBookListItem.getName();
            if (TextUtils.isEmpty(selectedCourses)) {
                selectedCourses.append(TextUtils.isEmpty(courseName) ? "" : courseName);
            } else {
                selectedCourses.append("/").append(TextUtils.isEmpty(courseName) ? "" : courseName);
            }
            idList.add(mTextBookAddIdModel);
        }
        mTextBookAddModel.setOcId(courseId);
        mTextBookAddModel.setTextbookIds(idList);
        Log.d("zzy2", "更新课件:" + mTextBookAddModel);
        TextBookApi.updateCourseTextBook(mTextBookAddModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                dialog.dismiss();
                // Observers are told before the result is set and the activity finishes.
                TextBookEvent.getInstance().notifyObserverUpdate();
                //更新数据成功回码
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("selectedCourses", selectedCourses.toString());
                intent.putExtras(bundle);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }

            @Override
            public void fail(String msg) {
                dialog.dismiss();
                MyToast.show(mActivity, msg);
            }
        });
    }

    /**
     * Neither order nor the starting lists are kept, because compare sorts both lists in place.
     */
    public boolean courseNotChanged() {
        return compare(oldIds, currentIds);
    }

    public List<Long> getOldIds() {
        return oldIds;
    }

    private void showDialog() {
        // The dialog is created once and reused on every later update.
        if (dialog == null) {
            dialog = DialogUtil.getLoadDialog(mActivity);
        }
        dialog.startLoading("");
    }

    public void setCurrCourses(List<Long> currentIds) {
        this.currentIds = currentIds;
    }

    public void loadCourse() {
        PagingRequestModel mRequestModel = new PagingRequestModel();
        mRequestModel.setOcId(courseId);
        TextBookApi.getAllTextBookList(mRequestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                mTextBookList = JSONObject.parseObject(data, TextBookList.class);
                map.clear();
                // Groups are indexed in this order: outside, within, then one core group. Later
                // groups overwrite earlier entries that share an id.
                if (mTextBookList.getOutside() != null) {
                    if (mActivity.mAccount.getUser().registerMode == 1) {
                        mTextBookList.setOutside(getSelfCreateTextBookList(mTextBookList.getOutside()));
                    }
                    for (TextBookListItem outsideItem : mTextBookList.getOutside()) {
                        map.put(outsideItem.getCourseId(), outsideItem);
                    }
                }
                if (mTextBookList.getWithin() != null) {
                    if (mActivity.mAccount.getUser().registerMode == 1) {
                        mTextBookList.setWithin(getSelfCreateTextBookList(mTextBookList.getWithin()));
                    }
                    for (TextBookListItem withinItem : mTextBookList.getWithin()) {
                        map.put(withinItem.getCourseId(), withinItem);
                    }
                }
                // selectedIcourse is used only when icourse is null or empty.
                if (mTextBookList.getIcourse() != null && !mTextBookList.getIcourse().isEmpty()) {
                    if (mActivity.mAccount.getUser().registerMode == 1) {
                        mTextBookList.setIcourse(getSelfCreateTextBookList(mTextBookList.getIcourse()));
                    }
                    for (TextBookListItem coreItem : mTextBookList.getIcourse()) {
                        map.put(coreItem.getCourseId(), coreItem);
                    }
                } else if (mTextBookList.getSelectedIcourse() != null && !mTextBookList.getSelectedIcourse().isEmpty()) {
                    if (mActivity.mAccount.getUser().registerMode == 1) {
                        mTextBookList.setSelectedIcourse(getSelfCreateTextBookList(mTextBookList.getSelectedIcourse()));
                    }
                    for (TextBookListItem selectedItem : mTextBookList.getSelectedIcourse()) {
                        map.put(selectedItem.getCourseId(), selectedItem);
                    }
                }
                // The ids are recorded only when a callback was given. currentIds grows by addAll,
                // so a second successful load would add the ids again.
                if (callBack != null && mTextBookList.getTextbookIds() != null) {
                    callBack.currCoursesSize(mTextBookList.getTextbookIds().size());
                    currentIds.addAll(mTextBookList.getTextbookIds());
                    oldIds.clear();
                    oldIds.addAll(mTextBookList.getTextbookIds());
                }
                binding.classCourseListView.setDataAndNotify(mTextBookList);
            }

            @Override
            public void fail(String msg) {
                // On failure the view gets whatever list was last parsed, which is null if no load
                // has yet succeeded.
                binding.classCourseListView.setDataAndNotify(mTextBookList);
            }
        });
    }

    /**
     * Filters the given list in place, keeping only items whose creator equals the current user
     * id, and returns the same list.
     */
    private List<TextBookListItem> getSelfCreateTextBookList(List<TextBookListItem> containList) {
        List<TextBookListItem> needRemoveList = new ArrayList<>();
        for (TextBookListItem item : containList) {
            if (item.creator != mActivity.mAccount.getUserID()) {
                needRemoveList.add(item);
            }
        }
        containList.removeAll(needRemoveList);
        return containList;
    }

    /**
     * Returns true when both lists hold the same elements with the same counts, regardless of
     * order. For example, [3, 1] and [1, 3] both sort to [1, 3] and match.
     */
    public static <T extends Comparable<T>> boolean compare(List<T> list1, List<T> list2) {
        if (list1.size() != list2.size()) {
            return false;
        }
        Collections.sort(list1);
        Collections.sort(list2);
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i))) {
                return false;
            }
        }
        return true;
    }

}
