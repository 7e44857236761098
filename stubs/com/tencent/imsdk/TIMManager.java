// Stand-in for the Tencent IM SDK (in-memory, one process): login and each user's conversations, kept as the IM server keeps them; no network.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;

    private static final TIMManager INSTANCE = new TIMManager();

    /** Each user's conversations, by "type/peer", across logins (the server's copy). */
    private final Map<String, Map<String, TIMConversation>> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser = "";
    private Handler handler;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Without an IM server the sig cannot be checked; any non-empty identifier and sig log in. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> { if (cb != null) cb.onError(ERR_INVALID_PARAMETERS, "identifier or sig empty"); });
            return;
        }
        loginUser = identifier;
        post(() -> { if (cb != null) cb.onSuccess(); });
    }

    public void logout(TIMCallBack cb) {
        loginUser = "";
        post(() -> { if (cb != null) cb.onSuccess(); });
    }

    /** The logged-in identifier, empty when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversationOf(loginUser, type, peer);
    }

    /** The user's conversation with the peer, made when first needed. */
    TIMConversation conversationOf(String user, TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        synchronized (conversations) {
            Map<String, TIMConversation> mine = conversations.computeIfAbsent(user, u -> new LinkedHashMap<>());
            TIMConversation c = mine.get(key);
            if (c == null) {
                c = new TIMConversation(type, peer);
                mine.put(key, c);
            }
            return c;
        }
    }

    /** The server hands a sent message to the other side: the C2C peer, or each other member of the group. */
    void deliver(TIMMessage msg, TIMConversation from, String sender) {
        List<String> receivers = new ArrayList<>();
        if (from.getType() == TIMConversationType.C2C) {
            receivers.add(from.getPeer());
        } else if (from.getType() == TIMConversationType.Group) {
            receivers.addAll(TIMGroupManager.getInstance().members(from.getPeer()));
        }
        for (String user : receivers) {
            if (user.equals(sender)) continue;
            TIMConversation to = conversationOf(user, from.getType(), from.getType() == TIMConversationType.C2C ? sender : from.getPeer());
            to.receive(msg.receivedCopy());
        }
    }

    /** Conversations that hold at least one message. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        synchronized (conversations) {
            for (TIMConversation c : conversations.getOrDefault(loginUser, new LinkedHashMap<>()).values()) {
                if (!c.isEmpty()) list.add(c);
            }
        }
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        synchronized (conversations) {
            return conversations.getOrDefault(loginUser, new LinkedHashMap<>()).remove(type + "/" + peer) != null;
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** A message sent in this process reaches the listeners of this process. */
    void dispatch(TIMMessage msg) {
        List<TIMMessage> msgs = new ArrayList<>();
        msgs.add(msg);
        for (TIMMessageListener l : listeners) {
            if (l.onNewMessages(msgs)) break;
        }
    }

    /** Callbacks arrive on the main thread, as with the real SDK. */
    synchronized void post(Runnable r) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }
}
