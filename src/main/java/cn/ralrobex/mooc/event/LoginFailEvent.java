package cn.ralrobex.mooc.event;

/**
 * Posted on the EventBus when the server refuses the login, e.g. tag "TOKEN_OUT_OF_DATE" when the
 * token has expired; msg is the text to show.
 */
public class LoginFailEvent {
    private String tag;
    private String msg;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
