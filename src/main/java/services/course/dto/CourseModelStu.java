/*
 * Holds, on top of the shared course fields of CourseModel, the class the student is in, the join
 * status and the teacher's name, with plain getters and setters and no checks.
 */
package services.course.dto;

/** A course a student takes in a class; status 0: waiting for approval, 1: joined. */
public class CourseModelStu extends CourseModel {

    private static final long serialVersionUID = 1L;

    private int classId;
    /**
     * A plain int with no check, so any value is stored as given; a new instance starts at 0, the
     * waiting state.
     */
    private int status;
    private String teacherName;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

}
