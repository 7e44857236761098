/*
 * Holds the id, title and cover of one course in a list.
 */
package services.course.dto;

import java.io.Serializable;

/** A course in the class course list. */
public class CourseListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * This class uses title where CourseModel uses name, so the two are not interchangeable.
     */
    private String title;
    private String cover;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

}
