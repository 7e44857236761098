/*
 * Holds the query values for the activity list requests. All fields are simple values with
 * pass-through accessors. The ints start at 0, keyword starts null and status starts at -1, so a
 * caller must set pageNum and pageSize itself.
 */
package services.activity.model;

import java.io.Serializable;

/** Query of the activity lists. */
public class ActivityRequestModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int ocId;
    /**
     * pageNum and pageSize have no defaults besides 0, and nothing checks them.
     */
    private int pageNum;
    private int pageSize;
    private int userId;
    private int classId;
    private int type;
    private String keyword;
    /**
     * isExist is an int flag that is stored as given.
     */
    private int isExist;
    /** The homework list's time status: -1 all (its first tab, shown at the start), 0 not begun, 1 running, 2 ended. */
    public int status = -1;
    /**
     * personStatus and homeworkType are public and also have accessors, so direct writes and
     * setter calls change the same value.
     */
    public int personStatus;
    public int homeworkType;

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public int getStatus() {
        return status;
    }

    /**
     * setStatus does not check its range. A value outside -1 to 2 is kept and sent as it is.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getPersonStatus() {
        return personStatus;
    }

    public void setPersonStatus(int personStatus) {
        this.personStatus = personStatus;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }

}
