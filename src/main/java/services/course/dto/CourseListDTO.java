/*
 * Splits courses into two lists, campus and outside, using one bean type for both.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.List;

/** Courses of the school (campus) and from outside. */
public class CourseListDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Neither list has a default, so either one stays null until it is set.
     */
    private List<CourseListBean> campusList;
    private List<CourseListBean> outsideList;

    public List<CourseListBean> getCampusList() {
        return campusList;
    }

    public void setCampusList(List<CourseListBean> campusList) {
        this.campusList = campusList;
    }

    public List<CourseListBean> getOutsideList() {
        return outsideList;
    }

    public void setOutsideList(List<CourseListBean> outsideList) {
        this.outsideList = outsideList;
    }

}
