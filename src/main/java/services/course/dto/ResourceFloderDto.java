/*
 * Models a folder tree: each folder has an id, a title, its parent's id and a list of child
 * folders of the same type.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;

/** A folder of the course resources, with its sub folders. */
public class ResourceFloderDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private int parentId;
    /**
     * No default, so a folder whose children were never set returns null from getSon rather than
     * an empty list.
     */
    private ArrayList<ResourceFloderDto> son;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public ArrayList<ResourceFloderDto> getSon() {
        return son;
    }

    public void setSon(ArrayList<ResourceFloderDto> son) {
        this.son = son;
    }

}
