/*
 * Carries the values for a new course: name, cover, type, academy and a flag. These are the same
 * fields as CourseModifyDto, but with a type and without an id.
 */
package services.course.dto;

import java.io.Serializable;

/** Body of creating a course. */
public class CreateCourseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String cover;
    /**
     * A plain int with no range check; a body that omits it leaves 0.
     */
    private int type;
    private int academyId;
    private String academyName;
    /**
     * Starts false and is only stored here; no code in this class reads it.
     */
    private boolean ignoreSameName;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAcademyId() {
        return academyId;
    }

    public void setAcademyId(int academyId) {
        this.academyId = academyId;
    }

    public String getAcademyName() {
        return academyName;
    }

    public void setAcademyName(String academyName) {
        this.academyName = academyName;
    }

    public boolean isIgnoreSameName() {
        return ignoreSameName;
    }

    public void setIgnoreSameName(boolean ignoreSameName) {
        this.ignoreSameName = ignoreSameName;
    }

}
