/*
 * Drives one chat screen: it binds to a single TIMConversation looked up by peer id and type,
 * loads local history into mBinding.list in pages of 20, and sends, drafts and marks messages read
 * through that conversation. Between start() and stop() it observes MessageEvent, RefreshEvent,
 * ContactEvent and GroupEvent, and update() turns each event into a list refresh, a reload or
 * closing the screen. A sent message is posted to MessageEvent at once and again as null on
 * success, and both posts come back through update(). Forwarding first makes sure the target
 * exists, either by importing a user over HTTP or by creating or joining a group, and then sends
 * on the target's own conversation.
 */
package cn.ralrobex.chat.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.ralrobex.chat.view.ChatActivity;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ActivityChatBinding;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.widget.MyToast;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import tencent.im.event.ContactEvent;
import tencent.im.event.ConversationEvent;
import tencent.im.event.GroupEvent;
import tencent.im.event.MessageEvent;
import tencent.im.event.RefreshEvent;
import tencent.im.interfaces.ChatView;
import tencent.im.service.GroupService;

import xutils.HttpUtils;
import xutils.exception.HttpException;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;
import xutils.http.client.HttpRequest;

public class ChatViewModel implements Observer {
    /**
     * Page size for getLocalMessage: each load asks for up to 20 messages, counted from the
     * message passed to getMessage.
     */
    private static final int LAST_MESSAGE_NUM = 20;//每页最后一条的数量

    private TIMConversation conversation;
    private ChatView view;
    /**
     * Keeps getMessage to one local load at a time; both callbacks of getLocalMessage clear it.
     */
    private boolean isGetingMessage;
    private ActivityChatBinding mBinding;

    public ChatViewModel(ChatView view, String identify, TIMConversationType type, ActivityChatBinding mBinding) {

        this.view = view;
        this.mBinding = mBinding;

        // The conversation is fixed here for the life of this view model, and every send, read,
        // draft and page load of this screen goes through it.
        conversation = ConversationEvent.getInstance().getConversation(identify, type);
        MessageEvent.getInstance().notifyUpdate();
    }

    /**
     * 开始MessageViewModel的聊天生命周期
     */
    public void start() {
        //添加观察者
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        ContactEvent.contactEvent().addObserver(this);
        GroupEvent.getInstance().addObserver(this);
        //获取消息
        getMessage(null);
        //显示草稿
        if (conversation.hasDraft()) {
            // getMessage has only started its load at this point, so the draft may appear before
            // the history arrives.
            view.showDraft(conversation.getDraft());
        }
    }

    /**
     * 结束MessageViewModel的聊天生命周期
     */
    public void stop() {
        //删除观察者
        MessageEvent.getInstance().deleteObserver(this);
        // Mirrors start(); without these calls this object would keep receiving events and
        // touching mBinding after the screen ends.
        RefreshEvent.getInstance().deleteObserver(this);
        ContactEvent.contactEvent().deleteObserver(this);
        GroupEvent.getInstance().deleteObserver(this);
    }

