package cn.ralrobex.mooc.activity.course.note.model;

import java.io.Serializable;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/**
 * A note written on a page of a course (course, lesson, section, page), kept per account.
 */
@Table(name = "f_course_note_tab")
public class NoteModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id(column = "id")
    private int id;
    private int courseId;
    private int lessonId;
    private int sectionId;
    private int pageId;
    /** The text of the note. */
    private String note;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
