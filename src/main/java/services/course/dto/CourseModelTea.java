/*
 * Extends CourseModel with the teacher's permission group, the academy, class and user counts, the
 * creator and an entered flag. Two helpers turn the permission group into role tests, and the rest
 * are plain accessors.
 */
package services.course.dto;

/** A course a teacher teaches. permissionGroupId: 1 admin (manages the course), 2 teacher, 3 assistant. */
public class CourseModelTea extends CourseModel {

    private static final long serialVersionUID = 1L;

    /**
     * Read by isAdmin and isAssistant. A new instance holds 0, for which both return false, and
     * there is no isTeacher test here as there is in CourseRoleDto.
     */
    private int permissionGroupId;
    private int academyId;
    private String academyName;
    private boolean entered;
    private int classCount;
    private int userCount;
    private int creator;

    /**
     * True only for group 1; for example a value of 2 or 3 gives false.
     */
    public boolean isAdmin() {
        return permissionGroupId == 1;
    }

    public boolean isAssistant() {
        return permissionGroupId == 3;
    }

    public int getPermissionGroupId() {
        return permissionGroupId;
    }

    public void setPermissionGroupId(int permissionGroupId) {
        this.permissionGroupId = permissionGroupId;
    }

    public int getAcademyId() {
        return academyId;
    }

    public void setAcademyId(int academyId) {
        this.academyId = academyId;
    }

    public String getAcademyName() {
        return academyName;
    }

    public void setAcademyName(String academyName) {
        this.academyName = academyName;
    }

    public boolean isEntered() {
        return entered;
    }

    public void setEntered(boolean entered) {
        this.entered = entered;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

}
