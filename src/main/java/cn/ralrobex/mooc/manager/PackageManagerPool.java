/*
 * Tracks the package managers with requests in flight, one per course id, and saves all courses
 * through CourseManager once the last one is removed.
 */
package cn.ralrobex.mooc.manager;

import cn.ralrobex.mooc.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PackageManagerPool {

	private final HashMap<String, PackageManager> mPackageManagersMap = new HashMap<>();

	public void addPackageManager(PackageManager pm) {
		// A second manager with the same course id replaces the first in the map.
		mPackageManagersMap.put(pm.getStoreCourse().getId(), pm);
	}

	public void removePackageManager(String storeCourseId) {
		mPackageManagersMap.remove(storeCourseId);
		if(mPackageManagersMap.size() == 0){ // 所有课程下载完毕，保存课程数据
			LogUtil.err("=============storeCourses============");
			ManagerFactory.managerFactory().courseManager().updateCourses();
		}
	}

	public PackageManager getPackageManager(String storeCourseId) {
		return mPackageManagersMap.get(storeCourseId);
	}

	public ArrayList<PackageManager> getPackageManagers() {
		// Returns a fresh list, so callers can loop over it while the map changes.
		return new ArrayList<>(mPackageManagersMap.values());
	}

}
