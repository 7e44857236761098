/*
 * Wraps an IM message made of text elements. Both the bubble and the summary come from joining the
 * text of every text element. An outgoing message is built from the input field's current
 * contents.
 */
package cn.ralrobex.chat.model.message;

import android.content.Context;
import android.text.Editable;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralrobex.chat.adapters.ChatAdapter;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

/**
 * A text message.
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * toString copies the field's current text, so later edits to the field don't change this
     * message.
     */
    public TextMessage(Editable s) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s.toString());
        message.addElement(elem);
    }

    /**
     * The text of the text elements, in order; other elements add nothing.
     */
    public static String getString(List<TIMElem> elems, Context context) {
        // For example, elements [Text "Hi", Image, Text " there"] produce "Hi there". The context
        // is not used.
        StringBuilder result = new StringBuilder();
        for (TIMElem elem : elems) {
            if (elem.getType() == TIMElemType.Text) {
                result.append(((TIMTextElem) elem).getText());
            }
        }
        return result.toString();
    }

    /**
     * The bubble shows the same joined text as the summary.
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        FrameLayout bubble = getBubbleView(viewHolder);
        TextView textView = new TextView(context);
        textView.setText(getSummary(context));
        bubble.addView(textView);
    }

    @Override
    public String getSummary(Context context) {
        // Collects every element, not just the first, so multi-element messages keep all their
        // text.
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); ++i) {
            elems.add(message.getElement(i));
        }
        return getString(elems, context);
    }
}
