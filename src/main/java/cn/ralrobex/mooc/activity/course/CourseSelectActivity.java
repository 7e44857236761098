/*
 * Runs the course selection screen. The layout's form view posts CourseSelectFormViewEvent on the
 * EventBus, and this activity passes refreshes and the current selection on to
 * CourseSelectViewModel. The title bar's right button shows how many courses are selected and
 * commits the changes. The view model reports counts back through the CourseSelectCallBack
 * interface, which leads to the same title-bar update as the click events. EventBus registration
 * opens in onCreate and closes in onDestroy, and initView runs before the view model is built so
 * titleView is set for any size callback.
 */
package cn.ralrobex.mooc.activity.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.course.viewmodel.CourseSelectViewModel;
import cn.ralrobex.mooc.activity.course.views.CourseSelectFormView;
import cn.ralrobex.mooc.databinding.ActivityCourseSelectBinding;
import cn.ralrobex.mooc.widget.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uilib.RemindAlertDialog;

public class CourseSelectActivity extends BaseActivity implements CourseSelectViewModel.CourseSelectCallBack {

    /**
     * Intent extra key under which launch passes the course id; the screen starts for a result, so
     * callers get the outcome through the requestCode they supply.
     */
    public static final String COURSE_ID = "course_id";
    private ActivityCourseSelectBinding mBinding;
    private CourseSelectViewModel mViewModel;
    private TitleView titleView;

    public static void launch(Activity activity, int courseId, int requestCode) {
        Intent intent = new Intent(activity, CourseSelectActivity.class);
        intent.putExtra(COURSE_ID, courseId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_select);
        initView();
        mViewModel = new CourseSelectViewModel(this, this, mBinding);
    }

    private void initView() {
        titleView = mBinding.titleView;
        titleView.setTitle(R.string.course_select_title);
        titleView.showBackButton();
        // Commits the selection. An unchanged selection just closes the screen. A changed one is
        // saved at once when getOldIds is empty, and only after the user confirms the dialog when
        // it is not.
        titleView.setRightButtonClickListener(view -> {
            if (mViewModel.courseNotChanged()) {
                finish();
            } else {
                if (!mViewModel.getOldIds().isEmpty()) { //取消了已经选择的课程
                    new RemindAlertDialog(this)
                            .setTitleText(getResources().getString(R.string.hint))
                            .setContentText(getResources().getString(R.string.course_select_change_remind))
                            .setConfirmText(getResources().getString(R.string.comfirm))
                            .setConfirmTextColor(getResources().getColor(R.color.main_color))
                            .setCancelText(getResources().getString(R.string.cancel))
                            .setCancelClickListener(Dialog::dismiss)
                            .setConfirmClickListener(dialog -> {
                                mViewModel.updateCheckedCourse();
                                dialog.dismiss();
                            })
                            .show();
                } else {
                    mViewModel.updateCheckedCourse();
                }
            }
        });
        // Gives the title bar the initial focus so it does not go to a field inside the form.
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
    }

    public void setCurrCoursesSize(int size) {
        // Fills the comfirm_num string with the size; with three courses chosen, the button shows
        // that text formatted with 3.
        titleView.setRightButtonText(String.format(getResources().getString(R.string.comfirm_num), size), R.color.main_color, -1, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseSelectFormView.CourseSelectFormViewEvent event) {
        // Refresh tags reload courses through the view model. Item-click tags hand over the
        // event's full current course list and set the button count from its size. Other tags are
        // ignored.
        switch (event.getTag()) {
            case "COURSE_SELECT_VIEW_ON_REFRESH":
                onRefresh();
                break;
            case "COURSE_SELECT_VIEW_ITEM_CLICK":
                mViewModel.setCurrCourses(event.getmCurrCourses());
                setCurrCoursesSize(event.getmCurrCourses().size());
                break;
        }
    }

    private void onRefresh() {
        mViewModel.loadCourse();
    }

    @Override
    public void currCoursesSize(int size) {
        setCurrCoursesSize(size);
    }
}
