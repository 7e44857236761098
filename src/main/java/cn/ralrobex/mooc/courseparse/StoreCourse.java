/*
 * Holds one stored course: header values such as title, cover, price, limit date, download and
 * extract strings, progress and status, plus a Course body that is created on demand and whose
 * lessons and sections drive page counting for MOOC courses. The type set with setCourseType
 * decides several results. getPageSize counts sections for type 4 but returns the stored counter
 * otherwise, isZipCourse is true only for type 1, and info labels its JSON by type. Status, the
 * in-library value and last-learned page indices are plain values that callers set and read.
 */
package cn.ralrobex.mooc.courseparse;

import cn.ralrobex.mooc.util.LogUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import services.utils.DateUtil;

public class StoreCourse implements Serializable {
    private static final long serialVersionUID = 1L;

    /*=============header=======*/
    private String mId = "";
    private int mIndex = 0;
    private String mTitle = "";
    private String mCode = "";
    private String mIntroduction = "";
    public String author = "";
    public String copyright = "";
    private String mObjective = "";
    private String mCover = "";
    private Date mLimit = null;
    private float mPrice = 0;
    private String mLink = "";
    private String mDownload = "";
    private String mExtract = "";
    private long mSize = 0;
    private int mProgress = 0;
    private String structModifyDate = "";
    /**
     * Kept as a string and copied as given into the JSON built by info.
     */
    private String needapprove;

    public String getNeedapprove() {
        return needapprove;
    }

    public void setNeedapprove(String needapprove) {
        this.needapprove = needapprove;
    }

    private int mPageSize = 0;

    /**
     * For MOOC courses the count comes from the course body, and mPageSize, including anything
     * addPageSize added, is ignored; every other type returns the stored counter.
     */
    public int getPageSize() {
        if (mCourseType == COURSE_TYPE_MOOC) {
            return getSectionSize();
        }
        return mPageSize;
    }

    /**
     * Sums section counts across all lessons, skipping a null body, null lesson list, null lesson
     * or null section list; for example, lessons with 3 and 4 sections give 7, and no body gives
     * 0. Reads mCourse directly, so unlike getCourse it never creates an empty body.
     */
    public int getSectionSize() {
        int size = 0;
        if (mCourse != null) {
            List<Lesson> lessons = mCourse.getLessons();
            if (lessons != null) {
                for (Lesson lesson : lessons) {
                    if (lesson != null && lesson.getSections() != null) {
                        size += lesson.getSections().size();
                    }
                }
            }
        }
        return size;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /*自己存一个课程类型*/
    public static final int COURSE_TYPE_SCOORM = 1;
    public static final int COURSE_TYPE_MOOC = 4;
    /**
     * Defaults to 0, which matches neither type constant, so until it is set getPageSize uses the
     * counter, isZipCourse is false and info writes no courseType.
     */
    private int mCourseType;

    public int getCourseType() {
        return mCourseType;
    }

    public void setCourseType(int mCourseType) {
        this.mCourseType = mCourseType;
    }


    /*库中状态*/
    public static final int COURSE_STATUS_READY_FOR_DOWNLOAD = 1;
    public static final int COURSE_STATUS_DOWNLOADING = 2;
    public static final int COURSE_STATUS_READY_FOR_LEARN = 3;
    /*需要更新*/
    public static final int COURSE_STATUS_UPDATE = 4;
    public static final int COURSE_STATUS_LOCKING = 0;

    private int mStatus;

    public int getInUCC() {
        return mInUCC;
    }

    public void setInUCC(int mInUCC) {
        this.mInUCC = mInUCC;
    }

    private int mInUCC;


    /**
     * 每页面的index
     */
    private HashMap<String, Integer> mLastLearnPageIndex;

    /**
     * Returns the map itself, so a caller's changes show up in this course; it is null until set.
     */
    public HashMap<String, Integer> getLastLearnPageIndex() {
        return mLastLearnPageIndex;
    }

    public void setLastLearnPageIndex(HashMap<String, Integer> lastLearnPageIndex) {
        this.mLastLearnPageIndex = lastLearnPageIndex;
    }


    public String getStructModifyDate() {
        return structModifyDate;
    }

    public void setStructModifyDate(String structModifyDate) {
        this.structModifyDate = structModifyDate;
    }

    /*=============body=========*/
    private Course mCourse;


    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public void setIntroduction(String introduction) {
        this.mIntroduction = introduction;
    }

    public String getObjective() {
        return mObjective;
    }

    public void setObjective(String objective) {
        this.mObjective = objective;
    }

    public String getAuthor() {
        return author;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCover() {
        if (mCover.startsWith("www.")) {
            mCover = "http://" + mCover;
        }
        return mCover;
    }

    public void setCover(String cover) {
        if (cover.startsWith("www.")) {
            cover = "http://" + cover;
        }
        this.mCover = cover;
    }

    public Date getLimit() {
        return mLimit;
    }

    public void setLimit(Date limit) {
        this.mLimit = limit;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float price) {
        this.mPrice = price;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        this.mLink = link;
    }

    public String getDownload() {
        return mDownload;
    }

    public void setDownload(String download) {
        this.mDownload = download;
    }

    public String getExtract() {
        return mExtract;
    }

    public void setExtract(String extract) {
        this.mExtract = extract;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
    }

    public void setCourse(Course course) {
        mCourse = course;
    }

    /**
     * Goes through getCourse, so a missing body is first created and stored, then a clone of it is
     * returned; CloneNotSupportedException from Course.clone passes to the caller.
     */
    public Course getCloneCourse() throws CloneNotSupportedException {
        Course course = getCourse();
        return (Course) course.clone();
    }

    /**
     * Creates and keeps an empty Course on the first call, so this never returns null.
     */
    public Course getCourse() {
        if (mCourse == null) {
            mCourse = new Course();
        }
        return mCourse;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public boolean isZipCourse() {
        return mCourseType == COURSE_TYPE_SCOORM;
    }

    /**
     * Only affects what getPageSize returns for non-MOOC types, because type 4 answers from the
     * section count.
     */
    public void addPageSize() {
        mPageSize++;
    }

    private Date mLastStudyDate;

    public Date getLastStudyDate() {
        return mLastStudyDate;
    }

    public void setLastStudyDate(Date lastStudyDate) {
        mLastStudyDate = lastStudyDate;
    }

    public void hello() {
        // Logs the title of the course body, not mTitle, and creates an empty body if none exists.
        LogUtil.err("hello:" + getCourse().getTitle());
    }

    /**
     * 该课程是否过期
     */
    public boolean isExpired() {
        // The limit date is null until setLimit is called and is passed to DateUtil.isExpire as it
        // stands.
        return DateUtil.isExpire(getLimit());
    }

    /**
     * 课程名称，及课程类型
     */
    public String info() {
        // Type 4 gives courseType "mooc", type 1 gives "xml", and any other type leaves the key
        // out, so a MOOC titled A yields {"name":"A","courseType":"mooc",...}. A null needapprove
        // also leaves its key out, because JSONObject.put removes a key mapped to null.
        JSONObject object = new JSONObject();
        try {
            object.put("name", mTitle);
            if (mCourseType == COURSE_TYPE_MOOC) {
                object.put("courseType", "mooc");
            } else if (mCourseType == COURSE_TYPE_SCOORM) {
                object.put("courseType", "xml");
            }
            object.put("needapprove",needapprove);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    //默认合格分数60
    public int getScoreLine(){
        return 60;
    }
}
