// Stand-in for Tencent's TUIKit chat UI kit: the input bar (text and a send button; files and video are not offered).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class InputLayout extends LinearLayout {
    /** Sends what the bar hands over; the chat layout sets its own, and a screen may set one that sends through it. */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText input;
    private final Button send;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setHint("请输入消息");
        send = new Button(context);
        send.setText("发送");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty() || messageHandler == null) return;
            MessageInfo msg = new MessageInfo();
            msg.setExtra(text);
            messageHandler.sendMessage(msg);
            input.setText("");
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    /** This input bar has no file action; nothing to turn off. */
    public void disableSendFileAction(boolean disable) {
    }

    /** This input bar has no video recording; nothing to turn off. */
    public void disableVideoRecordAction(boolean disable) {
    }
}
