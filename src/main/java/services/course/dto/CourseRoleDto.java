/*
 * Holds the user's permission group in a course and turns it into three role tests.
 */
package services.course.dto;

import java.io.Serializable;

/** The user's role in a course, permissionGroupId as in CourseModelTea (1 admin, 2 teacher, 3 assistant). */
public class CourseRoleDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int permissionGroupId;

    /**
     * The three tests compare against 1, 2 and 3, so at most one is true; 0, the value of a new
     * instance, or any other number makes all three false.
     */
    public boolean isAdmin() {
        return permissionGroupId == 1;
    }

    public boolean isTeacher() {
        return permissionGroupId == 2;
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

}
