/*
 * Holds a chapter's study state, start and end dates and a hide flag, with one helper for the
 * flag.
 */
package services.course.dto;

import java.io.Serializable;

/** Study plan of a chapter. studyState: 1 in time, 2 out of date, 3 not started; hide 1: not shown. */
public class PlanStateBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int studyState;
    private long startDate;
    /**
     * Both dates are longs, with no check that the end comes after the start.
     */
    private long endDate;
    private int hide;

    /**
     * True only for 1, so 0, the default, or any other value means shown.
     */
    public boolean needHide() {
        return hide == 1;
    }

    public int getStudyState() {
        return studyState;
    }

    public void setStudyState(int studyState) {
        this.studyState = studyState;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

}
