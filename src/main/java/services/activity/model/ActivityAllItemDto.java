/*
 * One entry of ActivityAllDto's list, built on ActivityModelItemDto. Every kind of activity uses
 * this one shape, so a field a kind does not use keeps its default: 0 for numbers, null for
 * strings and classes. The getters and setters pass values through with no checks or conversions.
 */
package services.activity.model;

import java.util.List;

/** One entry of the all-activities list; relationType tells its kind (1-3, 10, 11 classroom, 4-6 homework, 7 live, 9 discussion). */
public class ActivityAllItemDto extends ActivityModelItemDto {

    private static final long serialVersionUID = 1L;

    /**
     * relationType picks the kind, using the codes in the class comment. Nothing here checks that
     * the value is one of them.
     */
    private int relationType;
    /**
     * relationId is a plain int kept next to relationType; the two are not linked by any code in
     * this class.
     */
    private int relationId;
    private String publisher;
    private String title;
    private int status;
    private int publishStatus;
    private int scoreType;
    /**
     * startDate, endDate and createDate are held as longs as received, with no check that the
     * start comes before the end.
     */
    private long startDate;
    private long endDate;
    private long createDate;
    private int flag;
    /**
     * roomId is kept as a String, while relationId is an int.
     */
    private String roomId;
    /**
     * classes has no initial value, so it stays null until set, and callers must check for null
     * before they loop over it.
     */
    private List<String> classes;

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

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<String> getClasses() {
        return classes;
    }

    public void setClasses(List<String> classes) {
        this.classes = classes;
    }

}
