/*
 * Holds one discussion entry on top of DiscussItemModelDto: a float score, post and unread counts
 * for everyone and for the current user, participant and total numbers, class names joined in one
 * string, and a state. Every field is public and also has a getter and setter, so both styles of
 * access reach the same value.
 */
package services.activity.model;

public class DiscussBean extends DiscussItemModelDto {

    /**
     * Status values: 1 not started, 2 in progress, 3 ended. Nothing here ties them to state or
     * checks what setState receives.
     */
    public final static int STATUS_NOT_START = 1;
    public final static int STATUS_IN_PROGRESS = 2;
    public final static int STATUS_END = 3;

    /**
     * Unlike the text scores of the other models in this package, this is a float returned with no
     * display formatting.
     */
    public float score;
    public int unReadPostCount;
    public int participantNum;
    public int totalNum;
    public String classNames;
    public int state;
    public int viewNum;
    public int myPostCount;
    public int myUnReadPostCount;

    public int getMyPostCount() {
        return myPostCount;
    }

    public void setMyPostCount(int myPostCount) {
        this.myPostCount = myPostCount;
    }

    public int getMyUnReadPostCount() {
        return myUnReadPostCount;
    }

    public void setMyUnReadPostCount(int myUnReadPostCount) {
        this.myUnReadPostCount = myUnReadPostCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getUnReadPostCount() {
        return unReadPostCount;
    }

    public void setUnReadPostCount(int unReadPostCount) {
        this.unReadPostCount = unReadPostCount;
    }

    public int getParticipantNum() {
        return participantNum;
    }

    public void setParticipantNum(int participantNum) {
        this.participantNum = participantNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }
}
