// Stand-in for the Tencent IM SDK (in-memory, one process): one part of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
