/*
 * A lesson bean carrying status constants, display and plan fields, its sections, and a resource
 * map whose values are treated as local file paths. An empty or null value in that map means the
 * resource has not been fetched yet. The download helpers compute a progress percentage from that
 * map, count pages by walking sections and their pages, and total the bytes of files present on
 * disk. The synchronized helpers lock on the lesson instance.
 */
package cn.ralrobex.mooc.courseparse;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 课bean
 * */
public class Lesson implements Serializable, Cloneable {
	public static final int DOWNLOAD_NO = 0;//未下载
	public static final int DOWNLOAD_FINISH = 1;//下载完成
	public static final int DOWNLOAD_PROCESS = 2;
	public static final int DOWNLOAD_PAUSE = 3;//下载暂停
	public static final int DOWNLOAD_WAIT = 4;//下载等待
	public static final int EXTRACT_PROCESS = 5;
    public static final int STATUS_DELETE = 6;   //课程删除
    public static final int STATUS_REDOWNLOAD = 7;   //需要重新下载


    public static final int LESSON_ISHIDE = 0; //课程隐藏不可见
    public static final int LESSON_UNHIDE = 1;   //课程显示可点
    public static final int LESSON_PLANNED = 3;
    public static final int LESSON_PLANNED_NORMAL = 1;   //上课计划正常
    public static final int LESSON_PLANNED_LOCKED = 2;   //课程计划过期
    public static final int LESSON_PLANNED_STUDYSTATE_BEFORE = 1;   //课程计划前
    public static final int LESSON_PLANNED_STUDYSTATE_IN = 2;   //上课中
    public static final int LESSON_PLANNED_STUDYSTATE_AFTER = 3;   //上课后

	private int id;
	private String mId;
	private int mIndex;
	private String mTitle;
	private ArrayList<LessonSection> mSections;
	private long current;
	private long length;
	private float downloadSize;
	private int status; // 是否已下载
	private String path; // 本地解压的路径
	
	private String updateTime;//最后更新时间
	
	private boolean checked; // 对于手机课程包是否已经进入选择状态

	/**
	 * A value counts as downloaded when it is non-null and non-empty; getDownloadedSize reads
	 * these values as file paths.
	 */
	private HashMap<String, String> lessonResourceMap; // 课程资源包地图
	private String extract;
	private int lessonStatus;
	private String resourceDownloadLink;//资源包下载链接
	private Date expireDate;
	/**
	 * A counter raised only by addPageSize and unrelated to the sections list; Course.getPageSize
	 * counts sections instead.
	 */
	private int pageSize = 0;

	private int progress; // 课程完成百分比
	
	private int planned;//是否有具体计划
	
	private int startTime;//开始时间
	private int endTime;//结束时间
	
	private int studyState;//学习状态  1 未开始  2进行中   3已过期
	
	public void setLessonResourceMap(HashMap<String, String> map) {
		lessonResourceMap = map;
	}
	
	/**
	 * Creates and stores an empty map on first use, so callers never receive null and their writes
	 * persist in the lesson.
	 */
	public HashMap<String, String> getLessonResourceMap() {
		if (lessonResourceMap == null) {
			lessonResourceMap = new HashMap<String, String>();
		}
		return lessonResourceMap;
	}

	/**
	 * @return extract
	 */
	public String getExtract() {
		return extract;
	}

	/**
	 * @param extract
	 *            extract to set
	 */
	public void setExtract(String extract) {
		this.extract = extract;
	}
	
	
	public int getLessonStatus() {
		return lessonStatus;
	}

	public void setLessonStatus(int lessonStatus) {
		this.lessonStatus = lessonStatus;
	}

	public String getResourceDownloadLink() {
		return resourceDownloadLink;
	}

	public void setResourceDownloadLink(String resourceDownloadLink) {
		this.resourceDownloadLink = resourceDownloadLink;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}
	
	public void addPageSize() {
		pageSize ++;
	}
	
	public int getPageSize() {
		return pageSize;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}
	


	public float getSize() {
		return downloadSize;
	}

	public void setSize(float size) {
		this.downloadSize = size;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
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
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	
	public String getPath() {
		return path;
	}

	public String getUpdateTime() {
		return updateTime;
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
	 * @return mSections
	 */
	public ArrayList<LessonSection> getSections() {
		return mSections;
	}

	/**
	 * @param sections
	 *           mSections  to set
	 */
	public void setSections(ArrayList<LessonSection> sections) {
		mSections = sections;
	}


	public long getCurrent() {
		return current;
	}

	public void setCurrent(long current) {
		this.current = current;
	}

	/**
	 * The percentage is filled entries divided by all entries, times 100, truncated; for example,
	 * 3 of 8 gives 37.5, which becomes 37. An empty map gives 0/0 as a float, which is NaN, and
	 * casting NaN to int yields 0.
	 */
	public synchronized int getDownloadProgress() {
		HashMap<String, String> map = getLessonResourceMap();
		int size = map.size();
		int dsize = 0;
		for(String key : map.keySet()) {
			String value = map.get(key);
			if(value != null && !value.equals("")) {
				dsize ++;
			}
		}

		int percent = (int)((float)dsize / size * 100) ;

		return percent;
	}

	/**
	 * Counts pages that report DOWNLOAD_FINISH and have at least one resource.
	 * LessonSection.getStatus reports finished once every resource has a path. A null section list
	 * throws.
	 */
	public synchronized int getDownloadedCount() {
		int size = 0;
		for (LessonSection ls : mSections) {
			for(LessonSection page : ls.getPages()) {
				if(page.getStatus() == Lesson.DOWNLOAD_FINISH) {
					if(page.getResourceMap().size() != 0)
						size ++;
				}
			}
		}

		return size;
	}

	/**
	 * Counts every page with at least one resource, which is the total that getDownloadedCount's
	 * figure is measured against.
	 */
	public synchronized int getNeedDownloadedCount() {
		int size = 0;
		for (LessonSection ls : mSections) {
			for(LessonSection page : ls.getPages()) {
				if(page.getResourceMap().size() != 0)
					size ++;
			}
		}

		return size;
	}

	/**
	 * Sums the lengths of files that exist at the mapped paths; empty values and missing files add
	 * nothing.
	 */
	public synchronized long getDownloadedSize() {

		long size = 0;
        HashMap<String, String> map = getLessonResourceMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String url = entry.getValue();
            if(url == null || url.equals(""))
            	continue;
            
            File targetFile = new File(url);
            if(targetFile.exists()) {
            	size = size + targetFile.length();
            }
        }

		return size;
	}

	/**
	 * Reads only the stored status and does not inspect the resource map.
	 */
	public boolean isDownload() {
		return status == DOWNLOAD_FINISH;
	}
	
	/**
	 * Returns the first section with a matching int ID, or null when there is none or the list is
	 * null.
	 */
	public LessonSection getSection(int id) {
		if(mSections != null) {
			for(LessonSection ls : mSections) {
				if(ls.getId() == id)
					return ls;
			}
		}
		
		return null;
	}

	public int getPlanned() {
		return planned;
	}

	public int getStartTime() {
		return startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public int getStudyState() {
		return studyState;
	}

	public void setPlanned(int planned) {
		this.planned = planned;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public void setStudyState(int studyState) {
		this.studyState = studyState;
	}
	
	
}
