/*
 * The newest announcement of a course. It has the same fields as AnnouncementDTO except read, and
 * its accessors pass values through unchanged.
 */
package services.announcement;

import java.io.Serializable;

/** The newest announcement of a course. */
public class AnnDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int announcementId;
    private String subject;
    private String content;
    /**
     * createDate is a long stored as received.
     */
    private long createDate;

    public int getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

}
