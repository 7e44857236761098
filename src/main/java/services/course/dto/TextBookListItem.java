/*
 * Describes one textbook that can be offered for a course: a long course id, a name, an int
 * creator and a selected flag that starts out false.
 */
package services.course.dto;

import java.io.Serializable;

/** A textbook that can be added to a course. */
public class TextBookListItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private long courseId;
    private String name;
    /**
     * Public as well as having a getter and setter, so code can change it either way.
     */
    public int creator;
    private boolean selected;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
