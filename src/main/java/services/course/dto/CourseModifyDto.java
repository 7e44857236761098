/*
 * Carries the id of the course to change together with its new name, cover and academy, and a
 * flag. The fields match CreateCourseVO apart from the id here and the type there.
 */
package services.course.dto;

import java.io.Serializable;

/** Body of changing a course. */
public class CourseModifyDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Names the course to change; it defaults to 0 when the sender leaves it out.
     */
    private int id;
    private String name;
    private String cover;
    private int academyId;
    private String academyName;
    /**
     * Only stored and returned here; it starts false, and no code in this class acts on it.
     */
    private boolean ignoreSameName;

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
