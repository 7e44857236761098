/*
 * Adapts IM conversations to rows of title, last-message summary and time, all taken from each
 * conversation's last message. Group conversations whose peer id is all digits look their title up
 * in the loaded contacts. An empty title falls back to the peer id. Summaries come from wrapping
 * the last message with MessageFactory and asking the wrapper for its summary.
 */
package cn.ralrobex.chat.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.ralrobex.chat.model.message.Message;
import cn.ralrobex.chat.model.message.MessageFactory;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.contact.ContactLoader;
import cn.ralrobex.mooc.contact.model.ContactModel;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tencent.im.ProfileSummary;

/**
 * Rows of the conversation list: the name of the last message's sender (or the peer; a class's group
 * shows the class's name), the last message's summary and its time.
 */
public class V2ConversationsAdapter extends ArrayAdapter<TIMConversation> {
    private final int resourceId;

    public V2ConversationsAdapter(Context context, List<TIMConversation> objects, int resource) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // No holder is kept, so the three text views are looked up again on every call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        TextView name = (TextView) view.findViewById(R.id.conversation_name);
        TextView lastMessage = (TextView) view.findViewById(R.id.conversation_last_message);
        TextView time = (TextView) view.findViewById(R.id.conversation_time);

        TIMConversation conversation = getItem(position);
        // A conversation with no messages yields a null lastMsg, which gives an empty summary and
        // an empty time below.
        TIMMessage lastMsg = conversation == null ? null : conversation.getLastMsg();
        String title = lastMsg == null ? null : lastMsg.getSenderNickname();
        // For groups the sender's nickname is always replaced, even when the lookup below finds
        // nothing.
        if (conversation != null && conversation.getType() == TIMConversationType.Group) {
            // A class's group has the class's id: the row shows the class's name from the contacts.
            ContactModel contact = ContactLoader.getLoader(getContext()).getContact();
            // Only a digits-only peer is looked up. For example, peer "1024" is looked up, while
            // "abc" gives null and so shows the peer id itself.
            ProfileSummary group = contact == null || !TextUtils.isDigitsOnly(conversation.getPeer()) ? null
                    : contact.getProfileSummary(conversation.getPeer());
            title = group == null ? null : group.getName();
        }
        // A null or empty title, from a missing nickname or a missing group, shows the raw peer id
        // instead.
        name.setText(TextUtils.isEmpty(title) && conversation != null ? conversation.getPeer() : title);
        // MessageFactory returns null for element kinds it doesn't wrap, so those rows show an
        // empty summary. Custom messages wrap but report an empty summary as well.
        Message message = MessageFactory.getMessage(lastMsg);
        lastMessage.setText(message == null ? "" : message.getSummary(getContext()));
        // The IM timestamp is in seconds and Date needs milliseconds, so 60 becomes 60000.
        time.setText(lastMsg == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(lastMsg.timestamp() * 1000)));
        return view;
    }
}
