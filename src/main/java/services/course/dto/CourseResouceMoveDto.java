/*
 * Carries the course, the target folder and the ids of the resources to move.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Body of moving resources into a folder. */
public class CourseResouceMoveDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int ocId;
    private int parentId;
    /**
     * Starts as an empty list, so the getter returns a list rather than null unless the setter is
     * given null.
     */
    private List<Integer> contentIds = new ArrayList<>();

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<Integer> getContentIds() {
        return contentIds;
    }

    public void setContentIds(List<Integer> contentIds) {
        this.contentIds = contentIds;
    }

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }
}
