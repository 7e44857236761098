/*
 * Maps one page study record onto an xutils table, where id is the key column and every other
 * field is stored as a column. The values fall into groups: course, chapter, item and page ids
 * that locate the page; page-level answer time, completion, study time, score and status; and
 * item-level completion, time and score. Speaking, video and question details are kept as plain
 * strings that this class never parses. The record also carries a version number, a course type
 * and a flag for whether it has reached the server.
 */
package services.course.dto;

import java.io.Serializable;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/** Study record of a page of a textbook, as the course pages report it; stored per account by StudyRecordDtoDao (table s_studyrecorddto_tab). synced: already sent to the server. */
@Table(name = "s_studyrecorddto_tab")
public class StudyRecordDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike TextBook.id, this key carries no NoAutoIncrement mark, so the key follows the xutils
     * default for an int id.
     */
    @Id(column = "id")
    private int id;
    private int courseId;
    private int chapterId;
    private int itemId;
    private int pageId;
    /**
     * Answer time and study time are separate ints, and nothing here keeps either one within or
     * below the other.
     */
    private int pageAnswerTime;
    /**
     * An int rather than a boolean, so it can hold more than two states; this class gives no
     * meaning to any value.
     */
    private int pageComplete;
    private int pageStudyTime;
    private int pageScore;
    private int pageStatus;
    /**
     * The item-level fields sit on every page row, so several pages of one item can each carry
     * their own copy of them.
     */
    private int itemCompletionStatus;
    private int itemStudyTime;
    private int itemScore;
    /**
     * The speaks, videos and questions strings are stored and returned as text; any structure
     * inside them is the caller's to build and read.
     */
    private String speaks;
    private String videos;
    private String questions;
    /**
     * An int that defaults to 0 when never set; nothing here compares it with other records.
     */
    private int maxVersion;
    private int courseType;
    /**
     * Defaults to false, so a newly built record counts as unsent until setSynced(true) is called.
     */
    private boolean synced;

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

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getPageAnswerTime() {
        return pageAnswerTime;
    }

    public void setPageAnswerTime(int pageAnswerTime) {
        this.pageAnswerTime = pageAnswerTime;
    }

    public int getPageComplete() {
        return pageComplete;
    }

    public void setPageComplete(int pageComplete) {
        this.pageComplete = pageComplete;
    }

    public int getPageStudyTime() {
        return pageStudyTime;
    }

    public void setPageStudyTime(int pageStudyTime) {
        this.pageStudyTime = pageStudyTime;
    }

    public int getPageScore() {
        return pageScore;
    }

    public void setPageScore(int pageScore) {
        this.pageScore = pageScore;
    }

    public int getPageStatus() {
        return pageStatus;
    }

    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }

    public int getItemCompletionStatus() {
        return itemCompletionStatus;
    }

    public void setItemCompletionStatus(int itemCompletionStatus) {
        this.itemCompletionStatus = itemCompletionStatus;
    }

    public int getItemStudyTime() {
        return itemStudyTime;
    }

    public void setItemStudyTime(int itemStudyTime) {
        this.itemStudyTime = itemStudyTime;
    }

    public int getItemScore() {
        return itemScore;
    }

    public void setItemScore(int itemScore) {
        this.itemScore = itemScore;
    }

    public String getSpeaks() {
        return speaks;
    }

    public void setSpeaks(String speaks) {
        this.speaks = speaks;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public int getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

}
