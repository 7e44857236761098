/*
 * Carries the details of one class request as plain get/set fields, with Java serialization
 * support.
 */
package services.course.dto;

import java.io.Serializable;

/** A request to join or leave a class; status 0: waiting. */
public class ApplyUserDto implements Serializable {

    /**
     * A fixed id lets objects serialized before a compatible field change still be read.
     */
    private static final long serialVersionUID = 1L;

    private int classId;
    private String className;
    private int userID;
    private int status;
    /**
     * A String here, unlike the int sex of UserInfo, so the two values need converting before they
     * can be compared.
     */
    private String sex;
    private String headimage;
    private String name;
    /**
     * Public and also reachable through getJoinTime and setJoinTime; both access the same field.
     */
    public long joinTime;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

}
