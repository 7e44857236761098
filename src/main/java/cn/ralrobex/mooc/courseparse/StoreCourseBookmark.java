/*
 * Stores a bookmark's page, lesson, section, date and text, mapped to the c_bookmark_tab table
 * through the xutils Table annotation, and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order. The date goes through a presence flag
 * so that a null date comes back as null.
 */
package cn.ralrobex.mooc.courseparse;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

import xutils.db.annotation.Table;

@Table(name = "c_bookmark_tab")
public class StoreCourseBookmark implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;


    private int mPage = 0;
    private int mLesson = 0;
    /**
     * Null until set; writeToParcel then writes 0 in its place, and the flag makes the creator
     * restore null rather than a Date at 0 milliseconds.
     */
    private Date mDate = null;
    private String mText = "";
    private int mSection;

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public int getLesson() {
        return mLesson;
    }

    public void setLesson(int lesson) {
        this.mLesson = lesson;
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        this.mDate = date;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public int getSection() {
        return mSection;
    }

    public void setSection(int mSection) {
        this.mSection = mSection;
    }

    /**
     * Values must be read in exactly the order writeToParcel writes them: page, lesson, a flag
     * telling whether a date is set, date as epoch milliseconds, text, then section.
     */
    public static final Creator<StoreCourseBookmark> CREATOR = new Creator<StoreCourseBookmark>() {
        @Override
        public StoreCourseBookmark createFromParcel(Parcel source) {
            int mPage = source.readInt();
            int mLesson = source.readInt();
            boolean hasDate = source.readInt() != 0;
            // The long is read even when the flag is 0, because writeToParcel always writes one;
            // skipping this read would shift text and section onto the wrong bytes.
            long mDate = source.readLong();
            String mText = source.readString();
            int mSection = source.readInt();
            StoreCourseBookmark bookmark = new StoreCourseBookmark();
            bookmark.setPage(mPage);
            bookmark.setLesson(mLesson);
            bookmark.setDate(hasDate ? new Date(mDate) : null);
            bookmark.setText(mText);
            bookmark.setSection(mSection);
            return bookmark;
        }

        @Override
        public StoreCourseBookmark[] newArray(int size) {
            return new StoreCourseBookmark[size];
        }


    };

    @Override
    public int describeContents() {
        // No field carries a file descriptor, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPage);
        dest.writeInt(mLesson);
        // When set, the date travels as epoch milliseconds and is rebuilt with new Date(long) on
        // the reading side.
        dest.writeInt(mDate != null ? 1 : 0);
        dest.writeLong(mDate != null ? mDate.getTime() : 0L);
        dest.writeString(mText);
        dest.writeInt(mSection);
    }
}
