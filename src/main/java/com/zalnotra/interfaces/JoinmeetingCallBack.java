package com.zalnotra.interfaces;

/**
 * Receives the result code of a join attempt; LannoNia maps the codes to messages.
 */
public interface JoinmeetingCallBack {

    void callBack(int code);
}
