/*
 * One body serves both creating and renaming a folder: id, name, course id, parent folder and
 * share mode.
 */
package services.course.dto;

import java.io.Serializable;

/** Body of creating or renaming a folder. */
public class CreateResourceDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0; the class itself does not tell create from rename.
     */
    private int id;
    private String name;
    /**
     * Spelled ocid with a lower-case d, unlike ocId in ResourcePermitDto and CourseResouceMoveDto,
     * so its accessors are getOcid and setOcid.
     */
    private int ocid;
    private int parentId;
    private int share;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOcid() {
        return ocid;
    }

    public void setOcid(int ocid) {
        this.ocid = ocid;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

}
