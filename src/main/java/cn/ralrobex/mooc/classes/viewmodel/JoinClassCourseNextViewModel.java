/*
 * Drives the confirmation screen for a student joining a class course, using the ClassListBean
 * passed in the launching intent. loadData either shows a notice for non-students or sends a check
 * request, then branches on the result code: an error alert that closes the screen, a
 * different-organisation confirmation, or a direct join. Joining sends a second request, notifies
 * course observers and EventBus subscribers, and returns to MainActivity. Both requests share one
 * lazily built loading dialog, shown before each call and hidden in each callback.
 */
package cn.ralrobex.mooc.classes.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.course.student.StudentCourseHomeActivity;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.classes.activity.JoinClassCourseNextActivity;
import cn.ralrobex.mooc.classes.model.JoinClassCourseWrongOrgDto;
import cn.ralrobex.mooc.databinding.ActivityJoinClassCourseNextBinding;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

import services.ResponseResult;
import services.core.Session;
import services.course.dto.ClassListBean;
import services.course.dto.CourseModel;
import services.course.service.JoinClassCourseService;

import uilib.RemindAlertDialog;

public class JoinClassCourseNextViewModel extends BaseViewModel {
    private Context context;
    private JoinClassCourseService joinClassCourseService;
    private BaseActivity mActivity;
    private ActivityJoinClassCourseNextBinding mBinding;
    /**
     * Set once in initView from the intent and replaced by the server's copy after a successful
     * join; every request and launch below reads its IDs.
     */
    private ClassListBean classListBean = null;
    /**
     * Created on first use in showDialog and reused by both requests, so hideDialog is a no-op
     * until something has been loaded.
     */
    private LoadDialog dialog;
    /**
     * Read once from the session when the view model is built; it chooses between the teacher
     * notice and the server check in loadData, and decides the button layout in showDoubleDialog.
     */
    private boolean stu;

    public JoinClassCourseNextViewModel(Context context, ActivityJoinClassCourseNextBinding mBinding) {
        // The context must be a BaseActivity, or this cast throws.
        this.mActivity = (BaseActivity) context;
        this.stu = Session.session().getAccount().isStu();
        this.context = context;
        this.mBinding = mBinding;
        initView();
    }

    @Override
    public void initView() {
        // The launcher must put a ClassListBean under RESPONSE_RESULT; without it classListBean
        // stays null and the later getClassId calls throw.
        classListBean = (ClassListBean) ((Activity) context).getIntent().getSerializableExtra(JoinClassCourseNextActivity.RESPONSE_RESULT);
        mBinding.joinClassCourseView.setClass(classListBean);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        if (!stu) {
            // Code -1 matches no confirm branch, so a teacher only sees the message with a single
            // acknowledge button.
            showDoubleDialog(R.string.remind_join_class_course_tea, -1);
        } else {
            checkClassCourse();
        }
    }

