// Stand-in for the Tencent IM SDK (in-memory, one process): state of a message.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
