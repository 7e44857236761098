package cn.ralrobex.mooc.courseparse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base for section items. The type is fixed at construction and has no setter, and status is kept
 * apart from the section's status.
 */
public abstract class LessonSectionItem implements Serializable, Cloneable {
	protected int mType;
	protected int mIndex;
	private int status; // 是否已下载


	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	protected int typePractice;
	protected int id;


	
	
	public void setTypePractice(int typePractice){
		this.typePractice = typePractice;
	}
	public int getTypePractice(){
		return this.typePractice;
	}
	/**
	 * @param type
	 *            LessonSection类型
	 */
	public LessonSectionItem(int type) {
		mType = type;
	}

	/**
	 * @return the mType
	 */
	public int getType() {
		return mType;
	}
	
	/**
	 * @return the mIndex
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

	/**
	 * The default is null. Callers must handle null unless a subclass overrides this.
	 */
	public ArrayList<String> getResources() {
		return null;
	}
}
