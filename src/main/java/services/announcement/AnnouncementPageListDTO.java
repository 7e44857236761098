/*
 * A page of announcements. It has pn, ps and total like ActivityModelDto but does not extend it,
 * and the entries are in announcementList, which is null until set.
 */
package services.announcement;

import java.io.Serializable;
import java.util.List;

/** A page of announcements. */
public class AnnouncementPageListDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pn;
    private int ps;
    private int total;
    /**
     * This list is called announcementList, not list.
     */
    private List<AnnouncementDTO> announcementList;

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AnnouncementDTO> getAnnouncementList() {
        return announcementList;
    }

    public void setAnnouncementList(List<AnnouncementDTO> announcementList) {
        this.announcementList = announcementList;
    }

}
