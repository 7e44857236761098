/*
 * Wraps one page of CourseModel items together with pn, ps and total.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of courses. */
public class CourseModelDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pn;
    private int ps;
    /**
     * Stored as given; nothing here checks it against the size of courseList.
     */
    private int total;
    /**
     * Starts as an empty list, so it is null only if setCourseList(null) is called.
     */
    private List<CourseModel> courseList = new ArrayList<>();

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

    public List<CourseModel> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseModel> courseList) {
        this.courseList = courseList;
    }

}
