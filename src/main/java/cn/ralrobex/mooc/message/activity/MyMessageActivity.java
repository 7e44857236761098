/*
 * Opens the message screen on its chat tab, initialises the IM SDK, logs the current account in,
 * and asks the server to clear the unread message count. Login has two steps: a user signature is
 * fetched from the server by login name, then passed with the login name to the IM SDK. A progress
 * dialog covers the whole login and each outcome hides it; on success the chat fragment reloads
 * its conversations.
 */
package cn.ralrobex.mooc.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.MyMessageActivityBinding;
import cn.ralrobex.mooc.fragment.chat.MessageFragment;
import cn.ralrobex.mooc.message.viewmodel.MessageFormViewModel;
import cn.ralrobex.mooc.widget.MyToast;

import com.tencent.imsdk.TIMCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import tencent.im.IMSDKUtil;

/**我的消息*/
public class MyMessageActivity extends BaseActivity {
    /**
     * The identify and msgId extras travel with the intent; onNewIntent stores any later intent so
     * that getIntent returns its extras.
     */
    public static Intent intent(Context context, String identify, String msgId){
        final Intent intent = new Intent(context, MyMessageActivity.class);
        intent.putExtra("identify",identify);
        intent.putExtra("msgId",msgId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyMessageActivityBinding messageActivityBinding = DataBindingUtil.setContentView(this, R.layout.my_message_activity);
        MessageFormViewModel viewModel = new MessageFormViewModel(this,messageActivityBinding);
        viewModel.setTabSelection("chat");
        // Both calls report through callbacks, and neither waits for the other.
        initIM(); //初始化IM
        clearNotReadCount(); //清空未读消息
    }
    private void initIM() {
        IMSDKUtil.initIMSdk(this);
        showProgressDialog();
        loginIM();
    }

    private void loginIM() {
        UserApi.getIMUserSign(mAccount.getLoginName(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int state, String info, String data) {
                // Only state 1 counts as success. Any other state just closes the dialog without a
                // message, while a request failure also shows the error.
                if (state == 1) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(data);
                        // A missing sign field gives an empty string here instead of an exception.
                        String userSign = jsonObject.optString("sign", "");
                        IMSDKUtil.login(userSign, mAccount.getLoginName(),  new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                hideProgressDialog();
                                // The IM error description is shown to the user after the word
                                // error.
                                MyToast.show(MyMessageActivity.this, "error " + desc);
                            }
                            @Override
                            public void onSuccess() {
                                hideProgressDialog();
                                // The conversations are the logged-in user's: the list, built before, is read again.
                                Fragment chat = getSupportFragmentManager().findFragmentByTag(MessageFormViewModel.CHAT);
                                if (chat instanceof MessageFragment) {
                                    ((MessageFragment) chat).loadData();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        // Malformed data skips the IM login, but the dialog is still hidden so the
                        // screen is not left blocked.
                        e.printStackTrace();
                        hideProgressDialog();
                    }
                } else {
                    hideProgressDialog();
                }
            }
            @Override
            public void fail(String s) {
                hideProgressDialog();
                showErrorToast(s);
            }
        });
    }
    /** 清空未读消息*/
    private void clearNotReadCount(){
        // The result is ignored in both callbacks, so a failed clear goes unreported.
        UserApi.clearIMReadCount(mAccount.getUserID(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int state, String info, String data) {

            }

            @Override
            public void fail(String error_info) {

            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first created the
        // activity.
        setIntent(intent);
    }
}
