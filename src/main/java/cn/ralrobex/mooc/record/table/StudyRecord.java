/*
 * Maps one study record row through xUtils annotations: @Table names the table and @Id marks id as
 * its key column. The other fields are plain ints with getters and setters: four ids that place a
 * page, then the score and completion of its section.
 */
package cn.ralrobex.mooc.record.table;

import java.io.Serializable;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/**
 * Row of s_studyrecord_tab: the study state of a page (course, lesson, section, page), with the
 * score and completion of its section, which SyncRecordDao copies onto every page of the section.
 */
@Table(name = "s_studyrecord_tab")
public class StudyRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key column "id", used to tell rows apart when they are saved and loaded.
     */
    @Id(column = "id")
    private int id;
    /**
     * Together with the next three ids, this places the record at a single page of the course.
     */
    private int courseID;
    private int lessonID;
    private int sectionID;
    private int pageID;
    /**
     * Belongs to the section rather than the page, so every page row of one section holds the same
     * value.
     */
    private int sectionScore;
    /**
     * An int rather than a boolean, so the column keeps whatever number is written to it.
     */
    private int sectionComplete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public int getLessonID() {
        return lessonID;
    }

    public void setLessonID(int lessonID) {
        this.lessonID = lessonID;
    }

    public int getSectionID() {
        return sectionID;
    }

    public void setSectionID(int sectionID) {
        this.sectionID = sectionID;
    }

    public int getPageID() {
        return pageID;
    }

    public void setPageID(int pageID) {
        this.pageID = pageID;
    }

    public int getSectionScore() {
        return sectionScore;
    }

    public void setSectionScore(int sectionScore) {
        this.sectionScore = sectionScore;
    }

    public int getSectionComplete() {
        return sectionComplete;
    }

    public void setSectionComplete(int sectionComplete) {
        this.sectionComplete = sectionComplete;
    }
}
