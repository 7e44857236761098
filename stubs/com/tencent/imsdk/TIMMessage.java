// Stand-in for the Tencent IM SDK (in-memory, one process): a message made of elements.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong();

    private final List<TIMElem> elems = new ArrayList<>();
    private String msgId = String.valueOf(SEQ.incrementAndGet());
    TIMConversation conversation;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private String sender = "";
    private String senderNickname = "";
    private long timestamp = System.currentTimeMillis() / 1000;
    private boolean read;

    /** Returns 0 when added. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    /** Takes the elements of another message, for forwarding it as a new one. */
    public boolean copyFrom(TIMMessage src) {
        if (src == null) {
            return false;
        }
        elems.clear();
        elems.addAll(src.elems);
        return true;
    }

    public String getMsgId() {
        return msgId;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMMessageStatus status() {
        return status;
    }

    /** Deletes the message from its conversation's local history. */
    public boolean remove() {
        if (conversation != null) {
            conversation.removeMessage(this);
        }
        status = TIMMessageStatus.HasDeleted;
        return true;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname == null ? "" : senderNickname;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        String user = TIMManager.getInstance().getLoginUser();
        return !user.isEmpty() && user.equals(sender);
    }

    public boolean isRead() {
        return read || isSelf();
    }

    void markSent(TIMConversation conversation, String sender) {
        this.conversation = conversation;
        this.sender = sender;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.status = TIMMessageStatus.SendSucc;
        this.read = true;
    }

    /** The receiver's copy of a sent message: same parts, sender and time, not yet read. */
    TIMMessage receivedCopy() {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.sender = sender;
        copy.senderNickname = senderNickname;
        copy.timestamp = timestamp;
        copy.status = TIMMessageStatus.SendSucc;
        return copy;
    }

    void setRead() {
        read = true;
    }
}
