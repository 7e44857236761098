/*
 * Holds one process-wide factory that lazily creates and caches the app's managers and manager
 * pools, all sharing the application context. checkManagerFactory must run with a context before
 * the first managerFactory() call, because the constructor reads the static context. performLogout
 * tears down per-user state: data access objects, the session, push tags, notifications, saved
 * courses and any running package or lesson requests. updateApp does a narrower release before an
 * upgrade.
 */
package cn.ralrobex.mooc.manager;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.contact.ContactLoader;
import cn.ralrobex.mooc.activity.course.bookmark.dao.BookmarkDao;
import cn.ralrobex.mooc.activity.course.manager.LessonClearManager;
import cn.ralrobex.mooc.activity.course.manager.LessonClearManagerPool;
import cn.ralrobex.mooc.activity.course.note.dao.NoteDao;
import cn.ralrobex.mooc.record.dao.StudyRecordDao;
import cn.ralrobex.mooc.record.dao.SyncRecordDao;
import cn.ralrobex.mooc.record.dao.SyncRecordHistoryDao;
import cn.ralrobex.mooc.util.StyleUtil;
import cn.ralrobex.yxytea.myclass.MyClassManager;
import cn.ralrobex.yxytea.mycourses.manager.ClassManagerTea;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import services.core.Session;
import services.course.dao.StudyRecordDtoDao;

public class ManagerFactory {

	private static ManagerFactory mManagerFactory;

	private static Context mContext;

	private CourseManager mCourseManager;

	private PackageManagerPool mPackageManagerPool;

	private LessonClearManagerPool mLessonClearManagerPool;

	private MyClassManager myClassManager;
	private ClassManagerTea mClassManagerTea;

	private ManagerFactory(Context context) {
		if(null == mContext){
			mContext = context.getApplicationContext();
		}
	}

	public static ManagerFactory managerFactory(){
		// If mContext is still null here, the constructor dereferences a null context, which makes
		// checkManagerFactory a precondition. StyleUtil is initialised once, together with the
		// single instance.
		if(null == mManagerFactory){
			mManagerFactory = new ManagerFactory(mContext);
			StyleUtil.initialize(mContext);
		}
		return mManagerFactory;
	}

	/**
	  * 检查是否初始化ManagerFactory
	  */
	public static void checkManagerFactory(Context context){
        // Only the first non-null context is kept, and the application context is stored rather
        // than the caller's context.
        if(null == mContext){
            mContext = context.getApplicationContext();
        }
    }

	/**
	 * 获取CourseManager，如果有就直接使用，如果没有就创建对象后使用。
	 * @return CourseManager
     */
	public CourseManager courseManager(){
		// Each getter creates its object on the first call and returns the same instance
		// afterwards. performLogout clears the course manager and both pools, and updateApp clears
		// the course manager and the package pool.
		if(null == mCourseManager){
			mCourseManager = new CourseManager(mContext);
		}
		return mCourseManager;
	}

	/**获取PackageManagerPool，如果有就直接使用，如果没有就创建对象后使用。
	 * @return packageManagerPool
     */
	public PackageManagerPool packageManagerPool(){
		if(null == mPackageManagerPool){
			this.mPackageManagerPool = new PackageManagerPool();
		}
		return mPackageManagerPool;
	}

	/**
	 * 获取lessonPageManagerPool，如果有就直接使用，如果没有就创建对象后使用。
	 * @return LessonClearManagerPool
     */
	public LessonClearManagerPool lessonClearManagerPool(){
		if(null == mLessonClearManagerPool){
			mLessonClearManagerPool = new LessonClearManagerPool();
		}
		return mLessonClearManagerPool;
	}
	/**
	 * 获取MyClassManager，如果有就直接使用，如果没有就创建对象后使用。
	 * @return MyClassManager
	 */
	public MyClassManager myClassManager(){
		if(null == myClassManager){
			myClassManager = new MyClassManager(mContext);
		}
		return myClassManager;
	}

	/**
	 * 获取classManagerTea 老师
	 */
	public ClassManagerTea classManager(){
		if(null == mClassManagerTea){
			mClassManagerTea = new ClassManagerTea(mContext);
		}
		return mClassManagerTea;
	}

	public Context getContext(){
		return mContext;
	}

	public void performLogout() {
		StudyRecordDao.destroy();
		SyncRecordDao.destroy();
		SyncRecordHistoryDao.destroy();
		NoteDao.destroy();
		BookmarkDao.destroy();
		Session.session().performReset();
		Session.destroy();
		ContactLoader.mLoader = null;
		StudyRecordDtoDao.destroy();
		Set<String> tagSets = new HashSet<>();
		JPushInterface.setTags(mContext, 1, tagSets);//登出需要清除用户标签
		MainApplication.getInstance().clearNotify();
		// Courses are written back before the manager is dropped, so the next user's first lookup
		// builds a new loader bound to the new user id.
		if(null != mCourseManager){
			mCourseManager.updateCourses();
		}
		mCourseManager = null;
		if(null != mLessonClearManagerPool){
			Collection<LessonClearManager> lessonClearManagers = mLessonClearManagerPool.getmLessonPageManagersMap().values();
			for(LessonClearManager lessonClearManager : lessonClearManagers){
				lessonClearManager.cancelPackageRequest();
			}
			mLessonClearManagerPool = null;
		}
		if(null != mPackageManagerPool){
			// cancelPackageRequest cancels each manager's loader and clears its callback before
			// the pool reference is dropped.
			ArrayList<PackageManager> packageManagers = mPackageManagerPool.getPackageManagers();
			for(PackageManager packageManager : packageManagers){
				packageManager.cancelPackageRequest();
			}
			mPackageManagerPool = null;
		}
	}
	/**
	 * 升级操作时需要释放资源
	 */
	public void updateApp() {
		// Unlike performLogout, the course manager is dropped without saving its courses, and the
		// lesson clear pool is left in place.
		mCourseManager = null;
		if(null != mPackageManagerPool){
			ArrayList<PackageManager> packageManagers = mPackageManagerPool.getPackageManagers();
			for(PackageManager packageManager : packageManagers){
				packageManager.cancelPackageRequest();
			}
			mPackageManagerPool = null;
		}
	}

}