    private void checkClassCourse() {
        showDialog(mActivity.getResources().getString(R.string.saving));
        JoinClassCourseService.checkClassCourse(classListBean.getClassId(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String result) {
                hideDialog();
                ResponseResult mResult = JSON.parseObject(result, ResponseResult.class);
                int code1 = mResult.getCode();
                // Code 1 means the student may join and code 3 means the class belongs to another
                // organisation; any other code shows the server message, and confirming closes the
                // screen.
                if (code1 != 1 && code1 != 3) {
                    // The response can arrive after the screen is gone, and a dialog cannot be
                    // attached to a destroyed activity.
                    if (BaseActivity.isDestroy(mActivity)) return;
                    new RemindAlertDialog(mActivity)
                            .setTitleText(mActivity.getResources().getString(R.string.hint))
                            .setContentText(msg)
                            .hideCancel()
                            .setConfirmText(mActivity.getResources().getString(R.string.comfirm))
                            .setConfirmClickListener(dialog -> {
                                dialog.dismiss();
                                mActivity.finish();
                            })
                            .show();
                } else if (code1 == 3) {
                    // For code 3 the result payload names the class's school; if it parses to
                    // null, no dialog is shown and the screen just stays as it is.
                    JoinClassCourseWrongOrgDto joinClassCourseWrongOrgDto = JSONObject.parseObject(mResult.getResult(), JoinClassCourseWrongOrgDto.class);
                    if (joinClassCourseWrongOrgDto != null) {
                        if (BaseActivity.isDestroy(mActivity)) return;
                        // The template takes the account's organisation name first and the class's
                        // school second; a null for either is replaced by an empty string so the
                        // word null never appears.
                        String msgs = String.format(mActivity.getResources().getString(R.string.remind_join_class_course_different_org),
                                (mAccount.getOrg().getName() == null) ? "" : mAccount.getOrg().getName(),
                                (joinClassCourseWrongOrgDto.getSchool() != null ? joinClassCourseWrongOrgDto.getSchool() : ""));
                        new RemindAlertDialog(mActivity)
                                .setTitleText(mActivity.getResources().getString(R.string.hint))
                                .setContentText(msgs)
                                .setConfirmText(mActivity.getResources().getString(R.string.comfirm))
                                .setCancelText(mActivity.getResources().getString(R.string.cancel))
                                .setCancelClickListener(Dialog::dismiss)
                                .setConfirmClickListener(dialog -> {
                                    // Joining only starts after the student accepts the
                                    // cross-organisation prompt; cancel just closes the dialog.
                                    joinClassCourse();
                                    dialog.dismiss();
                                })
                                .show();
                    }
                } else {
                    // Only code 1 reaches this branch, and checkCode joins at once for that code.
                    checkCode(mResult.getCode());
                }
            }

            @Override
            public void fail(String errorStr) {
                hideDialog();
                showErrorToast(mActivity, errorStr);
            }
        });
    }

    private void joinClassCourse() {
        showDialog(ResourceUtils.getString(R.string.saving));
        JoinClassCourseService.joinClassCourse(classListBean.getClassId(), classListBean.getOcId(), Session.session().getAccount().getUserID(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String result) {
                hideDialog();
                ResponseResult mResult = JSON.parseObject(result, ResponseResult.class);
                if (mResult != null) {
                    // All of the success steps, the analytics record included, depend only on the
                    // response parsing to a non-null object; the result code is not checked here.
                    UmengRecordUtil.startRecord("JOIN_CLASS_SUCCESS");
                    CourseEvent.getInstance().notifyObserverUpdate();
                    // An empty result keeps the bean the screen was opened with.
                    if (!TextUtils.isEmpty(mResult.getResult())) {
                        classListBean = JSONObject.parseObject(mResult.getResult(), ClassListBean.class);
                    }
                    JoinClassCourseNextViewModelEvent joinClassCourseNextViewModelEvent = new JoinClassCourseNextViewModelEvent();
                    joinClassCourseNextViewModelEvent.setTag("course_click");
                    // The event goes out before the destroyed-activity check, so subscribers hear
                    // about the join even if no dialog can be shown.
                    EventBus.getDefault().post(joinClassCourseNextViewModelEvent);
                    if (BaseActivity.isDestroy(mActivity)) return;
                    new RemindAlertDialog(mActivity)
                            .setTitleText(mActivity.getResources().getString(R.string.hint))
                            .setContentText(mResult.getMessage())
                            .hideCancel()
                            .setConfirmText(mActivity.getResources().getString(R.string.comfirm))
                            .setConfirmClickListener(dialog -> {
                                dialog.dismiss();
                                mActivity.finish();
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                // CLEAR_TOP with SINGLE_TOP pops the activities above an existing
                                // MainActivity and hands the intent to that instance instead of
                                // creating a new one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mActivity.startActivity(intent);
                            })
                            .show();
                }
            }

            @Override
            public void fail(String errorStr) {
                hideDialog();
                showErrorToast(mActivity, errorStr);
            }
        });
    }

    private void checkCode(int code) {
        // Maps the result code to a string resource ID; it is looked up before the code-1 shortcut
        // even though that path does not use it.
        int errorId = ClassListBean.getMessage(code);
        if (code == 1) {
            joinClassCourse();
            return;
        }
        switch (code) {
            // Codes 7 and 8 show a one-button alert that closes the screen; every other code
            // except 1 goes to the two-button dialog, keyed by the same code.
            case 7:
            case 8:
                new RemindAlertDialog(mActivity)
                        .setTitleText(mActivity.getResources().getString(R.string.hint))
                        .setContentText(mActivity.getResources().getString(errorId))
                        .hideCancel()
                        .setConfirmText(mActivity.getResources().getString(R.string.comfirm))
                        .setConfirmClickListener(dialog -> {
                            dialog.dismiss();
                            mActivity.finish();
                        })
                        .show();
                break;
            default:
                showDoubleDialog(errorId, code);
                break;
        }
    }

    private void showDoubleDialog(int message, final int code) {
        // Nothing is shown once the activity is finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        // The dialog is built on whichever activity is currently in front, not on mActivity.
        final Dialog dialog = CommonUtils.getDialog(MainApplication.getInstance().getFrontActivity(), R.layout.forward_normal_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
                dialog1.dismiss();
            }
            // Returning false leaves the key event unconsumed, so the default back handling still
            // runs after the dismiss.
            return false;
        });
        TextView confirmTv = (TextView) dialog.findViewById(R.id.forward_confirm);
        TextView cancelTv = (TextView) dialog.findViewById(R.id.forward_cancel);
        TextView ikonwnView = (TextView) dialog.findViewById(R.id.ikonwn);
        LinearLayout dobutView = (LinearLayout) dialog.findViewById(R.id.double_but);
        confirmTv.setTextColor(mActivity.getResources().getColor(R.color.text_main));
        cancelTv.setOnClickListener(v -> {
            if (!mActivity.isFinishing()) {
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(v -> {
            if (!mActivity.isFinishing()) {
                dialog.dismiss();
            }
            // This switch runs whether or not the dialog was dismissed: 3 joins, 4 opens the
            // course home, 6 opens the web class detail page; both 4 and 6 close this screen.
            switch (code) {
                case 3:
                    joinClassCourse();
                    break;
                case 4:
                    CourseModel courseModel = new CourseModel();
                    // The course home is opened from a CourseModel holding only the course ID and
                    // name from the bean.
                    courseModel.id = classListBean.getOcId();
                    courseModel.name = classListBean.getCourseName();
                    StudentCourseHomeActivity.launch(mActivity, courseModel);
                    mActivity.finish();
                    break;
                case 6:
                    H5Router.classDetail(mActivity, Session.session().getAccount().getUserID(), classListBean.getOcId(), classListBean.getClassId(), Session.session().getAccount().getUser().getRole());
                    mActivity.finish();
                    break;
                default:
                    break;
            }
        });
        ikonwnView.setOnClickListener(v -> {
            if (!mActivity.isFinishing()) {
                dialog.dismiss();
            }
        });
        final TextView contentView = (TextView) dialog.findViewById(R.id.content);
        contentView.setText(message);
        contentView.setVisibility(View.VISIBLE);
        // Students get two buttons with a code-specific confirm label for codes 3, 4 and 6; code
        // 5, any other code, and every non-student get only the single acknowledge button.
        if (stu) {
            switch (code) {
                case 3:
                    dobutView.setVisibility(View.VISIBLE);
                    ikonwnView.setVisibility(View.GONE);
                    confirmTv.setText(R.string.comfirm);
                    break;
                case 4:
                    dobutView.setVisibility(View.VISIBLE);
                    ikonwnView.setVisibility(View.GONE);
                    confirmTv.setText(R.string.text_goto_study);
                    break;
                case 6:
                    dobutView.setVisibility(View.VISIBLE);
                    ikonwnView.setVisibility(View.GONE);
                    confirmTv.setText(R.string.text_goto_look);
                    break;
                case 5:
                default:
                    dobutView.setVisibility(View.GONE);
                    ikonwnView.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            dobutView.setVisibility(View.GONE);
            ikonwnView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loading dialog is built against the context cast to Activity and reused on later calls.
     */
    private void showDialog(String message) {
        if (this.dialog == null) {
            dialog = DialogUtil.getLoadDialog((Activity) context);
        }
        dialog.startLoading(message);
    }

    private void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Cancelling only hides the loading dialog; any request already sent still runs its callback.
     */
    @Override
    public void cancelLoad() {
        hideDialog();
    }

    /**
     * Has no fields of its own; subscribers tell it apart by type, and joinClassCourse posts it
     * with the tag course_click.
     */
    public static class JoinClassCourseNextViewModelEvent extends BaseEvent {

    }
}
