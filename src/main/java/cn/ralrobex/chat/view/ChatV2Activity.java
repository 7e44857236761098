/*
 * Chat screen built on the TIM UIKit ChatLayout, opened by launch with a ChatInfo in the "object"
 * extra. onCreate sets up the title bar and turns off file sending and video recording. It then
 * binds the conversation. For a C2C peer found in the contacts, it installs a message handler that
 * sends each message and also reports it to the server.
 */
package cn.ralrobex.chat.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.contact.ContactLoader;
import cn.ralrobex.mooc.util.StringUtil;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElemType;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import java.io.Serializable;

import tencent.im.UserProfileSummary;

public class ChatV2Activity extends BaseActivity {

    public static void launch(Activity activity, ChatInfo chatInfo) {
        Intent intent = new Intent(activity, ChatV2Activity.class);
        // The ChatInfo travels as Serializable under "object", the key onCreate reads.
        intent.putExtra("object", chatInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_v2);
        ChatLayout mChatLayout = findViewById(R.id.chat_layout);
        // initDefault runs before the title bar and input layout are fetched and adjusted.
        mChatLayout.initDefault();
        TitleBarLayout mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white_bg));
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        InputLayout inputLayout = mChatLayout.getInputLayout();

        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
        Serializable serializable = getIntent().getSerializableExtra("object");
        // Without the extra no chat info is set and no handler is installed.
        if (serializable != null) {
            ChatInfo chatInfo = (ChatInfo) serializable;
            mChatLayout.setChatInfo(chatInfo);
            String chatName = StringUtil.isEmpty(chatInfo.getChatName())
                    ? chatInfo.getId() : chatInfo.getChatName();
            mTitleBar.setTitle(chatName, ITitleBarLayout.POSITION.MIDDLE);
            // A message to a person in the contacts is also told to the server, which counts it as unread for them.
            UserProfileSummary person = chatInfo.getType() == TIMConversationType.C2C
                    ? ContactLoader.getLoader(this).getContact().getUserProfileSummary(chatInfo.getId()) : null;
            if (person != null) {
                // The handler sends through mChatLayout itself and then reports. The report uses
                // the Text ordinal whatever the message holds.
                inputLayout.setMessageHandler(msg -> {
                    mChatLayout.sendMessage(msg, false);
                    ChatActivity.sendMsgToServer(mAccount.getUserID(), person.getUserId(), TIMElemType.Text.ordinal());
                });
            }
        }

    }
}
