/*
 * Relay that turns message events into conversation events and hands out TIMConversation objects.
 * Its single instance subscribes to MessageEvent when constructed. When MessageEvent notifies,
 * observers here receive the message's conversation if the argument is a TIMMessage, and no
 * argument otherwise. Lookups go to TIMManager, and group lookups also fill in a missing peer.
 */
package tencent.im.event;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Observable;
import java.util.Observer;

public class ConversationEvent extends Observable implements Observer {
    /**
     * Created at class load, so the MessageEvent subscription exists as soon as the class is first
     * used.
     */
    private final static ConversationEvent conversationEvent = new ConversationEvent();

    private ConversationEvent() {
        MessageEvent.getInstance().addObserver(this);
    }

    public static ConversationEvent getInstance() {
        return conversationEvent;
    }

    private TIMConversation getConversation(TIMConversationType type, String id) {
        return TIMManager.getInstance().getConversation(type, id);
    }

    /**
     * If the SDK's conversation has an empty peer, its setPeer method is invoked reflectively with
     * id; reflection failures are only printed, and the lookup still returns.
     */
    public TIMConversation getGroupConversation(String id) {
        TIMConversation conversation = getConversation(TIMConversationType.Group, id);
        String peer = conversation.getPeer();
        if (TextUtils.isEmpty(peer)) {
            // The SDK may return a conversation without a peer; set it via reflection
            try {
                Method method = conversation.getClass().getDeclaredMethod("setPeer", String.class);
                method.setAccessible(true);
                method.invoke(conversation, id);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Fetched again after the possible setPeer call, so the caller gets whatever the manager
        // now returns for this id.
        conversation = getConversation(TIMConversationType.Group, id);
        return conversation;
    }

    /**
     * Dispatches by type: C2C and Group go through their own methods, so group lookups get the
     * peer repair; any other type goes straight to TIMManager.
     */
    public TIMConversation getConversation(String id, TIMConversationType type) {
        if (type == TIMConversationType.C2C) {
            return getUserConversation(id);
        } else if (type == TIMConversationType.Group) {
            return getGroupConversation(id);
        } else {
            return getConversation(type, id);
        }
    }

    public TIMConversation getUserConversation(String identify) {
        return getConversation(TIMConversationType.C2C, identify);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications from other Observables are ignored; setChanged is required because
        // notifyObservers does nothing without it.
        if (o instanceof MessageEvent) {
            setChanged();
            if (arg instanceof TIMMessage) {
                notifyObservers(((TIMMessage) arg).getConversation());
            } else {
                notifyObservers();
            }
        }
    }
}
