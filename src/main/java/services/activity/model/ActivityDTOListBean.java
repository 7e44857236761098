/*
 * Shared fields of one activity entry in a week, such as status, time span, title, classes, flag
 * and scoreTitle. CourseActivityDTOListBean extends it and sorts by the startDate held here.
 */
package services.activity.model;

import java.io.Serializable;

/** Base of the activity entries of a week. */
public class ActivityDTOListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int status;
    /**
     * CourseActivityDTOListBean.compareTo reads startDate to put the latest activity first, so
     * this value sets the sort order.
     */
    private long startDate;
    private long endDate;
    private String title;
    /**
     * classes is an array of strings here, but a List<String> in ActivityAllItemDto and
     * HomeWorkModel.
     */
    private String[] classes;
    private int flag;
    /**
     * scoreTitle is public and also has a getter and setter; both reach the same int.
     */
    public int scoreTitle;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getClasses() {
        return classes;
    }

    public void setClasses(String[] classes) {
        this.classes = classes;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getScoreTitle() {
        return scoreTitle;
    }

    public void setScoreTitle(int scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

}
