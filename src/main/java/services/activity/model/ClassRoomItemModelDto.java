/*
 * Describes one classroom activity item on top of ActivityModelItemDto: its relation type and id,
 * title, time status, completion counts, class names, publish status and a score kept as text. The
 * int constants are the values expected in timeStatus, relationType and publishStatus. isDraft
 * tests publishStatus against the draft value, and getScore turns the stored score into a display
 * form.
 */
package services.activity.model;

import cn.ralrobex.mooc.util.StringUtil;

import java.util.List;

public class ClassRoomItemModelDto extends ActivityModelItemDto {
    /**
     * Values for timeStatus: 1 not started, 2 in progress, 3 ended.
     */
    public final static int TIME_STATUS_NOT_START = 1;
    public final static int TIME_STATUS_IN_PROGRESS = 2;
    public final static int TIME_STATUS_END = 3;
    /**
     * Values for relationType; nothing here checks that a value passed to setRelationType is one
     * of them.
     */
    public final static int RELATION_TYPE_ATTENDANCE = 1;
    public final static int RELATION_TYPE_VOTE = 2;
    public final static int RELATION_TYPE_ANSWER = 3;
    public final static int RELATION_TYPE_CHOOSE = 4;
    public final static int RELATION_TYPE_GRADE = 5;

    public final static int PUBLISH_STATUS_DRAFT = 1;

    public final static int PUBLISH_STATUS_PUBLISHED = 2;

    private String publisher;
    private int relationType;
    private int relationId;
    private String title;
    private String timeDisplay;
    private int timeStatus;
    private int completeCount;
    private int totalCount;
    private List<String> classes;
    /**
     * Separate from the inherited public _publishStatus; isDraft and these accessors use only this
     * field.
     */
    private int publishStatus;
    public int scoreType;
    private String score;

    public Integer personStatus;

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeDisplay() {
        return timeDisplay;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    public void setTimeDisplay(String timeDisplay) {
        this.timeDisplay = timeDisplay;
    }

    public int getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }

    /**
     * True only when publishStatus is 1; an unset publishStatus of 0 does not count as a draft.
     */
    public boolean isDraft() {
        return PUBLISH_STATUS_DRAFT == publishStatus;
    }
    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<String> getClasses() {
        return classes;
    }

    public void setClasses(List<String> classes) {
        this.classes = classes;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns "0" when StringUtil.isEmpty reports the score empty. If the text contains ".0",
     * everything from the last "." onward is cut, and the cut value is written back into score, so
     * later calls return it unchanged. For example "85.0" becomes "85", while "85.5" is returned
     * as is.
     */
    public String getScore() {
        if (StringUtil.isEmpty(score)) {
            return "0";
        } else {
            if (score.contains(".0"))
                score = score.substring(0, score.lastIndexOf("."));
        }
        return score;
    }
}
