/*
 * Carries one chapter's study time as a long, its score as a float and its completed share as a
 * float.
 */
package services.model;

import java.io.Serializable;

/** Study record of a chapter: time, score and share done (0-1). */
public class ChapterStudyRecordDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int chapterId;
    private long studyTime;
    private float score;
    /**
     * For example, 0.75 means three quarters done; nothing here clamps the value to 0-1, so
     * whatever is set is returned unchanged.
     */
    private float percentage;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

}
