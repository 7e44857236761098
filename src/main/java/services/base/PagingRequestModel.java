/*
 * The values of a paged list query: course, class, type, keyword, page number and page size. The
 * ints start at 0 and keyword starts null, and no setter checks its input, so a caller must set
 * the paging values itself.
 */
package services.base;

import java.io.Serializable;

/** Paged list query: course, class, type, keyword, page number and size. */
public class PagingRequestModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int ocId;
    private int classId;
    private int type;
    private String keyword;
    private int pageNum;
    private int pageSize;

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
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

}
