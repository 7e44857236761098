package cn.ralrobex.chat.model;

import android.app.Activity;
import android.content.Intent;

import cn.ralrobex.chat.view.ChatActivity;

import com.tencent.imsdk.TIMConversationType;

/**
 * Opens the chat screen. The extra keys are the ones ChatActivity reads in onCreate.
 */
public class NavToChatModel {

    public void navToChat(Activity context, int targetUserId, String identify, String name, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("identify", identify);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
