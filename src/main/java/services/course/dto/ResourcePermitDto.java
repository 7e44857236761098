/*
 * Carries the resource ids, the class ids, the course id and the share mode for one change of who
 * may see resources.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Body of setting who may see resources: the resource ids, the classes and the share mode. */
public class ResourcePermitDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both lists start empty, so their getters give a list rather than null unless a setter is
     * given null.
     */
    private List<Integer> ids = new ArrayList<>();
    /**
     * Holds a list despite the singular name.
     */
    private List<Integer> classId = new ArrayList<>();
    private int ocId;
    private int share;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public List<Integer> getClassId() {
        return classId;
    }

    public void setClassId(List<Integer> classId) {
        this.classId = classId;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }
}
