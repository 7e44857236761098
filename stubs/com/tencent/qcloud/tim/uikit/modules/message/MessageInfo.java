// Stand-in for Tencent's TUIKit chat UI kit: a message the input bar hands over to be sent (text only here).
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {
    private Object extra;

    /** The text of a text message. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
