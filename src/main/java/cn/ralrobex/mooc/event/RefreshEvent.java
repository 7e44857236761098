/*
 * Plain message object identified by a string type, with an optional msg and an untyped tag that
 * no constructor sets.
 */
package cn.ralrobex.mooc.event;

/**
 * @describe 界面刷新事件
 */

public class RefreshEvent {
    public static final String TYPE_STOP_MEDIA_PROJECTION = "TYPE_STOP_MEDIA_PROJECTION";
    public String type;
    public String msg;
    public Object tag;

    public RefreshEvent(String type) {
        this.type = type;
    }

    public RefreshEvent(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
