/*
 * Adapts the chat screen's list of Message objects to rows of one layout, reusing recycled rows
 * through a ViewHolder. Each Message draws itself into the holder's views. Every Message type
 * shown here first calls the shared bubble setup, so a recycled row is reset before new content
 * goes in.
 */
package cn.ralrobex.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.ralrobex.chat.model.message.Message;
import cn.ralrobex.mooc.R;

import java.util.List;

/**
 * Rows of the chat list. Each message fills its own row through showMessage.
 */
public class ChatAdapter extends ArrayAdapter<Message> {
    /**
     * Layout inflated for each new row; the ViewHolder lookups below assume it contains all the
     * listed ids.
     */
    private final int resourceId;

    public ChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // A recycled row already has its ViewHolder in its tag, so the view lookups are skipped.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflating with attachToRoot false lets the ListView add the row itself, using the
            // parent only for layout parameters.
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.systemMessage = (TextView) view.findViewById(R.id.systemMessage);
            viewHolder.leftPanel = view.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = view.findViewById(R.id.rightPanel);
            viewHolder.leftMessage = (FrameLayout) view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = (FrameLayout) view.findViewById(R.id.rightMessage);
            viewHolder.sender = (TextView) view.findViewById(R.id.sender);
            viewHolder.sending = (ProgressBar) view.findViewById(R.id.sending);
            viewHolder.error = (TextView) view.findViewById(R.id.sendError);
            // Storing the holder in the tag is what lets the recycled branch above find it again.
            view.setTag(viewHolder);
        }
        Message message = getItem(position);
        // A null item leaves a recycled row showing whatever message it showed before.
        if (message != null) {
            message.showMessage(viewHolder, getContext());
        }
        return view;
    }

    public static class ViewHolder {
        public TextView systemMessage;
        public View leftPanel;
        public View rightPanel;
        public FrameLayout leftMessage;
        public FrameLayout rightMessage;
        public TextView sender;
        public ProgressBar sending;
        public TextView error;
    }
}
