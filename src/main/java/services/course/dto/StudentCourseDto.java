/*
 * Describes one course entry as a serializable bean of plain strings, covering ids, display name,
 * cover image, total duration and learning progress. Values pass through the setters unchanged,
 * and nothing here checks or converts them.
 */
package services.course.dto;

import java.io.Serializable;

/** A course on the study tab. */
public class StudentCourseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * A separate string from id; the two are set independently and nothing here ties one to the
     * other.
     */
    private String activityId;
    private String name;
    private String cover;
    /**
     * Duration and progress stay strings in whatever form the source supplies; nothing here parses
     * them, so any arithmetic needs its own conversion.
     */
    private String totalDuration;
    private String learnProgress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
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

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getLearnProgress() {
        return learnProgress;
    }

    public void setLearnProgress(String learnProgress) {
        this.learnProgress = learnProgress;
    }

}
