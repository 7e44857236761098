/*
 * Holds one page of a resource listing: the page number and size, the total and the items on the
 * page.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of course resources. */
public class CourseResourceDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * Has no default, so getList returns null until setList is called; nothing here checks its
     * size against pageSize or total.
     */
    private ArrayList<CourseResourceItemDto> list;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<CourseResourceItemDto> getList() {
        return list;
    }

    public void setList(ArrayList<CourseResourceItemDto> list) {
        this.list = list;
    }

}
