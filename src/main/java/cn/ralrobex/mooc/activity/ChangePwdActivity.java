/*
 * Checks the password-change form locally and, if every check passes, sends the MD5 hashes of the
 * old and new passwords through AccountApi. savePwd checks in order: the old password is non-empty
 * and matches the stored hash, the new and confirm fields agree, the length is from 8 to 16, and
 * the password holds a digit and a letter. The first failing check shows its error toast and
 * stops. On server success the new hash replaces the account's password in Session and the page
 * closes.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityChangePwdBinding;
import cn.ralrobex.mooc.util.EncryptUtils;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import java.util.regex.Pattern;

import services.core.Session;

public class ChangePwdActivity extends BaseActivity  {
    private ActivityChangePwdBinding binding;

    public static void launch(Context context) {
        // Umeng recording for CHANGE_PASSWORD starts before the page is launched.
        UmengRecordUtil.startRecord("CHANGE_PASSWORD");
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pwd);
        initView();
    }

    private void initView() {
        binding.titleView.setTitle(R.string.page_title_modify_pwd);
        binding.titleView.setRightButtonText(R.string.operation_save, R.color.main_color);
        binding.titleView.setRightButtonClickListener(v -> savePwd());


    }

    public void savePwd() {

        String oldPwd = binding.oldpass.getText().toString();
        if ("".equals(oldPwd)) {
            showErrorToast(R.string.warning_old_pwd_null);
            return;
        }
        try {
            // If hashing throws, oldPwd stays as typed, so the comparison below fails unless the
            // stored value equals the raw text.
            oldPwd = EncryptUtils.md5Encrypt(oldPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The comparison ignores case, so hashes that differ only in letter case still match.
        if (!mAccount.getPassword().equalsIgnoreCase(oldPwd)) {
            showErrorToast(R.string.warning_old_pwd_input_error);
            return;
        }
        String newPwd = binding.newpass.getText().toString();
        String confirmPwd = binding.twopass.getText().toString();
        if (!newPwd.equals(confirmPwd)) {
            showErrorToast(R.string.warning_pwd_disagree);
            return;
        }

        // The two length checks run on the raw text; newPwd and confirmPwd are equal here, so 16
        // characters pass and 17 fail.
        if (newPwd.length() < 8) {
            showErrorToast(R.string.warning_pwd_length_less_8);
            return;
        }
        if (confirmPwd.length() > 16) {
            showErrorToast(R.string.warning_pwd_length_out_16);
            return;
        }
        // 新密码须同时包含数字和字母
        Pattern pattern1 = Pattern.compile("[0-9]+");
        // find() accepts a digit anywhere, so "abcdefg1" passes both checks while "abcdefgh" fails
        // the digit check.
        boolean isNum = pattern1.matcher(newPwd).find();
        pattern1 = Pattern.compile("[a-zA-Z]+");
        boolean isLetter = pattern1.matcher(newPwd).find();
        if (isLetter && isNum) {
            try {
                newPwd = EncryptUtils.md5Encrypt(newPwd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestChangePwd(oldPwd, newPwd);
        } else {
            showErrorToast(R.string.warning_pwd_type);
        }
    }

    public void requestChangePwd(String oldPwd, String newPwd) {
        int accountId = mAccount.getUserID();
        AccountApi.updatePassword(accountId, oldPwd, newPwd, new ApiUtils.ApiCallback() {
            @Override
            public void success(int apiCode, String message, String data) {
                if (apiCode == 1) {
                    // newPwd is already hashed here, so the account keeps the hashed form that
                    // later savePwd comparisons expect.
                    mAccount.setPassword(newPwd);
                    Session.session().setAccount(mAccount);
                    showToastSuccess(R.string.modify_success);
                    finish();
                } else {
                    // Any apiCode other than 1 shows the message returned with the response.
                    showErrorToast(message);
                }
            }

            @Override
            public void fail(String message) {
                showErrorToast(R.string.hint_pwd_modify_fail);
            }
        });
    }

}
