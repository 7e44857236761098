/*
 * Drives the class detail screen. It reads the class, class ID and chat flag from the launching
 * intent, requests the class record and its member list, and lets a student quit the class or
 * withdraw a pending request. The constructor runs initView, and initView itself calls loadData,
 * so both requests start while the view model is being built. The status from the class request is
 * kept in the status field. It sets the action button's label and picks the branch exitOrCancel
 * follows, and that method's success callbacks update both so the next tap takes the matching
 * branch.
 */
package cn.ralrobex.mooc.message.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.UserLoader;
import cn.ralrobex.mooc.classes.loader.ClassLoader;
import cn.ralrobex.mooc.classes.manager.ClassManager;
import cn.ralrobex.mooc.databinding.ActivityClassDetailLayoutBinding;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;
import cn.ralrobex.mooc.widget.MyDialog;
import cn.ralrobex.mooc.widget.MyToast;
import cn.ralrobex.table.Classes;

import java.util.ArrayList;
import java.util.List;

import services.core.UserInfo;

import xutils.exception.DbException;

public class ClassDetailsViewModel extends BaseViewModel {

    final ActivityClassDetailLayoutBinding mBinding;
    private ClassManager mClassManager;
    Classes mClasses;
    private int mClassId;
    BaseActivity mActivity;
    public boolean isStu;
    /**
     * Status code of the loaded class. Only 1 and -2 lead to an action in exitOrCancel; 0 and -1
     * only change the button label.
     */
    int status;

    private static final String GROUP_KEY = "group";

    public ClassDetailsViewModel(BaseActivity activity, ActivityClassDetailLayoutBinding binding) {
        mBinding = binding;
        mActivity = activity;
        initView();
        initData();
    }


