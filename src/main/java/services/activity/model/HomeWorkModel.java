/*
 * One homework entry in HomeWorkModelDto's homeworkList, built on ActivityModelItemDto. The type
 * codes in the class comment (9, 8, 3) are not the relationType codes used in ActivityAllItemDto.
 */
package services.activity.model;

import java.util.List;

/** Homework list item; type 9 homework, 8 group homework, 3 test. */
public class HomeWorkModel extends ActivityModelItemDto {

    private static final long serialVersionUID = 1L;

    private int id;
    private int type;
    /**
     * The title field is called homeworkTitle here, where other list items use title.
     */
    private String homeworkTitle;
    private String publisher;
    private long endTime;
    private int flag;
    /**
     * peerReviewTime is public and also has a getter and setter, both for the same long.
     */
    public long peerReviewTime;
    /**
     * classes has no initial value and is null until set.
     */
    private List<String> classes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getPeerReviewTime() {
        return peerReviewTime;
    }

    public void setPeerReviewTime(long peerReviewTime) {
        this.peerReviewTime = peerReviewTime;
    }

    public List<String> getClasses() {
        return classes;
    }

    public void setClasses(List<String> classes) {
        this.classes = classes;
    }

}
