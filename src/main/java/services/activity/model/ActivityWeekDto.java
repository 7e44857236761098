/*
 * The activities of this week on a course home. They come in three lists plus a separate allCount.
 * The other and mini course lists hold OtherActivityDTOListBean entries. The course list holds
 * CourseActivityDTOListBean entries, and their compareTo puts the latest start date first when the
 * list is sorted.
 */
package services.activity.model;

import java.io.Serializable;
import java.util.List;

/** The activities of this week on a course home. */
public class ActivityWeekDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * allCount is stored as received and not worked out from the list sizes, so it can differ from
     * their sum.
     */
    private int allCount;
    private List<OtherActivityDTOListBean> otherActivityDTOList;
    private List<CourseActivityDTOListBean> courseActivityDTOList;
    /**
     * The mini course list uses the same entry type as the other-activity list, not
     * CourseActivityDTOListBean, so it has no natural order.
     */
    private List<OtherActivityDTOListBean> miniCourseActivityDTOList;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public List<OtherActivityDTOListBean> getOtherActivityDTOList() {
        return otherActivityDTOList;
    }

    public void setOtherActivityDTOList(List<OtherActivityDTOListBean> otherActivityDTOList) {
        this.otherActivityDTOList = otherActivityDTOList;
    }

    public List<CourseActivityDTOListBean> getCourseActivityDTOList() {
        return courseActivityDTOList;
    }

    public void setCourseActivityDTOList(List<CourseActivityDTOListBean> courseActivityDTOList) {
        this.courseActivityDTOList = courseActivityDTOList;
    }

    public List<OtherActivityDTOListBean> getMiniCourseActivityDTOList() {
        return miniCourseActivityDTOList;
    }

    public void setMiniCourseActivityDTOList(List<OtherActivityDTOListBean> miniCourseActivityDTOList) {
        this.miniCourseActivityDTOList = miniCourseActivityDTOList;
    }

}
