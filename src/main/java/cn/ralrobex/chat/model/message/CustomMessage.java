/*
 * Wraps a custom IM element that holds a small UTF-8 JSON object whose "type" field names a Type
 * constant. One constructor builds an outgoing message from a Type. The other reads an incoming
 * message and falls back to INVALID whenever the data is absent, not JSON, or names no known type.
 */
package cn.ralrobex.chat.model.message;

import android.content.Context;

import cn.ralrobex.chat.adapters.ChatAdapter;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A control message between the two clients, e.g. the "typing" notice. Its element carries the
 * JSON {"type":"TYPING"}; anything else is INVALID. These messages are never listed.
 */
public class CustomMessage extends Message {
    private static final String KEY_TYPE = "type";

    /**
     * Not final, because the parsing constructor first sets INVALID and upgrades it only on a
     * match.
     */
    private Type type;

    public enum Type {
        TYPING,
        INVALID
    }

    /**
     * Builds a fresh TIMMessage with a single custom element, for example {"type":"TYPING"} for
     * Type.TYPING.
     */
    public CustomMessage(Type type) {
        this.type = type;
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        try {
            JSONObject data = new JSONObject();
            data.put(KEY_TYPE, type.name());
            // UTF-8 here matches the decoding in the other constructor. If JSON building fails,
            // the element is still added, just without data.
            elem.setData(data.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.addElement(elem);
    }

    public CustomMessage(TIMMessage message) {
        this.message = message;
        type = Type.INVALID;
        // Assumes element 0 is a custom element, which holds when this is reached through
        // MessageFactory's Custom case.
        byte[] data = ((TIMCustomElem) message.getElement(0)).getData();
        if (data != null) {
            try {
                JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
                // optString gives an empty string for a missing key, so JSON without "type" stays
                // INVALID.
                if (Type.TYPING.name().equals(json.optString(KEY_TYPE))) {
                    type = Type.TYPING;
                }
            } catch (JSONException e) {
                type = Type.INVALID;
            }
        }
    }

    public Type getType() {
        return type;
    }

    /**
     * Only sets the row's side and time and leaves the bubble empty, because there is no visible
     * content.
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        getBubbleView(viewHolder);
    }

    /**
     * An empty summary keeps control messages out of conversation previews.
     */
    @Override
    public String getSummary(Context context) {
        return "";
    }
}
