/*
 * A plain data holder for one stored system notification, mapped by the xUtils database annotation
 * to the table u_sysNotify_tab. It has no logic: each field is read and written only through its
 * getter and setter pair.
 */
package cn.ralrobex.table;

import java.util.Date;

import xutils.db.annotation.Table;

/**
 * A system notification received by push and kept in the user's database; id is the generated key.
 */
@Table(name = "u_sysNotify_tab")
public class SysNotify {
    private int id;
    private String title;
    private String contentID;
    /**
     * Two time values are kept side by side, notifyDate as a Date and createTime as a long.
     * Nothing here links them, so each has to be set on its own.
     */
    private Date notifyDate;
    private String content;
    private String openUrl;
    /**
     * type and operation are bare ints with no allowed values defined in this class. Both stay 0
     * until a setter is called.
     */
    private int type;
    private int operation;
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public Date getNotifyDate() {
        return notifyDate;
    }

    public void setNotifyDate(Date notifyDate) {
        this.notifyDate = notifyDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
