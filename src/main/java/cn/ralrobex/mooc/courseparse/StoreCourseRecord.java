/*
 * Carries a course record: last page, total time, score, last time, a list of page integers and a
 * learned flag, passed between components as a Parcelable. Unlike the bookmark, the last time's
 * long is written only when it is present. The creator therefore reads it only when the flag is
 * set, and any change to the write order must be made in both places.
 */
package cn.ralrobex.mooc.courseparse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class StoreCourseRecord implements Parcelable {

    private boolean learned;
    /**
     * Starts at -1, so a record whose page was never set differs from one set to page 0.
     */
    private int mLastPage = -1;

    public boolean isLearned() {
        return learned;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
    }

    public int getLastPage() {
        return mLastPage;
    }

    public void setLastPage(int page) {
        mLastPage = page;
    }

    private long mTotalTime = 0;

    public long getTotalTime() {
        return mTotalTime;
    }

    public void setTotalTime(long time) {
        mTotalTime = time;
    }

    private int mScore = 0;

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        mScore = score;
    }

    private Date mLastTime;

    public Date getLastTime() {
        return mLastTime;
    }

    public void setLastTime(Date mLastTime) {
        this.mLastTime = mLastTime;
    }

    /**
     * Null until set; the getter hands out the list itself, not a copy.
     */
    private ArrayList<Integer> mPages;

    public ArrayList<Integer> getPages() {
        return mPages;
    }

    public void setPages(ArrayList<Integer> mPages) {
        this.mPages = mPages;
    }


    /**
     * Read order must mirror writeToParcel: last page, total time, score, a presence flag and the
     * last time as epoch milliseconds when set, then the page list and the learned flag.
     */
    public static final Creator<StoreCourseRecord> CREATOR = new Creator<StoreCourseRecord>() {
        @Override
        public StoreCourseRecord createFromParcel(Parcel source) {
            int mLastPage = source.readInt();
            long mTotalTime = source.readLong();
            int mScore = source.readInt();
            boolean hasLastTime = source.readInt() != 0;
            // Reading the long only under the flag mirrors the conditional write; reading it every
            // time would consume the bytes of the page list.
            long mLastTime = hasLastTime ? source.readLong() : 0;
            ArrayList<Integer> mPages = new ArrayList<>();
            // This path always gives the record a fresh non-null list, with Integer's class loader
            // used for the elements.
            source.readList(mPages,Integer.class.getClassLoader());
            boolean learned = source.readInt() != 0;
            StoreCourseRecord record = new StoreCourseRecord();
            record.setLastPage(mLastPage);
            record.setTotalTime(mTotalTime);
            record.setScore(mScore);
            record.setLastTime(hasLastTime ? new Date(mLastTime) : null);
            record.setPages(mPages);
            record.setLearned(learned);
            return record;
        }

        @Override
        public StoreCourseRecord[] newArray(int size) {
            return new StoreCourseRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLastPage);
        dest.writeLong(mTotalTime);
        dest.writeInt(mScore);
        // Stored as epoch milliseconds after a presence flag, and the creator turns it back into a Date.
        dest.writeInt(mLastTime != null ? 1 : 0);
        if (mLastTime != null) {
            dest.writeLong(mLastTime.getTime());
        }
        dest.writeList(mPages);
        // The boolean travels as a 1 or 0 int and is read back with != 0.
        dest.writeInt(learned ? 1 : 0);
    }
}
