/*
 * Holds the query values for course resource lists. It has the course, page, user and keyword
 * fields of ActivityRequestModel, but parentId takes the place of classId and there are no status
 * fields. The ints start at 0 and keyword starts null, and the setters store values without
 * checks.
 */
package services.activity.model;

import java.io.Serializable;

/** Query of the course resource lists. */
public class ResourceRequestModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int ocId;
    private int pageNum;
    private int pageSize;
    private int userId;
    /**
     * parentId is a plain int that defaults to 0 when it is not set.
     */
    private int parentId;
    private int type;
    private String keyword;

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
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

}