    @Override
    public void initView() {
        Intent intent = mActivity.getIntent();
        mClasses = (Classes) intent.getSerializableExtra(GROUP_KEY);
        // -1 is the fallback when no ID extra is passed; an ID from a class object in the intent
        // replaces it below.
        mClassId = intent.getIntExtra("classId",-1);
        boolean fromChat = intent.getBooleanExtra("isFromChat",false);
        if (mClassManager == null) {
            mClassManager = new ClassManager(mActivity);
        }
        // When opened from a chat, the exit button, the info view and their two divider lines are
        // hidden.
        if (fromChat){
            mBinding.classDetailExitClassView.setVisibility(View.GONE);
            mBinding.classDetailInfoView.setVisibility(View.GONE);
            mBinding.line1.setVisibility(View.GONE);
            mBinding.line3.setVisibility(View.GONE);
        }

        isStu = mAccount.isStu();
        // When the intent carries a class object, its ID takes precedence over the classId extra,
        // and non-students never see the exit button.
        if (mClasses != null) {
            mClassId = mClasses.getClassID();
            if (!isStu) {
                mBinding.classDetailExitClassView.setVisibility(View.GONE);
            }
        }
        mBinding.classDetailPersonView.setData(mAccount);

        // Starting the requests here rather than in the empty initData means they run during
        // construction, before the caller holds the view model.
        loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        ClassLoader loader = new ClassLoader(mActivity);
        loader.setCallback(new ClassLoader.Callback() {
            @Override
            public void onRequestSuccess(ArrayList<Classes> result) {
                if (result.size() > 0) {
                    mClasses = result.get(0);
                    // The returned record gets the screen's class ID set on it, so later exit or
                    // cancel calls use the ID this screen was opened with.
                    mClasses.setClassID(mClassId);
                    mBinding.classDetailInfoView.setClass(mClasses);

                    // Example: status -2 or 0 shows the revoke-application label, 1 shows the quit
                    // label and -1 shows the re-apply label; any other value keeps the current
                    // text.
                    status = mClasses.getStatus();
                    if (status == 1) {
                        mBinding.classDetailExitClassView.setText(R.string.operation_quit_class);
                    } else if (status == -2) {
                        mBinding.classDetailExitClassView.setText(R.string.operation_revocation_apply);
                    } else if (status == -1) {
                        mBinding.classDetailExitClassView.setText(R.string.operation_re_apply);
                    } else if (status == 0) {
                        mBinding.classDetailExitClassView.setText(R.string.operation_revocation_apply);
                    }
                    // Once the record arrives only students see the action button; an empty result
                    // or a failed request hides it for everyone.
                    if (isStu) {
                        mBinding.classDetailExitClassView.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.classDetailExitClassView.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.classDetailExitClassView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestFail() {
                mBinding.classDetailExitClassView.setVisibility(View.GONE);
            }

            @Override
            public void onRequestSuccess(int... result) {

            }
        });
        // The class request and the member request below are started one after the other without
        // waiting for each other; each callback updates only its own view.
        loader.requestClass(mAccount.getUserID(), mClassId);

        // A DbException from the user loader is only printed, so the class details still show
        // without the member list.
        try {
            UserLoader userLoader = new UserLoader(mActivity);
            userLoader.setClassId(mClassId);
            final UserLoader.UserCallback userCallback = new UserLoader.UserCallback() {
                @Override
                public void onRequestUsersSuccessed(List<UserInfo> data) {
                    mBinding.classDetailPersonView.notifyData(data);
                }

                @Override
                public void onRequestUsersFailed() {

                }

                @Override
                public void onRequestUserSuccessed(UserInfo data) {

                }

                @Override
                public void onRequestUserFailed() {

                }
            };
            userLoader.setCallback(userCallback);
            userLoader.requestUsers();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for non-students, before a class record exists, or when status is neither -2
     * nor 1.
     */
    public void exitOrCancel() {
        if (!isStu) {
            return;
        }
        if (mClasses != null) {
            if (status == -2) {
                // With status -2 the pending request is withdrawn at once, without a confirmation
                // dialog; on success status returns to 1 so the button offers quitting again.
                mClassManager.cancelExitClass(mClasses.getClassID(), mAccount.getUserID(), new ClassManager.ManagerCallback() {
                    @Override
                    public void onGetClassList(ArrayList<Classes> result) {

                    }

                    @Override
                    public void onFail() {
                        MyToast.show(mActivity,R.string.hint_revocation_fail);
                    }

                    @Override
                    public void onSuccess(int... user) {
                        mClasses.setStatus(1);
                        status = 1;
                        mBinding.classDetailExitClassView.setText(R.string.operation_quit_class);
                        MyToast.show(mActivity,R.string.hint_revocation_success);
                        // ACTION_CLASS is broadcast after a successful withdrawal here and after
                        // any successful quit below.
                        mActivity.sendBroadcast(new Intent("ACTION_CLASS"));
                    }
                });
            } else if (status == 1) {
                // Quitting goes through the dialog obtained from the activity: its content view is
                // hidden, and its texts and button handlers are set again on each call.
                MyDialog dialog = mActivity.getDialog();
                dialog.findViewById(R.id.content).setVisibility(View.GONE);
                ((TextView) dialog.findViewById(R.id.forward_name)).setText(R.string.hint_quit_class_info);
                TextView cancel = (TextView) dialog.findViewById(R.id.forward_cancel);
                cancel.setText(R.string.cancel);
                cancel.setOnClickListener(view -> {
                    dialog.cancel();
                });
                TextView confirm = (TextView) dialog.findViewById(R.id.forward_confirm);
                confirm.setText(R.string.comfirm);
                confirm.setOnClickListener(view ->
                        mClassManager.exitClass(mClasses.getClassID(), mAccount.getUserID(), new ClassManager.ManagerCallback() {
                            @Override
                            public void onGetClassList(ArrayList<Classes> result) {

                            }

                            @Override
                            public void onFail() {
                                // The dialog is cancelled only while the activity is not
                                // finishing; the toast is shown either way.
                                if (!mActivity.isFinishing()) {
                                    dialog.cancel();
                                }
                                MyToast.show(mActivity,R.string.hint_quit_class_fail);
                            }

                            @Override
                            public void onSuccess(int... result) {
                                if (!mActivity.isFinishing()) {
                                    dialog.cancel();
                                }
                                mActivity.sendBroadcast(new Intent("ACTION_CLASS"));
                                // A non-empty result carries the new status. Example: result {-2}
                                // means the quit now waits for approval, so the label switches to
                                // revoking that request. A null or empty result means the quit
                                // took effect, so the screen reports success, returns RESULT_OK
                                // and closes.
                                if (result != null && result.length > 0) {
                                    mClasses.setStatus(result[0]);
                                    status = result[0];
                                    if (status == -2) {
                                        MyToast.show(mActivity,R.string.toast_apply_submited_wait_approve);
                                        mBinding.classDetailExitClassView.setText(R.string.operation_revocation_apply);
                                    }
                                } else {
                                    mActivity.sendBroadcast(new Intent("class_changed_action"));
                                    MyToast.show(mActivity,R.string.hint_quit_class_success);
                                    mActivity.setResult(Activity.RESULT_OK);
                                    mActivity.finish();
                                }
                            }
                        }));
                dialog.show();
            }
        }
    }

    @Override
    public void cancelLoad() {

    }
}
