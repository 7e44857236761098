/*
 * One discussion in a discussion list, built on ActivityModelItemDto. It holds the discussion id,
 * title, author name, end time, creation date, top flag and post count, each passed through
 * unchanged by its accessors.
 */
package services.activity.model;

/** Discussion list item. */
public class DiscussItemModelDto extends ActivityModelItemDto {

    private static final long serialVersionUID = 1L;

    private int discussionId;
    private String title;
    private String userName;
    /**
     * endTime and createDate are both longs kept as received; nothing checks how they relate.
     */
    private long endTime;
    private long createDate;
    /**
     * isTop is an int, not a boolean, and is stored as it comes.
     */
    private int isTop;
    /**
     * postCount is a plain int with no lower bound enforced.
     */
    private int postCount;

    public int getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(int discussionId) {
        this.discussionId = discussionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

}
