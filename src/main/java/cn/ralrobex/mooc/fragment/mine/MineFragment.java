package cn.ralrobex.mooc.fragment.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;
import cn.ntalker.api.Ntalker;
import cn.ralrobex.common.utils.PreferencesUtils;
import cn.ralrobex.core.DownloadManager;
import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.AboutActivity;
import cn.ralrobex.mooc.activity.HeadImageActivity;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.SettingActivity;
import cn.ralrobex.mooc.activity.course.MyTextBookActivity;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentMineBinding;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.message.activity.PersonInfoActivity;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.widget.MyToast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannonia.LannoNia;

import java.io.File;
import java.util.HashSet;

import okhttp.OldHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;

import tencent.im.IMSDKUtil;

/**
 * 我的
 */
public class MineFragment extends LazyLoadFragment implements View.OnClickListener {
    /**
     * Captured once in onCreateView. Later redraws read this same object, so they show changes
     * made to it in place.
     */
    private Account mAccount;
    private FragmentMineBinding mDataBinding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        mAccount = Session.session().getAccount();

        // The unread count request starts before setupView. Its callback writes into mDataBinding,
        // which already exists from the inflate above.
        initViews(savedInstanceState);
        initVariables();
        loadData();
        setupView();

        return mDataBinding.getRoot();
    }

    /**
     * Registers click handlers. tvUserMode starts hidden, and setUserViewData shows it only for a
     * student with a stored "tea_token".
     */
    public void setupView() {
        mDataBinding.usernameTextview.getPaint().setFakeBoldText(true);
        mDataBinding.headerImageview.setOnClickListener(this);
        mDataBinding.usernameTextview.setOnClickListener(this);
        mDataBinding.mineResource.setOnClickListener(this);
        mDataBinding.mineAccountManager.setOnClickListener(this);
        mDataBinding.mineSetting.setOnClickListener(this);
        mDataBinding.settingInstructions.setOnClickListener(this);
        mDataBinding.settingAbout.setOnClickListener(this);
        mDataBinding.mineMessage.setOnClickListener(this);
        mDataBinding.mineServiceLink.setOnClickListener(this);
        mDataBinding.quit.setOnClickListener(this);
        mDataBinding.btnRoleSwitchStudent.setOnClickListener(this);
        mDataBinding.btnRoleSwitchTeacher.setOnClickListener(this);
        mDataBinding.tvUserMode.setVisibility(View.GONE);
        setUserViewData();
    }

    private void setUserViewData() {
        // A stored "tea_token" marks a teacher who is currently in student mode. It enables the
        // switch back to teacher and disables editing account info. Students without it see no
        // role switch button.
        if (mAccount.getUser().isStudent()) {
            mDataBinding.mineResource.setTitle(getResources().getString(R.string.my_text_book));
            if (PreferencesUtils.get(getActivity(), "tea_token") != null) {
                mDataBinding.tvUserMode.setVisibility(View.VISIBLE);
                mDataBinding.btnRoleSwitchTeacher.setVisibility(View.VISIBLE);
                mDataBinding.mineAccountManager.setRightText(getResources().getString(R.string.student_mode_not_modify_info));
            } else {
                mDataBinding.btnRoleSwitchTeacher.setVisibility(View.GONE);
            }
            mDataBinding.btnRoleSwitchStudent.setVisibility(View.GONE);
        }
        // International builds hide resources, messages, the service link and the student switch,
        // whatever the role.
        if (URLConstants.isInternational(getContext())) {
            mDataBinding.mineResource.setVisibility(View.GONE);
            mDataBinding.mineMessage.setVisibility(View.GONE);
            mDataBinding.mineServiceLink.setVisibility(View.GONE);
            mDataBinding.btnRoleSwitchStudent.setVisibility(View.GONE);
        }
        Glide.with(this)
                .applyDefaultRequestOptions(RequestOptions.circleCropTransform())
                .load(mAccount.getUser().getAvatarUrl())
                .error(R.drawable.wo_nohead)
                .into(mDataBinding.headerImageview);
        // The name starts masked. The eye icon toggles between the full name and the masked form.
        mDataBinding.usernameTextview.setText(StringUtil.getSafeUserName(mAccount.getUser().getName()));
        mDataBinding.tvUserSchool.setText(mAccount.getOrg().getName());
        mDataBinding.usernameShowImg.setOnClickListener(view -> {
            // The masked state is recognised by a trailing "*" in the displayed text.
            if (mDataBinding.usernameTextview.getText().toString().endsWith("*")) {
                mDataBinding.usernameTextview.setText(mAccount.getUser().getName());
                mDataBinding.usernameShowImg.setImageResource(R.drawable.password_show);
            } else {
                mDataBinding.usernameTextview.setText(StringUtil.getSafeUserName(mAccount.getUser().getName()));
                mDataBinding.usernameShowImg.setImageResource(R.drawable.password_hide);
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_resource:
                if (mAccount.getUser().isStudent()) {
                    UmengRecordUtil.startRecord("mine_books_click");
                    MyTextBookActivity.launch(getActivity());
                } else {
                    H5Router.mineResource(getActivity(), mAccount.getUserID());
                }
                break;
            case R.id.mine_account_manager:
                // Personal info cannot be edited while in student mode, that is while a
                // "tea_token" is stored.
                if (PreferencesUtils.get(getActivity(), "tea_token") == null) {
                    PersonInfoActivity.launch(getActivity(), mAccount);
                } else {
                    MyToast.show(getActivity(), R.string.student_mode_not_modify_info);
                }
                break;
            case R.id.mine_message:
                // On API level 30 and up, messages need READ_PHONE_STATE. Without it a request
                // dialog is shown and navigation stops.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
                        DialogUtil.showIMApplyDialog(getActivity(), 14);
                        return;
                    }
                }
                ActivityRouter.myMessage(getActivity());
                break;
            case R.id.mine_serviceLink:
                ActivityRouter.smartService(getActivity());
                break;
            case R.id.mine_setting:
                SettingActivity.launch(getActivity());
                break;
            case R.id.setting_instructions:
                instructionsClick(getView());
                break;
            case R.id.quit:
                quit();
                break;
            case R.id.setting_about:
                aboutClick(getView());
                break;

            case R.id.btn_roleSwitch_student:
                switchUserStatus();
                break;
            case R.id.btn_roleSwitch_teacher:
                switchToTea();
                break;
            case R.id.header_imageview:
                Intent intent = new Intent(getActivity(), HeadImageActivity.class);
                // Request code 201 is matched in onActivityResult to receive the picked avatar
                // path.
                startActivityForResult(intent, 201);
                break;
            default:
                break;
        }
    }

    @Override
    public void initVariables() {
        mFragmentManager = getFragmentManager();
    }

    @Override
    public void loadData() {
        getIMNotReadCount();
    }

    /**
     * Switches from teacher to student. Only code 1 counts as success, and other codes just hide
     * the progress dialog.
     */
    private void switchUserStatus() {
        if (mAccount == null || mAccount.getToken() == null) {
            return;
        }
        getBaseActivity().showProgressDialog();
        UserApi.switchUserStatus(mAccount.getToken(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                getBaseActivity().hideProgressDialog();
                if (code == 1) {
                    // The token is saved before parseAccountInfo updates mAccount, so it holds the
                    // teacher token from before the switch. MainActivity is then restarted with
                    // the new account.
                    PreferencesUtils.save(getBaseActivity(), "tea_token", mAccount.getToken());
                    AccountApi.parseAccountInfo(data, mAccount, true);
                    Intent intent = new Intent(getBaseActivity(), MainActivity.class);
                    getBaseActivity().startActivity(intent);
                    getBaseActivity().finish();
                }
            }

            @Override
            public void fail(String message) {
                getBaseActivity().hideProgressDialog();
                getBaseActivity().showErrorToast(message);
            }
        });
    }

    /**
     * Switches back to teacher with the same request. On success it clears "tea_token" instead of
     * saving it.
     */
    private void switchToTea() {
        getBaseActivity().showProgressDialog();
        UserApi.switchUserStatus(mAccount.getToken(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                getBaseActivity().hideProgressDialog();
                if (code == 1) {
                    PreferencesUtils.clear(getBaseActivity(), "tea_token");
                    AccountApi.parseAccountInfo(data, mAccount, true);
                    Intent intent = new Intent(getBaseActivity(), MainActivity.class);
                    getBaseActivity().startActivity(intent);
                    getBaseActivity().finish();
                }
            }

            @Override
            public void fail(String message) {
                getBaseActivity().hideProgressDialog();
                getBaseActivity().showErrorToast(message);
            }
        });
    }

    /**
     * Asks for confirmation first. On confirm, the server logout is fired without waiting for its
     * result and local logout runs at once.
     */
    public void quit() {
        Dialog alertDialog = CommonUtils.getDialog(getActivity());
        TextView title = alertDialog.findViewById(R.id.forward_name);
        title.setText(R.string.dialog_ask_logout);
        TextView confirm = alertDialog.findViewById(R.id.forward_confirm);
        confirm.setText(R.string.comfirm);
        confirm.setOnClickListener(v -> {
            alertDialog.dismiss();
            UserApi.logout(new ApiUtils.ApiCallback() {
                @Override
                public void success(int code, String message, String data) {
                }

                @Override
                public void fail(String message) {
                }
            });

            PreferencesUtils.clear(MainApplication.getInstance().getFrontActivity(), "tea_token");
            // After logout the main screen opens on the course tab.
            MainApplication.getInstance().mainTabCurrentTag = "course_click";
            logoutTab();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set elsewhere when user info changed. It is cleared after one redraw, so
        // later resumes skip it.
        if (MainApplication.getInstance().isRefreshUserInfo) {
            setUserViewData();
            MainApplication.getInstance().isRefreshUserInfo = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Leaving the tab masks the name again, so it is not shown in full on return.
        if (hidden) {
            mDataBinding.usernameTextview.setText(StringUtil.getSafeUserName(mAccount.getUser().getName()));
            mDataBinding.usernameShowImg.setImageResource(R.drawable.password_hide);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored. On RESULT_OK, data is read for a "url" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 201) {
                String imgPath = data.getExtras().getString("url");
                // The picked image is shown at once, before the upload finishes.
                Glide.with(getActivity())
                        .applyDefaultRequestOptions(RequestOptions.circleCropTransform())
                        .load(imgPath)
                        .into(mDataBinding.headerImageview);
                uploadAvatar(imgPath);
            }
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String pickUrl) {
        File file = new File(pickUrl);
        UserApi.uploadHeadImg(file, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                String imgUrl = "";
                int type = URLConstants.getObsType();
                // For types below 2 the returned data is prefixed with getQiNiuDomain. Otherwise
                // it is used as the full URL.
                if (type < 2) {
                    imgUrl = URLConstants.getQiNiuDomain(getActivity()) + data;
                } else {
                    imgUrl = data;
                }
                // The user's avatar is updated on the server only after the upload succeeds.
                // Upload failures are silent.
                updateUserAvatar(imgUrl);
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    /**
     * 更新头像
     */
    private void updateUserAvatar(String imgUrl) {
        UserApi.updateUserAvatar(mAccount.getUserID(), imgUrl, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                // The cached account changes only after the server accepts the new URL.
                mAccount.getUser().setAvatar(imgUrl);
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    public void getIMNotReadCount() {
        UserApi.getIMReadCount(mAccount.getUserID(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    // A missing "data" field counts as zero unread messages. Malformed JSON leaves
                    // the badge as it was.
                    int num = obj.optInt("data", 0);
                    mDataBinding.mineMessage.setUnreadNum(num);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String message) {
                Log.d("zzy2", "fail:" + message);
            }
        });
    }

    public void aboutClick(View v) {
        UmengRecordUtil.startRecord("ABOUT_US");
        AboutActivity.launch(getContext());
    }

    public void instructionsClick(View v) {
        ActivityRouter.functionUseDesc(getContext());
    }

    /**
     * Tears down push registration, customer service, downloads, pending HTTP work, IM and live
     * sessions, then the account through performLogout, and finally reopens MainActivity.
     */
    public void logoutTab() {
        // Reads the account from the session at logout time rather than using mAccount.
        Account account = Session.session().getAccount();
        HashSet<String> tagList = account.getPushIDs();
        int userID = account.getUserID();

        JPushInterface.deleteAlias(MainApplication.getInstance(), userID);
        // Push tags are deleted only when the account has push ids.
        if (tagList != null) {
            JPushInterface.deleteTags(MainApplication.getInstance(), 0, tagList);
        }

        //客服系统下线 - - -Start
        final Ntalker ntalker = Ntalker.getInstance();
        ntalker.logout();
        //客服系统下线 - - - End

        DownloadManager.downloadManager().removeAllDownloader();
        // Exceptions while clearing old HTTP work are printed, so the rest of logout still runs.
        try {
            OldHttpUtils.removeAll();
        } catch (Exception e) {
            e.printStackTrace();
        }


        IMSDKUtil.logout(null);
        if (LannoNia.isLive()) {
            LannoNia.closeLive();
        }
        ManagerFactory.managerFactory().performLogout();
        LannoNia.closeLive();
        Intent intent = new Intent(getContext(), MainActivity.class);
        startActivity(intent);
    }

    public void showWx() {
    }

}