    /**
     * 获取当前会话
     * @retrun 当前会话
     */
    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * 发送消息
     * @param message 消息
     */
    public void sendMessage(TIMMessage message) {
        // Group conversations record SEND_CLASS_MESSAGE and all other types record SEND_MESSAGE,
        // before the send starts.
        if (conversation != null&& conversation.getType()==TIMConversationType.Group) {
            UmengRecordUtil.startRecord("SEND_CLASS_MESSAGE");
        }else{
            UmengRecordUtil.startRecord("SEND_MESSAGE");
        }

        //发送消息
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                //发送消息失败
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code列表请参见错误码表
                UmengRecordUtil.startRecord("SEND_MESSAGE_FAIL");
                Log.d("zzy2", "chatViewModel sendMessage onError " + code + "," + desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                //发送消息成功
                Log.d("zzy2", "chatViewModel sendMessage onSuccess");
                // update() accepts a null message for any conversation, so this post redraws the
                // list through showMessage(null) and calls readMessages(null).
                MessageEvent.getInstance().onNewMessage(null);
            }
        });

        // Posted right after the send starts, before either callback, so the message shows in the
        // list while it is still sending.
        MessageEvent.getInstance().onNewMessage(message);
    }

    /**
     * 发送在线消息
     * @param message 消息
     */
    public void sendOnlineMessage(TIMMessage message) {

        // Unlike sendMessage, this records no event and posts nothing to MessageEvent, so the list
        // is not refreshed for online messages.
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                //发送消息失败
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code列表请参见错误码表
            }

            @Override
            public void onSuccess(TIMMessage message) {
                //发送消息成功
            }
        });
    }

    /**
     * 有新消息时刷新ListView和本地消息
     * @param observable 被观察者
     * @param data 消息
     */
    @Override
    public void update(Observable observable, Object data) {
        // MessageEvent data is either the new message or null; null always passes the check below.
        if (observable instanceof MessageEvent) {
            //收到发送方改变

            TIMMessage message = (TIMMessage) data;
            // Peer and type must both match. For example, a C2C message from peer A is dropped
            // while this screen shows group A, because the peers are equal but the types differ.
            if (message == null || (message.getConversation().getPeer().equals(conversation.getPeer()) &&
                    message.getConversation().getType() == conversation.getType())) {
                //刷新ListVIew
                mBinding.list.showMessage(message);
                //设置已读
                readMessages(message);
            }
        } else if (observable instanceof RefreshEvent) {
            // A refresh drops the shown messages and reloads the first page from local storage.
            mBinding.list.clearAllMessage();
            getMessage(null);
        } else if(observable instanceof ContactEvent){
            // The cast picks the single-message overload of showMessage, so a contact change only
            // redraws the current list.
            mBinding.list.showMessage((TIMMessage) null);
        } else if(observable instanceof  GroupEvent&&view instanceof ChatActivity&&data instanceof GroupEvent.NotifyCmd){
            //群聊被解散
            GroupEvent.NotifyCmd cmd = (GroupEvent.NotifyCmd) data;
            // The activity finishes only when a DEL notice names this conversation's peer; other
            // notices, and views that are not a ChatActivity, are ignored.
            if(cmd.type == GroupEvent.NotifyType.DEL && conversation.getPeer().equals(cmd.data)){
                ((ChatActivity)view).finish();
            }
        }
    }

    /**
     * 获取消息(分页获取)
     * @param message 最后一条消息
     */
    public void getMessage(TIMMessage message) {
        // A call made while a page is loading is dropped, not queued, so loads never overlap.
        if (isGetingMessage) {
            return;
        }
        isGetingMessage = true;
        // start() and refresh pass null for the first page; a non-null message asks for the page
        // relative to that message.
        conversation.getLocalMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                //错误码code列表请参见错误码表
                isGetingMessage = false;
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                //获取消息成功
                isGetingMessage = false;
                mBinding.list.showMessage(msgs);
            }
        });
    }

    /**
     * 设置为已读
     * @param message 消息
     */
    public void readMessages(TIMMessage message) {
        // No callback is passed, so a failure to mark messages read is not reported.
        conversation.setReadMessage(message, null);
    }

    /**
     * 保存草稿
     * @param message 草稿
     */
    public void saveDraft(TIMMessage message) {
        //更新为空草稿
        conversation.setDraft(null);
        // The old draft is cleared first, so a null or empty message leaves the conversation with
        // no draft rather than the previous one.
        if (message == null || message.getElementCount() <= 0) {
            //message为空
            return;
        }
        TIMMessageDraft draft = new TIMMessageDraft();
        // Copies the elements by index into a new draft, keeping their order.
        for (int i = 0; i < message.getElementCount(); ++i) {
            draft.addElem(message.getElement(i));
        }
        conversation.setDraft(draft);
    }

    /**
     * 转发消息
     * @param timMessage 消息
     * @param identify 接收者
     * @param timConversationType 会话类型
     * @param groupName 群名称
     */
    public void forwardMessage(final TIMMessage timMessage, final String identify, final TIMConversationType timConversationType, String groupName) {
        // C2C targets are first imported by login name through the backend; the handler gets what
        // == 1 on a non-empty reply and 0 otherwise.
        if (timConversationType == TIMConversationType.C2C) {
            importUser(identify, new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    if (msg.what == 1) {
                        ChatViewModel.this.sendMessage(timMessage, identify, timConversationType);
                    } else {
                        MyToast.show(MainApplication.getInstance().getFrontActivity(), R.string.warning_chat_message_forward_fail);
                    }
                }
            });
        } else if (timConversationType == TIMConversationType.Group) {
            // groupName must be non-null here. Names over 30 characters are cut to 27 plus "...",
            // so a 35-character name becomes 30 characters.
            GroupService.createGroup(identify, groupName.length() > 30 ? groupName.substring(0, 27) + "..." : groupName, "Public", null, new TIMValueCallBack<String>() {
                @Override
                public void onError(int i, final String s) {
                    // On error 10021 it joins the existing group instead, and sends only if the
                    // join handler gets what == 1.
                    if (10021 == i) {
                        GroupService.joinGroup(identify, "加班信息", new Handler() {
                            @Override
                            public void dispatchMessage(Message msg) {
                                super.dispatchMessage(msg);
                                if (msg.what == 1) {
                                    ChatViewModel.this.sendMessage(timMessage, identify, timConversationType);
                                } else {
                                    MyToast.show(MainApplication.getInstance().getFrontActivity(), R.string.warning_chat_message_forward_fail);
                                }
                            }
                        });
                    } else if (10025 == i) {
                        // On 10025 the owner change runs asynchronously and the send below starts
                        // without waiting; only a failed owner change shows the failure toast.
                        TIMGroupManager.getInstance().modifyGroupOwner(identify, "admin", new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                MyToast.show(MainApplication.getInstance().getFrontActivity(), R.string.warning_chat_message_forward_fail);
                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                        sendMessage(timMessage, identify, timConversationType);
                    } else {
                        MyToast.show(MainApplication.getInstance().getFrontActivity(), R.string.warning_chat_message_forward_fail);
                    }
                }

                @Override
                public void onSuccess(final String s) {
                    // After creation the message is sent first and the owner changed to admin
                    // afterwards; the outcome of the owner change is ignored.
                    sendMessage(timMessage, identify, timConversationType);
                    TIMGroupManager.getInstance().modifyGroupOwner(identify, "admin", new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
            });

        }
    }

    /**
     * Overloads the public sendMessage by argument count and sends on the target's conversation
     * rather than this screen's; it records no event, success posts null to MessageEvent, and both
     * outcomes show a toast.
     */
    private void sendMessage(TIMMessage timMessage, String identify, TIMConversationType timConversationType) {
        ConversationEvent.getInstance().getConversation(identify, timConversationType).sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                MyToast.show(MainApplication.getInstance().getFrontActivity(), R.string.warning_chat_message_forward_fail);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                MessageEvent.getInstance().onNewMessage(null);

                MyToast.show(MainApplication.getInstance().getFrontActivity(), R.string.warning_chat_message_forward_success);
            }
        });
    }

    /**
     * Static, so it can be used without a view model; with a null handler the result is dropped.
     */
    public static void importUser(String loginName, final Handler handler) {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET,
                URLConstants.BACKEND_SERVICE_HOST + "/apns/singleAccountImport?loginName=" + loginName,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (handler == null) {
                            return;
                        }

                        // Any non-empty body counts as success; the body is not parsed.
                        if (TextUtils.isEmpty(responseInfo.result)) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
    }

    /**
     * Type 1 only notifies MessageEvent; type 2 resends the wrapped TIMMessage through sendMessage
     * and then notifies; every type, including unknown ones, is then passed on to the list's
     * optionMessage.
     */
    public void optionMessage(int type, cn.ralrobex.chat.model.message.Message message) {
        switch (type) {
            case 1:
                MessageEvent.getInstance().notifyUpdate();
                break;
            case 2:
                sendMessage(message.getMessage());
                MessageEvent.getInstance().notifyUpdate();
                break;
        }
        mBinding.list.optionMessage(type,message);
    }
}
