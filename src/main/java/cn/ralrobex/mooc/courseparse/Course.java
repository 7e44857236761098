/*
 * A serializable, cloneable course package record: ID, index, title, type, cover image, lessons,
 * glossary entries, completion percentage and test score. getPageSize totals the section counts
 * across all lessons. getLesson finds a lesson by parsing each lesson's string ID, and getCover
 * escapes spaces in the cover URL.
 */
package cn.ralrobex.mooc.courseparse;

import java.io.Serializable;
import java.util.ArrayList;
import services.course.dto.Glossary;

/**
 * 课程包信息
 * */
public class Course implements Serializable, Cloneable {
    /**
     * A fixed value keeps previously serialized instances readable as long as the fields stay
     * compatible.
     */
    static final long serialVersionUID = 364143925483480069L;

    private String mId;
    private int mIndex;
    private String mTitle;
    private String mType;
    private String mCover;

    private ArrayList<Lesson> mLessons;
    private ArrayList<Glossary> mGlossaries;

    private int mPercentage; // 课程完成百分比
    private int mScore; // 课程测试成绩
    
    /**
     * Sums getSections().size() over the lessons; for example, lessons with 3 and 4 sections give
     * 7. A null lesson list gives 0, but a lesson whose section list is null throws. Lesson's own
     * pageSize counter is not used here.
     */
    public int getPageSize(){
        int pageSize = 0;
        if(mLessons != null){
            for(int i = 0; i < mLessons.size(); i++){
                Lesson lesson = mLessons.get(i);
                pageSize += lesson.getSections().size();
            }
        }
        return pageSize;
    }

    /**
     * @return mId
     */
    public String getId() {
        return mId;
    }

    /**
     * @param id
     *            mId to set
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * @return mIndex
     */
    public int getIndex() {
        return mIndex;
    }

    /**
     * @param index
     *            mIndex to set
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    /**
     * @return mTitle
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * @param title
     *            mTitle to set
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * @return mType
     */
    public String getType() {
        return mType;
    }

    /**
     * @param type
     *            mType to set
     */
    public void setType(String type) {
        mType = type;
    }

    /**
     * @return mCover
     */
    public String getCover() {
        //当课程图片带有空格时，url链接会出问题，需要过滤一下
        if(mCover != null && mCover.contains(" ")){
        	// The field itself is rewritten, so later calls return the escaped value; for example,
        	// "a b.png" becomes "a%20b.png". Only spaces are escaped.
        	mCover = mCover.replace(" ", "%20");
        }
        return mCover;
    }

    /**
     * @param cover
     *            mCover to set
     */
    public void setCover(String cover) {
        mCover = cover;
    }

    public int getPercentage() {
        return mPercentage;
    }

    public void setPercentage(int percentage) {
        mPercentage = percentage;
    }

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        mScore = score;
    }

    /**
     * @return mLessons
     */
    public ArrayList<Lesson> getLessons() {
        return mLessons;
    }

    /**
     * @param lessons
     *            mLessons to set
     */
    public void setLessons(ArrayList<Lesson> lessons) {
        mLessons = lessons;
    }

    public ArrayList<Glossary> getGlossaries() {
        return mGlossaries;
    }

    public void setGlossaries(ArrayList<Glossary> glossaries) {
        mGlossaries = glossaries;
    }

    public Lesson getLesson(int lessonId) {
        if(mLessons != null) {
            for(Lesson l : mLessons) {
                // Each lesson's string ID is parsed with Integer.valueOf, so a null or non-numeric
                // ID throws before a match is found. The first matching lesson is returned.
                if(lessonId == Integer.valueOf(l.getId()))
                    return l;
            }
        }

        return null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the copy shares the same lessons and glossaries
        // lists with the original.
        return (Course)super.clone();
    }
}
