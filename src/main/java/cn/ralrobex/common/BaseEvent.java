package cn.ralrobex.common;

/**
 * An event that carries a string tag and any payload; getTag returns "" instead of null, so
 * callers can compare tags without null checks.
 */
public class BaseEvent {
    private String tag;
    private Object obj;

    public String getTag() {
        if (tag == null)
            return "";
        return tag;
    }

    public Object getObj() {
        return obj;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
