/*
 * Holds a class's own id, name, cover and teachers, plus a separate classId field.
 */
package services.course.dto;

import java.io.Serializable;

/** A class that learns a course with a textbook. */
public class CourseClassModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id and name are public and also have accessors; classId is a different field from id.
     */
    public int id;
    public String name;
    private int classId;
    private String cover;
    /**
     * All teachers are held in one string, not as a list.
     */
    private String teachers;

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

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTeachers() {
        return teachers;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }

}
