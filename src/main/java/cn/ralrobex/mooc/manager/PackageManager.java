/*
 * Requests the structure of one stored course through a CourseLoader and reports the outcome to a
 * caller callback. The course status is kept in step: 2 while the request runs, 3 on success, 1 on
 * failure. When the request ends either way, the manager removes itself from the factory's package
 * pool by course id, which may trigger saving all courses. cancelPackageRequest stops the loader
 * and detaches the callbacks so the manager can be discarded mid-request.
 */
package cn.ralrobex.mooc.manager;

import android.content.Context;
import android.os.Handler;

import cn.ralrobex.mooc.courseparse.StoreCourse;
import cn.ralrobex.mooc.loader.CourseLoader;

import java.util.ArrayList;

public class PackageManager {

	private StoreCourse mStoreCourse;

	private Handler mLessonDownloadHandler;

	private Thread mLessonDownloadThread;

	private final Context mContext;

	private PackageManagerCallback mPackageManagerCallback;

	private CourseLoader mCourseLoader;

	public PackageManager(Context context) {
		mContext = context.getApplicationContext();
	}

	
	/**
	 * This must run before the manager is added to a PackageManagerPool, which keys it by
	 * getStoreCourse().getId(). The loader and its callback are created only once; later calls
	 * reuse them. The callback reads mStoreCourse and mPackageManagerCallback at report time, so
	 * it acts on the latest request's course and caller.
	 */
	public void requestPackage(StoreCourse storeCourse,PackageManagerCallback pMCallback) {
		mPackageManagerCallback = pMCallback;
		mStoreCourse = storeCourse;
		storeCourse.setStatus(2);
		if(null == mCourseLoader) {
			mCourseLoader = new CourseLoader(mContext);
			mCourseLoader.setCourseLoaderCallback(new CourseLoader.CourseLoaderCallback() {
				@Override
				public void onCourseStructRequestSucceed(StoreCourse storeCourse) {
					mStoreCourse.setStatus(3);
					// The caller is notified first and the pool entry is removed after. If that
					// removal empties the pool, every course is saved.
					mPackageManagerCallback.onPackageRequestFinish();
					ManagerFactory.managerFactory().packageManagerPool().removePackageManager(mStoreCourse.getId());
				}

				@Override
				public void onCourseStructRequestFail() {
					mStoreCourse.setStatus(1);
					mPackageManagerCallback.onPackageRequestFail("");
					ManagerFactory.managerFactory().packageManagerPool().removePackageManager(mStoreCourse.getId());
				}

				// Only course-struct results matter here; the list, timestamp and delete callbacks
				// are left empty.
				@Override
				public void onCoursesListRequestSucceed(ArrayList<StoreCourse> storeCourses) {

				}

				@Override
				public void onCoursesListRequestFail(String message) {

				}

				@Override
				public void onCoursesListTimestampRequestSucceed(String timestamp) {

				}

				@Override
				public void onCoursesListTimestampRequestFail(String timestamp) {

				}

				@Override
				public void onDeleteNoteOrBookMarkSuccessed() {

				}

				@Override
				public void onDeleteNoteOrBookMarkFailed() {

				}
			});
		}
		mStoreCourse.setStatus(2);
		mCourseLoader.requestCourseStruct(storeCourse);
	}

	public void cancelPackageRequest() {
		if (null != mLessonDownloadThread) {
			mLessonDownloadThread.interrupt();
			mLessonDownloadThread = null;
			mLessonDownloadHandler = null;
		}
		if(null != mLessonDownloadHandler) {
			mLessonDownloadHandler.removeMessages(0);
			mLessonDownloadHandler.removeMessages(1);
			mLessonDownloadHandler.removeMessages(2);
			mLessonDownloadHandler.removeMessages(3);
		}
		// Clearing the loader reference means the next requestPackage builds a new loader and
		// callback.
		if(null != mCourseLoader) {
			mCourseLoader.cancel();
			mCourseLoader.setCourseLoaderCallback(null);
			mCourseLoader = null;
		}
		mPackageManagerCallback = null;
	}

	public StoreCourse getStoreCourse() {
		return mStoreCourse;
	}

	public interface PackageManagerCallback {
		void onPackageRequestFinish();
		void onPackageRequestFail(String noticeInfo);
	}

}
