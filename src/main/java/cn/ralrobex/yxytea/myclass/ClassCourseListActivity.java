/*
 * A screen for picking a class's core courses. It is opened either through launch with a Classes
 * object, or with a comma-separated ID string under SELECTED_COURSE. initData turns the current
 * selection into mCurrCourses, then fills ClassCourseListView from the cached course list or from
 * the network. That view posts EventBus events that either reload the list or update the count on
 * the confirm button. A broadcast also forces a reload. Confirming through updateCheckedCourse
 * returns result code 7 with "input" and "course" extras. When a class was passed in, it first
 * saves the selection to the server through MyClassManager.
 */
package cn.ralrobex.yxytea.myclass;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ClassCourselistBinding;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.table.Classes;
import cn.ralrobex.yxytea.view.ClassCourseListView;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Session;
import services.course.dto.CourseListDTO;
import services.course.service.CourseListService;
import services.utils.GZipUtils;

public class ClassCourseListActivity extends BaseActivity {
    /**
     * Intent extra key for the comma-separated course IDs, read only when no class is passed in.
     */
    public static final String SELECTED_COURSE = "selectedCourse";

    private Classes mClass;
    private CourseListDTO courseListDTO;
    private ClassCourselistBinding binding;

    /**
     * The selected course IDs as trimmed strings. The same list object is handed to
     * classCourseListView on every load, and its contents are what updateCheckedCourse sends back.
     */
    private ArrayList<String> mCurrCourses;


    /**
     * The context must be an Activity because of the cast. The caller receives request code 6, and
     * on confirmation result code 7.
     */
    public static void launch(Context context, Classes classes) {
        Intent i = new Intent(context, ClassCourseListActivity.class);
        i.putExtra("myclass", classes);
        ((Activity) context).startActivityForResult(i, 6);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initData, because both setCurrCoursesSize and loadCourse
        // write through it.
        binding = DataBindingUtil.setContentView(this, R.layout.class_courselist);
        // Pairs with unregisterEventBus in onDestroy. While registered, receiveEventBus gets the
        // list view's events on the main thread.
        registerEventBus();
        initData();
        binding.titleView.setTitle(R.string.course_select_title);
        binding.titleView.setRightButtonClickListener(v -> updateCheckedCourse());
    }


    private BroadcastReceiver mCoursesUpdateReceiver;

