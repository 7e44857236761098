/*
 * Describes one textbook with its ids, display text, type, flags and last study time, and can turn
 * itself into JSON through fastjson. info() serializes the runtime object, so when it is called on
 * a TextBookMyDto or TextBookStuDto, the subclass fields appear in the output as well. fastjson
 * reads properties through the getters, so adding, renaming or removing a getter changes the JSON
 * these pages receive.
 */
package services.course.dto;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;

/** A textbook (courseware) of a course. type 4: zip course. */
public class TextBookDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int courseId;
    private String name;
    private int type;
    private String cover;
    private String author;
    private String copyright;
    private String description;
    /**
     * Held as a string, not a boolean, so its values are whatever text the source sends.
     */
    private String needapprove;
    /**
     * Set independently of type; nothing here keeps this flag in step with type 4.
     */
    private boolean zipCourse;
    private boolean iCourseClass;
    /**
     * A long that defaults to 0 when unset; this class gives it no unit.
     */
    private long lastStudyTime;

    /** The textbook as JSON, for the web pages. */
    public String info() {
        return JSON.toJSONString(this);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNeedapprove() {
        return needapprove;
    }

    public void setNeedapprove(String needapprove) {
        this.needapprove = needapprove;
    }

    public boolean isZipCourse() {
        return zipCourse;
    }

    public void setZipCourse(boolean zipCourse) {
        this.zipCourse = zipCourse;
    }

    public boolean isICourseClass() {
        return iCourseClass;
    }

    public void setICourseClass(boolean iCourseClass) {
        this.iCourseClass = iCourseClass;
    }

    public long getLastStudyTime() {
        return lastStudyTime;
    }

    public void setLastStudyTime(long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

}
