/*
 * Carries a boolean mOnTop and a startTime with plain accessors; _publishStatus is a public field
 * that no accessor here reads or writes.
 */
package services.activity.model;

public class ActivityModelItemDto {
    private boolean mOnTop;
    private long startTime;
    public int _publishStatus;

    public boolean ismOnTop() {
        return mOnTop;
    }

    public void setmOnTop(boolean mOnTop) {
        this.mOnTop = mOnTop;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
