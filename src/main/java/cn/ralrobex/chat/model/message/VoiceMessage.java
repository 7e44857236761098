/*
 * Wraps a sound element of an IM message, either built from a recorded file and its length, or
 * taken from a received message. The row shows the formatted length, and a tap plays the element's
 * path through the MediaUtil singleton.
 */
package cn.ralrobex.chat.model.message;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralrobex.chat.adapters.ChatAdapter;
import cn.ralrobex.mooc.R;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import tencent.im.utils.MediaUtil;

/**
 * A voice message. The row shows its length; a tap plays it.
 */
public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * @param duration length in seconds
     * @param path     the recorded file
     */
    public VoiceMessage(long duration, String path) {
        // A single sound element carries the path and duration that showMessage reads back later.
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        FrameLayout bubble = getBubbleView(viewHolder);
        // Assumes the first element is a sound element, as MessageFactory's Sound case guarantees.
        TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        TextView textView = new TextView(context);
        // The duration is passed as the format argument of the length string resource.
        textView.setText(context.getString(R.string.ui2_chat_voice_length, elem.getDuration()));
        // The listener captures this element, so a recycled row always plays the message it
        // currently shows.
        textView.setOnClickListener(v -> MediaUtil.getInstance().play(elem.getPath()));
        bubble.addView(textView);
    }

    /**
     * Previews use a fixed voice label instead of the length.
     */
    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.ui2_chat_summary_voice);
    }
}
