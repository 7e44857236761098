/*
 * Parcelable holder for a subject's id, category, list of StoreCourse and an index, so it can be
 * passed between Android components. writeToParcel and CREATOR must handle the fields in the same
 * order: id, category, courses, index. Reordering either side would read values into the wrong
 * fields.
 */
package cn.ralrobex.mooc.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ralrobex.mooc.courseparse.StoreCourse;

import java.util.ArrayList;

public class StoreSubject implements Parcelable {

    /**
     * A newly constructed instance has an empty id, category and list; setters and unparceling can
     * still store null here.
     */
    private String mId = "";
    private String mCategory = "";
    private ArrayList<StoreCourse> mCourses = new ArrayList<>();
    private int mIndex = 0;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public ArrayList<StoreCourse> getCourses() {
        return mCourses;
    }

    public void setCourses(ArrayList<StoreCourse> courses) {
        this.mCourses = courses;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mCategory);
        // writeList writes each element through writeValue, so every StoreCourse must be a type
        // the Parcel can write.
        dest.writeList(mCourses);
        dest.writeInt(mIndex);
    }

    public static final Creator<StoreSubject> CREATOR = new Creator<StoreSubject>() {
        public StoreSubject createFromParcel(Parcel in) {
            String id = in.readString();
            String category = in.readString();
            ArrayList<StoreCourse> courses = new ArrayList<>();
            // The StoreCourse class loader is passed so readList can rebuild those elements when
            // the parcel is read in another component.
            in.readList(courses, StoreCourse.class.getClassLoader());
            int index = in.readInt();

            StoreSubject subject = new StoreSubject();
            subject.setId(id);
            subject.setCategory(category);
            subject.setCourses(courses);
            subject.setIndex(index);

            return subject;
        }

        // Required by Parcelable for array creation; the slots start as null.
        public StoreSubject[] newArray(int size) {
            return new StoreSubject[size];
        }
    };
}
