package tencent.im.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * Tells its observers about messages: each incoming IM message, each message this app sends
 * (onNewMessage), and a plain refresh (notifyUpdate or onNewMessage(null)).
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static volatile MessageEvent instance;

    private MessageEvent() {
        //注册消息监听器
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Incoming messages from the IM SDK, one notification each. Messages this user sent are
     * skipped: the sender already reported them through onNewMessage. Returns false so other
     * listeners still get them.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            if (!item.isSelf()) {
                onNewMessage(item);
            }
        }
        return false;
    }

    /**
     * Observers get the message, or null meaning "refresh".
     */
    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }

    /**
     * 主动通知新消息
     */
    public void notifyUpdate() {
        setChanged();
        notifyObservers();
    }
}
