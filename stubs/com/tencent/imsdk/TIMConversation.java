// Stand-in for the Tencent IM SDK (in-memory, one process): a conversation whose history lives in memory.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private String peer;
    /** Oldest first. */
    private final List<TIMMessage> messages = new ArrayList<>();
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    @SuppressWarnings("unused") // set by reflection from the app when the peer is empty
    private void setPeer(String peer) {
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Stores the message in this conversation, then hands it to the process's message listeners. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        send(msg, cb, true);
    }

    /** Like sendMessage, but the message is not kept in the history. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        send(msg, cb, false);
    }

    private void send(TIMMessage msg, TIMValueCallBack<TIMMessage> cb, boolean store) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (msg != null) {
            msg.conversation = this;
        }
        if (user.isEmpty()) {
            manager.post(() -> { if (cb != null) cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"); });
            return;
        }
        if (msg == null || msg.getElementCount() == 0) {
            manager.post(() -> { if (cb != null) cb.onError(TIMManager.ERR_INVALID_PARAMETERS, "empty message"); });
            return;
        }
        msg.markSent(this, user);
        if (store) {
            synchronized (messages) {
                messages.add(msg);
            }
            manager.deliver(msg, this, user);
        }
        manager.post(() -> {
            if (cb != null) cb.onSuccess(msg);
            manager.dispatch(msg);
        });
    }

    /**
     * Up to count stored messages older than lastMsg (or the newest ones when lastMsg is null),
     * newest first.
     */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> page = new ArrayList<>();
        synchronized (messages) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) end = 0;
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(messages.get(i));
            }
        }
        TIMManager.getInstance().post(() -> { if (cb != null) cb.onSuccess(page); });
    }

    /** Marks every message up to lastMsg (all when null) read. */
    public void setReadMessage(TIMMessage lastMsg, TIMCallBack cb) {
        synchronized (messages) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg) + 1;
            for (int i = 0; i < end; i++) {
                messages.get(i).setRead();
            }
        }
        TIMManager.getInstance().post(() -> { if (cb != null) cb.onSuccess(); });
    }

    public long getUnreadMessageNum() {
        long n = 0;
        synchronized (messages) {
            for (TIMMessage m : messages) {
                if (!m.isRead()) n++;
            }
        }
        return n;
    }

    /** The newest stored message, or null when there is none. */
    public TIMMessage getLastMsg() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    /** A message from another user arrives (unread) in this conversation. */
    void receive(TIMMessage msg) {
        msg.conversation = this;
        synchronized (messages) {
            messages.add(msg);
        }
    }

    void removeMessage(TIMMessage msg) {
        synchronized (messages) {
            messages.remove(msg);
        }
    }

    boolean isEmpty() {
        synchronized (messages) {
            return messages.isEmpty();
        }
    }
}
