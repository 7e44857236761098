/*
 * One class of a course, as used in lists and filters and in TeachingTeamTeaDto's classes. It
 * holds an id, a name and a selected flag.
 */
package services.classes;

import java.io.Serializable;

/** A class of a course, as lists and filters show it. */
public class BaseClassDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int classId;
    private String className;
    /**
     * selected starts false and is changed only through setSelected.
     */
    private boolean selected;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