    protected void initData() {
        mCoursesUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //课程更新广播,从网络重新加载课程
                loadCourse(true);
            }
        };

        // The receiver is registered for this one action here and removed in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.ralrobex.mooc.action.mystorecourseupdate");
        registerReceiver(mCoursesUpdateReceiver, filter);

        mClass = (Classes) getIntent().getSerializableExtra("myclass");
        String selectedCourse = getIntent().getStringExtra(SELECTED_COURSE);
        String[] currCourseArray = null;
        // With a class, the selection comes from its coursesID and the extra is ignored. Without
        // one, a missing or empty extra gives an empty selection.
        if (mClass == null) {
            if (StringUtil.isEmpty(selectedCourse)) {
                currCourseArray = new String[0];
            } else {
                currCourseArray = selectedCourse.split(",");
            }
        } else {
            selectedCourse = mClass.getCoursesID();
            currCourseArray = selectedCourse.split(",");
        }

        mCurrCourses = new ArrayList<String>();
        // Blank pieces are dropped after trimming. For example, "12, 7,,9" gives the list [12, 7,
        // 9].
        for (String course : currCourseArray) {
            if (!"".equals(course.trim())) {
                mCurrCourses.add(course.trim());
            }
        }
        // Setting the count before loading lets the confirm button start hidden when nothing is
        // selected.
        setCurrCoursesSize(mCurrCourses.size());
        loadCourse(false);
    }

    /**
     * 修改班级核心课程
     */
    public void updateCheckedCourse() {
        // Without a network connection nothing is saved or returned, and the screen stays open
        // with an error toast.
        if (NetWorkUtil.isNetWorkConnected(this)) {
            showProgressDialog(ResourceUtils.getString(R.string.updating));
            final String selectCourseIDs = StringUtil.List2S(mCurrCourses);
            // With no class there is nothing to save on the server. The progress dialog just shown
            // is hidden again, and the selection is returned straight away.
            if (mClass == null) {
                hideProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("input", StringUtil.getCourse(selectCourseIDs.split(",")));
                intent.putExtra("course", selectCourseIDs);
                ClassCourseListActivity.this.setResult(7, intent);
                finish();
                return;
            }
            // The user ID and class ID are sent as strings. The result is set and the screen
            // finishes only on success. On failure the dialog is hidden, the error text is shown
            // and the selection stays editable.
            ManagerFactory.managerFactory().myClassManager()
                    .updateCheckedCourse(mAccount.getUserID() + "", mClass.getClassID() + "", selectCourseIDs, new MyClassManager.MyClassCoursesCallBack() {

                        @Override
                        public void onUpdateCheckedCourseSuccessed() {
                            hideProgressDialog();
                            Intent intent = new Intent();
                            intent.putExtra("input", StringUtil.getCourse(selectCourseIDs.split(",")));
                            intent.putExtra("course", selectCourseIDs);
                            ClassCourseListActivity.this.setResult(7, intent);
                            showToastSuccess(R.string.toast_course_update_success);
                            finish();
                        }

                        @Override
                        public void onUpdateCheckedCourseFailed(String info) {
                            hideProgressDialog();
                            showErrorToast(info);
                        }
                    });
        } else {
            showErrorToast(R.string.package_download_none_network_message);
        }

    }

    /**
     * When needRefresh is false, a cached list is shown and no request is made. A refresh, or a
     * cache miss, fetches from the network.
     */
    private void loadCourse(boolean needRefresh) {
        int userId = Session.session().getAccount().getUserID();
        if (!needRefresh) {
            CourseListDTO cache = CourseListService.getCache(this, userId);
            if (cache != null) {
                courseListDTO = cache;
                binding.classCourseListView.setDataAndNotify(cache, mCurrCourses);
                return;
            }
        }

        CourseListService.getCourseFromNet(Session.session().getAccount().getUserID(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String dataJson) {
                try {
                    // The raw JSON is gzip-compressed and saved as this user's cache before it is
                    // parsed, so the next non-refresh load can use it. If compression throws,
                    // parsing and display are skipped as well.
                    byte[] bytes = GZipUtils.compress(dataJson);
                    CourseListService.saveCache(ClassCourseListActivity.this, userId, bytes);
                    courseListDTO = JSONObject.parseObject(dataJson, CourseListDTO.class);
                    binding.classCourseListView.setDataAndNotify(courseListDTO, mCurrCourses);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String errorMessage) {
                // On failure the list is re-shown with the last loaded data, which is still null
                // if nothing has loaded yet.
                binding.classCourseListView.setDataAndNotify(courseListDTO, mCurrCourses);
            }
        });
    }

    private void setCurrCoursesSize(int size) {
        // The confirm button shows the selected count through the comfirm_num format. It is made
        // invisible at zero, so an empty selection cannot be confirmed, and INVISIBLE keeps its
        // place in the layout.
        binding.titleView.setRightButtonText(String.format(getResources().getString(R.string.comfirm_num), String.valueOf(size)), R.color.main_color, -1, -1);
        binding.titleView.getRightButton().setVisibility(size==0?View.INVISIBLE: View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassCourseListView.ClassCourseListViewEvent event) {
        // Events with any other tag are ignored.
        switch (event.getTag()) {
            case "CLASS_COURSE_LIST_VIEW_ON_REFRESH":
                loadCourse(true);
                break;
            case "CLASS_COURSE_LIST_VIEW_ITEM_CLICK":
                setCurrCoursesSize(event.getmCurrCourses().size());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // The null check covers an activity that is destroyed before initData registered the
        // receiver.
        if (mCoursesUpdateReceiver != null) {
            unregisterReceiver(mCoursesUpdateReceiver);
        }
    }
}
