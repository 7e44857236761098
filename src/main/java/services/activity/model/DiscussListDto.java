/*
 * Collects a discussion list on top of ActivityModelDto: several per-user counts and two lists of
 * DiscussBean entries.
 */
package services.activity.model;

import java.util.List;

public class DiscussListDto extends ActivityModelDto {

    private int discussoinNum;
    private int myPostNum;
    private int replyMineNum;
    private int ratingMineNum;
    private int myratingNum;
    /**
     * Public with no accessors, so callers read and write it directly; it stays null until
     * something assigns it.
     */
    public List<DiscussBean> forumDiscussionList;
    /**
     * Reached only through its getter and setter, which store and return the same list reference
     * that was passed in.
     */
    private List<DiscussBean> studentForumDiscussionList;

    public int getDiscussoinNum() {
        return discussoinNum;
    }

    public void setDiscussoinNum(int discussoinNum) {
        this.discussoinNum = discussoinNum;
    }

    public int getMyPostNum() {
        return myPostNum;
    }

    public void setMyPostNum(int myPostNum) {
        this.myPostNum = myPostNum;
    }

    public int getReplyMineNum() {
        return replyMineNum;
    }

    public void setReplyMineNum(int replyMineNum) {
        this.replyMineNum = replyMineNum;
    }

    public int getRatingMineNum() {
        return ratingMineNum;
    }

    public void setRatingMineNum(int ratingMineNum) {
        this.ratingMineNum = ratingMineNum;
    }

    public int getMyratingNum() {
        return myratingNum;
    }

    public void setMyratingNum(int myratingNum) {
        this.myratingNum = myratingNum;
    }

    public List<DiscussBean> getStudentForumDiscussionList() {
        return studentForumDiscussionList;
    }

    public void setStudentForumDiscussionList(List<DiscussBean> studentForumDiscussionList) {
        this.studentForumDiscussionList = studentForumDiscussionList;
    }
}
