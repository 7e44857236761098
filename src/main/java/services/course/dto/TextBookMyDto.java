/*
 * Extends TextBookDto with a course name, a course type, an associated flag held as an int, and a
 * long limit, so info() on an instance includes these fields as well.
 */
package services.course.dto;

/** A textbook the user activated; limit: end of validity (epoch ms); associated 1: linked to classes. */
public class TextBookMyDto extends TextBookDto {

    private static final long serialVersionUID = 1L;

    /**
     * Separate from the inherited name; the two are set independently.
     */
    private String courseName;
    private int courseType;
    private int associated;
    /**
     * Declared here, not in TextBookDto, so only this subclass and TextBookStuDto each carry their
     * own limit.
     */
    private long limit;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getAssociated() {
        return associated;
    }

    public void setAssociated(int associated) {
        this.associated = associated;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

}
