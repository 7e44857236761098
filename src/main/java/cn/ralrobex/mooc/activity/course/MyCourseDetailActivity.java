/*
 * Shows a textbook's course detail. It builds MyCourseDetailViewModel from the TextBookDto passed
 * in the intent and routes EventBus events from the detail and lesson item views to navigation or
 * view-model calls. A broadcast receiver forwards packaging and upload results to the view model.
 * onResume refreshes the study record on every return after the first. EventBus, the receiver and
 * the view model's package request are all released in onDestroy, and permission results for codes
 * 7 and 100 resume customer service or course loading.
 */
package cn.ralrobex.mooc.activity.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.MyStoreCourseMenuItemActivity;
import cn.ralrobex.mooc.activity.course.viewmodel.MyCourseDetailViewModel;
import cn.ralrobex.mooc.activity.course.views.LessonListItemView;
import cn.ralrobex.mooc.activity.course.views.MyCourseDetailView;
import cn.ralrobex.mooc.databinding.ActivityMyCourseDetailBinding;
import cn.ralrobex.mooc.widget.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.TextBookDto;

public class MyCourseDetailActivity extends BaseActivity {
    public static final String RECENTLY_STUDY_COURSE = "RECENTLY_STUDY_COURSE";
    private MyCourseDetailViewModel mViewModel;
    private TextBookDto mTextBookDto;
    /**
     * Lets onResume skip its first call, since onCreate has already loaded the course data.
     */
    private boolean isFirst = true;
    /**
     * It is -1 when the caller passes no class, and lesson clicks forward it to chapter learning.
     */
    private int classId;//课程学习需要班级id，这里是为了记录我的课包详情页上是否进班了，如果进了，那么课程学习需要传过去

    public static void launch(Context context, TextBookDto textBookDto, int ocKitId, int classId) {
        Intent intent = new Intent(context, MyCourseDetailActivity.class);
        intent.putExtra("IntentKeyStoreCourse", textBookDto);
        intent.putExtra("ocid", ocKitId);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    /**
     * 接收课程上传 课程打包的信息广播
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // 绑定布局
        ActivityMyCourseDetailBinding binding = DataBindingUtil
                .setContentView(this, R.layout.activity_my_course_detail);
        mTextBookDto = (TextBookDto) getIntent().getSerializableExtra("IntentKeyStoreCourse");
        this.classId = getIntent().getIntExtra("classId", -1);
        // The receiver is registered before mViewModel is assigned, which is why onReceive checks
        // it for null.
        initData();
        mViewModel = new MyCourseDetailViewModel(this, binding, mTextBookDto);
        mViewModel.loadCourseData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonListItemView.LessonListItemEvent event) {
        // A download tap on a lesson opens the cache screen for that chapter id.
        if ("lesson_list_item_view_download".equals(event.getTag())) {
            // 缓存
            TextBookChapterCacheActivity.launch(this, event.getChapter().getChapterid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyCourseDetailView.MyCourseDetailViewEvent event) {
        switch (event.getTag()) {
            case "MY_COURSE_DETAIL_VIEW_LEFT_CLICK":
                finish();
                break;
            case "MY_COURSE_DETAIL_VIEW_MIDDLE_CLICK"://在线客服
                ActivityRouter.smartService(this);
                break;
            case "MY_COURSE_DETAIL_VIEW_RIGHT_CLICK":
                // 更多
                MyStoreCourseMenuItemActivity.launch(this, mViewModel.getStoreCourse());
                break;
            case "MY_COURSE_DETAIL_VIEW_ONREFRESH":
                // Pull-to-refresh reloads with true, while the initial load and the
                // storage-permission retry pass false.
                mViewModel.loadCourseData(true);
                break;
            case "MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA":
                mViewModel.loadPlanData();
                break;
            case "MY_COURSE_DETAIL_VIEW_ITEM_CLICK"://点击学习章节目录
                // Passes -1 as the second argument, together with classId and the course id from
                // the intent's dto.
                ActivityRouter.chapterToCourseLearn(this, event.getLesson().getChapterid(), -1, classId, mTextBookDto.getCourseId());
                break;
            case "MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK"://点击激活教材
                ActivityRouter.activateCourseware(this, mTextBookDto);
                break;
        }
    }

    private void initData() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing "success" extra counts as failure.
                boolean success = intent.getBooleanExtra("success", false);
                if (mViewModel != null) {
                    mViewModel.onReceiveMessage(success);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("cn.ralrobex.mooc.action.mystorecourseupdate");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mViewModel.onCancelPackageRequest();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume so the load in onCreate is not followed by a second request;
        // each later return refreshes the study record.
        if (!isFirst) {
            mViewModel.requestStudyRecord();
        }
        isFirst = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("zb2", "权限回调requestCode：" + requestCode);
        //咨询时读取照片权限回调
        if (requestCode == 7) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                ActivityRouter.smartService(this);
                return;
            }
        }
        for (int permission : grantResults) {
            if (permission == -1) {
                switch (requestCode) {
                    case 7:
                        MyToast.show(this, R.string.permission_read_storage_fail);
                        return;
                }
            }
        }
        // Code 100 retries the course load only when the first result is granted; an empty result
        // array counts as refused and shows the hint.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                //存储权限申请成功，解压打包
                mViewModel.loadCourseData(false);
            } else {
                MyToast.show(this, R.string.permisstion_store_hint);
            }
        }
    }
}
