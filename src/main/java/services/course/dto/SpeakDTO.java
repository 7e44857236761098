/*
 * Holds the spoken exercise of a page as a serializable bean: an int time and a list of
 * AudrespDTOListBean items, both stored exactly as given with no checks.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.List;

/** Spoken exercise of a page: minutes and items. */
public class SpeakDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int time;
    /**
     * Null until set; code walking the items must handle a missing list.
     */
    private List<AudrespDTOListBean> audresp;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<AudrespDTOListBean> getAudresp() {
        return audresp;
    }

    public void setAudresp(List<AudrespDTOListBean> audresp) {
        this.audresp = audresp;
    }

}
