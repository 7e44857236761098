/*
 * List widget that shows a conversation's messages through ChatAdapter and reports user actions to
 * the host activity. It posts one reused ChatMessageListViewEvent on the default EventBus. New
 * messages are appended at the bottom by showMessage(TIMMessage), and older history is prepended
 * by showMessage(List). When a scroll stops with the first row visible, a request for more
 * messages is posted. A long press opens a copy/delete/forward popup, placed below or above the
 * item depending on the room left. messageList backs the adapter, so the list reflects changes to
 * it after notifyDataSetChanged.
 */
package cn.ralrobex.chat.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.chat.adapters.ChatAdapter;
import cn.ralrobex.chat.model.message.CustomMessage;
import cn.ralrobex.chat.model.message.Message;
import cn.ralrobex.chat.model.message.MessageFactory;
import cn.ralrobex.chat.model.message.VoiceMessage;
import cn.ralrobex.core.utils.ScreenUtil;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.MessageChatTextcopyBinding;
import cn.ralrobex.mooc.databinding.ViewChatMessageListBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatMessageListView extends LinearLayout implements View.OnTouchListener {

    /**
     * Tags carried in ChatMessageListViewEvent; ChatActivity switches on them.
     */
    public static final String CHAT_MEASSAGE_LIST_ITEM_TRANSMIT = "CHAT_MEASSAGE_LIST_ITEM_TRANSMIT";
    public static final String CHAT_MEASSAGE_LIST_ITEM_COPY = "CHAT_MEASSAGE_LIST_ITEM_COPY";
    public static final String CHAT_MEASSAGE_LIST_ITEM_DELETE = "CHAT_MEASSAGE_LIST_ITEM_DELETE";
    public static final String CHAT_MEASSAGE_LIST_ACTION_DOWN = "CHAT_MEASSAGE_LIST_ACTION_DOWN";
    public static final String CHAT_MEASSAGE_LIST_GET_MORE_MESSAGE = "CHAT_MEASSAGE_LIST_GET_MORE_MESSAGE";

    private ChatAdapter adapter;
    private ListView listView;
    /**
     * Backing list of the adapter, oldest first: index 0 is the top row.
     */
    private final List<Message> messageList = new ArrayList<>();
    private Context mContext;
    private PopupWindow popupWindow;
    /**
     * One event object is reused for every post. Fields set by an earlier post, such as message,
     * messageId and position, stay set until they are overwritten.
     */
    private final ChatMessageListViewEvent eventModel = new ChatMessageListViewEvent();

    public ChatMessageListView(Context context) {
        this(context, null);
    }

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {

        ViewChatMessageListBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_chat_message_list, this, true);
        adapter = new ChatAdapter(mContext, R.layout.item_message, messageList);
        listView = binding.list;
        listView.setAdapter(adapter);
        // TRANSCRIPT_MODE_NORMAL scrolls to new rows only when the list is already at the bottom.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setOnTouchListener(this);
        // Builds a fresh popup for the pressed row. Each click lambda captures position, so it
        // refers to the row's index at press time.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {


            MessageChatTextcopyBinding mMessageChatTextcopyBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.message_chat_textcopy, null, true) ;
            TextView copy = mMessageChatTextcopyBinding.copy ;
            TextView delete = mMessageChatTextcopyBinding.delete ;
            TextView forward = mMessageChatTextcopyBinding.forward ;
            Message msg = messageList.get(position) ;
            if(msg instanceof VoiceMessage){
                // 如果是语音消息，不显示转发与复制
                forward.setVisibility(View.GONE);
                copy.setVisibility(View.GONE);
            }
            copy.setOnClickListener(v -> {
                eventModel.setTag(CHAT_MEASSAGE_LIST_ITEM_COPY);
                EventBus.getDefault().post(eventModel);
                // Copies the message's summary text through the application object.
                MainApplication.getInstance().copy(messageList.get(position).getSummary(mContext));
                dissmissPopupWindow();
            });
            delete.setOnClickListener(v -> {
                // The event, with the row index in position, is posted before the message is
                // removed. remove() is called on the Message itself, and then the list entry is
                // removed by object.
                eventModel.setTag(CHAT_MEASSAGE_LIST_ITEM_DELETE);
                eventModel.setPosition(position);
                EventBus.getDefault().post(eventModel);
                messageList.get(position).remove();
                messageList.remove(messageList.get(position));
                adapter.notifyDataSetChanged();
                dissmissPopupWindow();
            });
            forward.setOnClickListener(v -> {
                // A new TIMMessage copied from the original is posted together with the original's
                // message id, and ChatActivity stores it in forwardMessage.
                TIMMessage message = new TIMMessage();
                message.copyFrom(messageList.get(position).getMessage());
                eventModel.setTag(CHAT_MEASSAGE_LIST_ITEM_TRANSMIT);
                eventModel.setMessageId(messageList.get(position).getMessage().getMsgId());
                eventModel.setMessage(message);
                EventBus.getDefault().post(eventModel);
                dissmissPopupWindow();
            });
            View popupView = mMessageChatTextcopyBinding.getRoot() ;
            createPopupWindow(popupView, view);
            return true;
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // First visible row, updated on every scroll callback.
            private int position;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A scrollState of 0 is SCROLL_STATE_IDLE. When scrolling stops with row 0 first,
                // the oldest message, or null if the list is empty, is posted to fetch more.
                if (scrollState == 0) {
                    if (position == 0) {
                        eventModel.setTag(CHAT_MEASSAGE_LIST_GET_MORE_MESSAGE);
                        eventModel.setMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
                        EventBus.getDefault().post(eventModel);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                position = firstVisibleItem;
            }
        });
    }

    public void clearAllMessage() {
        // Only empties the list; the rows change on screen at the next notifyDataSetChanged.
        messageList.clear();
    }

    public void showMessage(TIMMessage message) {
        // A null message only redraws. Custom messages of any type are never added. Any other
        // message gets setHasTime against the last shown message, or null for an empty list, and
        // is then appended, and the list jumps to the last row.
        if (message == null) {
            adapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                if (mMessage instanceof CustomMessage) {
                    CustomMessage mCustomMessage = (CustomMessage) mMessage;
                    switch (mCustomMessage.getType()) {
                        case TYPING:
                            break;
                        case INVALID:
                            break;
                    }
                } else {
                    if (messageList.size() == 0) {
                        mMessage.setHasTime(null);
                    } else {
                        mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                    }
                    messageList.add(mMessage);
                    adapter.notifyDataSetChanged();
                    listView.setSelection(adapter.getCount() - 1);
                }
            }
        }
    }

    /**
     * The reference is cleared after dismissal so that the next long press builds a new popup.
     */
    public void dissmissPopupWindow() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 显示长点击popupwidow弹出框
     */
    public void createPopupWindow(View popupView, View targetView) {

        // Closes any popup still open, so at most one shows.
        dissmissPopupWindow();

        popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        // 获取按钮的坐标位置
        targetView.getLocationInWindow(location);

        // 获取按钮的高度
        int height = targetView.getHeight();

        // 获取弹出菜单的高度
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int popuMenuHeight = popupWindow.getContentView().getMeasuredHeight();
        // The popup opens below the item when the screen height, minus the item's height, its top
        // y and a 37dp margin, still exceeds the popup height. For example, a 1920px screen with
        // an item at y 1500 that is 200px tall, plus a 111px margin at 3x density, leaves 109px. A
        // 300px popup is then drawn above the item at y 1200 with the message_popupwindow_up
        // background.
        int winHeight = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
        int topMargin = ScreenUtil.dip2px(mContext, 37);
        if (winHeight - height - location[1] - topMargin > popuMenuHeight) {
            LinearLayout conView = (LinearLayout) popupView.findViewById(R.id.ll_conview);
            conView.setBackgroundResource(R.drawable.message_popupwindow_down);
            popupWindow.showAsDropDown(targetView);
        } else {
            LinearLayout conView = (LinearLayout) popupView.findViewById(R.id.ll_conview);
            conView.setBackgroundResource(R.drawable.message_popupwindow_up);
            popupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, location[0], location[1] - popuMenuHeight);
        }

        // Grows from half size about the top centre and fades from 0.5 to full alpha over 300 ms.
        ScaleAnimation sa = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        sa.setDuration(300);
        AlphaAnimation aa = new AlphaAnimation(0.5f, 1f);
        aa.setDuration(300);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(aa);
        animationSet.addAnimation(sa);
        popupView.startAnimation(animationSet);

    }

    public void optionMessage(int option, Message message) {
        // Option 1 removes the message and redraws. Option 2 removes it without redrawing. Any
        // other value does nothing.
        switch (option) {
            case 1:
                message.remove();
                messageList.remove(message);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                message.remove();
                messageList.remove(message);
                break;
        }
    }

    /**
     * Prepends older messages. The list is walked from index 0 and each kept item is inserted at
     * index 0, so the last element ends up on top. An input of [C, B, A] becomes A, B, C above the
     * existing rows. Each item's time header is set against messages[i + 1], and setHasTime is not
     * called for the last item. Deleted, unparsable, TYPING and INVALID entries are skipped and
     * not counted.
     */
    public void showMessage(List<TIMMessage> messages) {
        int count = 0;
        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage == null || messages.get(i).status() == TIMMessageStatus.HasDeleted) continue;
            boolean iscover = false;
            if (mMessage instanceof CustomMessage) {
                CustomMessage mCustomMessage = (CustomMessage) mMessage;
                switch (mCustomMessage.getType()) {
                    case TYPING:
                        iscover = true;
                        break;
                    case INVALID:
                        iscover = true;
                        break;
                }
            }
            if (iscover)
                continue;
            count ++;
            if (i != messages.size() - 1) {
                mMessage.setHasTime(messages.get(i + 1));
                messageList.add(0, mMessage);
            } else {
                messageList.add(0, mMessage);
            }
        }
        adapter.notifyDataSetChanged();
        // Selecting row count keeps the previous top row in view. After 20 inserted rows, the
        // former first message is at index 20.
        listView.setSelection(count);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Posts every touch-down. Returning false lets the list still scroll and handle clicks.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            eventModel.setTag(CHAT_MEASSAGE_LIST_ACTION_DOWN);
            EventBus.getDefault().post(eventModel);
        }

        return false;
    }

    /**
     * Mutable carrier of a tag plus whichever of message, messageId and position that tag uses.
     */
    public static class ChatMessageListViewEvent {
        private String tag;
        private String messageId;
        private TIMMessage message;
        private int position;

        public TIMMessage getMessage() {
            return message;
        }

        public void setMessage(TIMMessage message) {
            this.message = message;
        }


        public String getMessageId() {
            return messageId;
        }

        /**
         * Private, yet the enclosing view can call it because this is a nested class.
         */
        private void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
