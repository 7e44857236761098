// Stand-in for the Tencent IM SDK (in-memory, one process): listener for messages arriving in this process.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true when the listener consumed the messages, so later listeners do not get them. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
