/*
 * One class serves as both a chapter and a page: a chapter's pages list holds LessonSection
 * objects of its own. The download state is derived from the resource map, which maps resources to
 * local paths, and falls back to the stored status. Practice is detected either from type 6 or
 * from a separate flag set by setters. The practice time is scaled when stored.
 */
package cn.ralrobex.mooc.courseparse;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LessonSection implements Serializable, Cloneable {
	public static final int DOWNLOAD_NO = 0;//未下载
	public static final int DOWNLOAD_FINISH = 1;//下载完成
	public static final int DOWNLOAD_PROCESS = 2; // 正在下载
	public static final int DOWNLOAD_PAUSE = 3;//下载暂停
	public static final int DOWNLOAD_WAIT = 4;//下载等待
	public static final int TYPE_PRACTICE = 6;//练习
	private static final long serialVersionUID = -2626414120772398209L;

	private int id;
	private int mIndex;
	private String mTitle;
	private int mType;
	private String mAudio;

	private HashMap<String, String> resourceMap; // 页资源包地图
	private ArrayList<LessonSectionItem> mItems;
	private ArrayList<LessonSection> pages; // 章之下的页

	private boolean isPracticeSection=false;
	
	private int practiceCount=0;
	private long practiceTime;
	private int pageSize;

	private int status; // 是否已下载

	/**
	 * For example, {a:"/x", b:""} falls back to the stored status, while {a:"/x"} reports
	 * finished. A null or empty map also returns the stored status. Lesson.DOWNLOAD_FINISH has the
	 * same value, 1, as this class's constant.
	 */
	public int getStatus() {
		// 资源全部有本地路径时视为下载完成
		if(resourceMap != null) {
			if(resourceMap.size() > 0) {
				boolean result = true;
				for(String url: resourceMap.values()) {
					if(url == null || "".equals(url)) {
						result = false;
						break;
					}
				}
				if(result) {
					return Lesson.DOWNLOAD_FINISH;
				}
			}
		}

		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * @return mType
	 */
	public int getType() {
		return mType;
	}

	/**
	 * @param type
	 *            mType to set
	 */
	public void setType(int type) {
		mType = type;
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
	 * @return mAudio
	 */
	public String getAudio() {
		return mAudio;
	}

	/**
	 * @param audio
	 *            mAudio to set
	 */
	public void setAudio(String audio) {
		mAudio = audio;
	}

	/**
	 * @return mItems
	 */
	public ArrayList<LessonSectionItem> getItems() {
		return mItems;
	}

	/**
	 * @param items
	 *            mItems to set
	 */
	public void setItems(ArrayList<LessonSectionItem> items) {
		mItems = items;
	}

	public boolean hasResource() {
		return false;
	}
	
	/**
	 * Performs the same test as isPractice, with 6 being TYPE_PRACTICE. isPracticeSection reads
	 * the flag field instead, which is independent of the type.
	 */
	public boolean isIsPracticeSection(){
		if(mType ==6)
			return true;
		return false;
	}

	/**
	 * @return id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *            id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	public ArrayList<LessonSection> getPages() {
		return pages;
	}

	public void setPages(ArrayList<LessonSection> pages) {
		this.pages = pages;
	}
	
	public void addPageSize() {
		pageSize ++;
	}
	
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Creates and stores an empty map on first use, so getStatus afterward sees an empty map
	 * rather than null.
	 */
	public HashMap<String, String> getResourceMap() {
		if(resourceMap == null) {
			resourceMap = new HashMap<String, String>();
		}
		return resourceMap;
	}

	public void setResourceMap(HashMap<String, String> resourceMap) {
		this.resourceMap = resourceMap;
	}
	
	/**
	 * Returns the first page with a matching ID, or null when there is none or pages is null.
	 */
	public LessonSection getPage(int id) {
		if(pages != null) {
			
			for (LessonSection page : pages) {
				if (id == page.getId()) {
					
					return page;
				}
			}
		}
		return null;
	}
	

	/**
	 * Sums the lengths of existing files at this section's mapped paths, skipping empty values and
	 * missing files.
	 */
	public synchronized long getDownloadedSize() {
		long size = 0;
		HashMap<String, String> map = getResourceMap();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			String url = entry.getValue();
			if (url == null || url.equals(""))
				continue;

			File targetFile = new File(url);
			if (targetFile.exists()) {
				size = size + targetFile.length();
			}
		}

		return size;
	}

	public boolean isPractice() {
		return (getType() == LessonSection.TYPE_PRACTICE) ? true : false;
	}
	/**
	 * There is no setter; the value changes only through direct field access.
	 */
	public int recordCount=0;

	public int getRecordCount() {
		return recordCount;
	}
	public void setIsPracticeSection(boolean isPracticeSection){
		this.isPracticeSection = isPracticeSection;
	}
	
	public boolean isPracticeSection(){
		return isPracticeSection;
	}
	/**
	 * Writes the same flag as setIsPracticeSection.
	 */
	public void setPracticeSection(boolean isPracticeSection){
		this.isPracticeSection = isPracticeSection;
	}
	public void setPracticeCount(int practiceCount){
		this.practiceCount=practiceCount;
	}
	
	public int getPracticeCount(){
		return this.practiceCount;
	}
	public long getPracticeTime(){
		return this.practiceTime;
	}
	public void setPracticeTime(long practiceTime){
		// Positive values are multiplied by 1000, so 90 becomes 90000; zero and negative values
		// are stored unchanged. getPracticeTime returns the scaled value, so passing it back in
		// scales it again.
		this.practiceTime=practiceTime>0?(practiceTime*1000):practiceTime;
	}
}
