package cn.ralrobex.chat.model.message;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.ralrobex.chat.adapters.ChatAdapter;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the chat list, wrapping the IM message it shows.
 */
public abstract class Message {
    /**
     * A time label is shown above a message sent more than this many seconds after the one before.
     */
    private static final long TIME_GAP_SECONDS = 5 * 60;

    protected TIMMessage message;
    private boolean hasTime;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * Fills the row: its time label, its side and state, and this message's content.
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    /**
     * Short text for this message, as copied to the clipboard or shown in previews.
     */
    public abstract String getSummary(Context context);

    /**
     * @param previous the message shown just before this one, or null when this is the first
     */
    public void setHasTime(TIMMessage previous) {
        hasTime = previous == null || message.timestamp() - previous.timestamp() > TIME_GAP_SECONDS;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * Deletes the message from the local store.
     */
    public void remove() {
        message.remove();
    }

    /**
     * Shows the row's side (own messages right, others left), the time label, the sending state
     * of own messages and the sender of group messages, and returns the emptied bubble to fill.
     */
    protected FrameLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(getTimeText(message.timestamp()));
        viewHolder.leftMessage.removeAllViews();
        viewHolder.rightMessage.removeAllViews();
        if (isSelf()) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            TIMMessageStatus status = message.status();
            viewHolder.sending.setVisibility(status == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
            viewHolder.error.setVisibility(status == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
            return viewHolder.rightMessage;
        } else {
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            if (message.getConversation().getType() == TIMConversationType.Group) {
                viewHolder.sender.setVisibility(View.VISIBLE);
                viewHolder.sender.setText(message.getSenderNickname());
            } else {
                viewHolder.sender.setVisibility(View.GONE);
            }
            return viewHolder.leftMessage;
        }
    }

    /**
     * "HH:mm" for today, otherwise the date too.
     */
    private static String getTimeText(long timestampSeconds) {
        Date date = new Date(timestampSeconds * 1000);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        String pattern = today ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
