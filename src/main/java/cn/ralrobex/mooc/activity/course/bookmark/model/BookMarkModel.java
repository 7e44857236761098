package cn.ralrobex.mooc.activity.course.bookmark.model;

import java.io.Serializable;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/**
 * A bookmark on a page of a course (course, lesson, section, page), kept per account.
 */
@Table(name = "f_course_bookmark_tab")
public class BookMarkModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id(column = "id")
    private int id;
    private int courseId;
    private int lessonId;
    private int sectionId;
    private int pageId;
    /** 0 until sent to the server, then 1. */
    private int sync;
    /** When it was made or last changed, in milliseconds. */
    private long date;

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

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
