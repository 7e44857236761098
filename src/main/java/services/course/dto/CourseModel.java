/*
 * Holds a course's id, name, cover and publish status.
 */
package services.course.dto;

import java.io.Serializable;

/** A course (open course) in the lists; the server gives id, name, cover and publishStatus (3: ended). */
public class CourseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Public and also reachable through accessors; both access the same field.
     */
    public int id;
    public String name;
    private String cover;
    /**
     * Only 3 is named in the class comment; any other value is stored and returned unchanged.
     */
    private int publishStatus;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

}
