/*
 * Looks up the logged-in user's saved courses through a CourseLoader that is created on first
 * lookup, and writes the loader's course data back on request. A save only happens once a lookup
 * has created the loader.
 */
package cn.ralrobex.mooc.manager;

import android.content.Context;

import cn.ralrobex.mooc.courseparse.StoreCourse;
import cn.ralrobex.mooc.loader.CourseLoader;

import services.core.Session;

public class CourseManager {

	private CourseLoader mCourseLoader;

	private final Context mContext;

	/**初始化课程加载*/
	private void initCourseLoader() {
		// The loader is built once per manager and bound to the session user id read at that
		// moment. restoreData fills mMyStoreCourses before the first lookup reads it.
		if(null == mCourseLoader){
			mCourseLoader = new CourseLoader(mContext);
			mCourseLoader.setUserId(Session.session().getAccount().getUserID()+"");
			mCourseLoader.restoreData();
		}
	}
	/**按课程id查找已保存的课程*/
	public StoreCourse getStoreCourse(String courseId){
		initCourseLoader();
		if(null != mCourseLoader.mMyStoreCourses){
			for(StoreCourse sc : mCourseLoader.mMyStoreCourses){
				// The first course whose id equals courseId is returned, so a null courseId
				// matches nothing and yields null.
				if(sc.getId().equals(courseId)){
					return sc;
				}
			}
		}
		return null;
	}

	public CourseManager(Context context) {
		mContext = context.getApplicationContext();
	}

	public void updateCourses(){
		if(null != mCourseLoader){
			mCourseLoader.storeData();
		}
	}

}
