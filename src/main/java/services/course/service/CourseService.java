/*
 * Fetches a course's whole page structure and its MD5 from the course host, and stores both in the
 * local ACache under separate keys per course id. saveCourse runs on an AsyncTask that walks every
 * chapter, section, page and page component. Depending on the course type, it queues download
 * records for resource URLs and prepares the components. It then classifies each page, caches the
 * processed CourseDTO and finally calls back.
 */
package services.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;

import java.util.List;

import okhttp3.Call;

import org.afinal.simplecache.ACache;

import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.OfflineResourceDTO;
import services.course.dto.PageComponents;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.course.parse.ResourceModel;
import services.resource.CoursePageDownloadModel;
import services.utils.DateUtil;

import xutils.exception.DbException;

/**
 *
 *         课程模型-- service 层<br>
 *         1.获取 2.存储 3.读取
 */
public class CourseService {

	/**
	 * Keys are formed per course id. For example, id 12 gives course_md5_key=12 here and
	 * course_object_data_courseID=12 for the object entry.
	 */
	private final static String formatCourseMd5Key = "course_md5_key=%s";
	private final static String formatObject = "course_object_data_courseID=%s";

	/** 根据 courseId 获取 课程的MD5 */
	public static String getCourseMD5(Context context, int courseId) {
		String key = String.format(formatCourseMd5Key, courseId);
		return ACache.get(context).getAsString(key);
	}

	/** 存储 新的 MD5 */
	public static void saveCourseMD5(Context context, String newMD5values,
			int courseId) {
		String key = String.format(formatCourseMd5Key, courseId);
		ACache.get(context).put(key, newMD5values);
	}

	/** 保存课程对象 */
	private static void saveCourseObject(Context context, int courseId,
			CourseDTO courseDTO) {
		String key = String.format(formatObject, courseId);
		ACache.get(context).put(key, courseDTO);
	}

	/**
	 * 读取课程对象
	 */
	public static CourseDTO getCourseObject(Context context, int courseId) {
		String key = String.format(formatObject, courseId);
		Object object = ACache.get(context).getAsObject(key);
		// Yields null when nothing is cached under the key. Otherwise the entry must be a
		// CourseDTO, or the cast throws ClassCastException.
		return object == null ? null : (CourseDTO) object;
	}

	/**
	 * 获取课程 MD5 值
	 */
	public static void getCourseMd5(int courseId, ApiUtils.ApiCallback listener) {
		String formatUrl = "%s/wholepage/course/%s/md5";
		// Uses COURSE_HOST rather than the HOST_NEW used by the other course services in this
		// package.
		String url = String.format(formatUrl, URLConstants.COURSE_HOST,
				courseId);
		ApiUtils.getInstance().get(url, null, listener);
	}

	/**
	 * 查询课件列表<br>
	 */
	public static Call getCoursewareList(final int courseId,
			ApiUtils.ApiCallback listener) {
		String formatUrl = "%s/wholepage/course/%s";
		String url = String.format(formatUrl, URLConstants.COURSE_HOST,
				courseId);
		// Returns the okhttp Call from ApiUtils, which the caller can keep to cancel the request.
		return ApiUtils.getInstance().get(url, null, listener);
	}

	public static void saveCourse(final Context context, final int courseId,
			final CourseDTO courseDTO, final int courseType,
			final SaveDataCall call) {
		// Parsing and saving run on a background thread, and onPostExecute then runs on the main
		// thread, so complete is delivered on the UI thread. The call argument must be non-null.
		// As with any AsyncTask, it should be created and executed from the main thread.
		AsyncTask<CourseDTO, Void, Void> task = new AsyncTask<CourseDTO, Void, Void>() {

			@Override
			protected Void doInBackground(CourseDTO... params) {
				parseAndSaveCourse(context, courseId, params[0], courseType);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				call.complete();
			}
		};
		task.execute(courseDTO);
	}

	/**
	 * Mutates courseDTO in place: components get resource models and parsed content, and every
	 * page gets a type, before the whole object is cached. The cache key uses the courseId
	 * argument, while the download records use courseDTO.getCourseId().
	 */
	private static void parseAndSaveCourse(final Context context, int courseId,
			final CourseDTO courseDTO, int courseType) {
		Log.i("zzy2",
				" parseCourseData start " + DateUtil.getCurStrDate()
						+ ",courseType=" + courseType);

		// ///////////////////////////解析出课程里的资源，并做一些预处理/////////////////////////////////

		for (ChapterDTO chapterDTO : courseDTO.getWholepageChapterDTOList()) {
			for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
				for (PageDTO page : sectionDTO.getWholepageDTOList()) {
					boolean isVideoPage = false;
					boolean isPracticePage = false;
					for (PageComponents pageComponents : page
							.getCoursepageDTOList()) {
						// Type 1 queues each component's resource and avatar URLs with a size of
						// 0. It also attaches the component's course, chapter, section and page
						// ids before parseContent runs. Other types skip all of this.
						if (courseType == 1) {// 将其下载任务插入数据库
							String resourceFullurl = pageComponents
									.getResourceFullurl();
							if (StringUtil.validUrl(resourceFullurl)) {
								saveResourceDto(resourceFullurl,
										courseDTO.getCourseId(),
										chapterDTO.getChapterid(),
										sectionDTO.getItemid(),
										page.getRelationid(), 0);
							}
							String avatorFullurl = pageComponents
									.getAvatorFullurl();
							if (StringUtil.validUrl(avatorFullurl)) {
								saveResourceDto(avatorFullurl,
										courseDTO.getCourseId(),
										chapterDTO.getChapterid(),
										sectionDTO.getItemid(),
										page.getRelationid(), 0);
							}

							ResourceModel resourceModel = new ResourceModel();
							resourceModel.courseId = courseDTO.getCourseId();
							resourceModel.chapterId = chapterDTO.getChapterid();
							resourceModel.sectionId = sectionDTO.getItemid();
							resourceModel.pageId = page.getRelationid();

							pageComponents.setResourceModel(resourceModel);
							pageComponents.parseContent();
						}

						if (pageComponents.getType() == PageComponents.PAGE_COMPONENTS_TYPE_VIDEO) {
							isVideoPage = true;
						} else if (pageComponents.getType() == PageComponents.PAGE_COMPONENTS_TYPE_PRACTICE) {
							isPracticePage = true;
						}
					}
					// Type 4 queues only the page's offline resources, recording each one's
					// content size as its total file size.
					if (courseType == 4) {// 将其离线资源下载任务插入数据库
						List<OfflineResourceDTO> offlineResourceDTOList = page
								.getOfflineResourceDTOList();
						if (offlineResourceDTOList != null
								&& !offlineResourceDTOList.isEmpty()) {
							for (OfflineResourceDTO offlineResourceDTO : offlineResourceDTOList) {
								if (StringUtil.validUrl(offlineResourceDTO
										.getUrl())) {
									saveResourceDto(offlineResourceDTO.getUrl(),
											courseDTO.getCourseId(),
											chapterDTO.getChapterid(),
											sectionDTO.getItemid(),
											page.getRelationid(),
											offlineResourceDTO.getContentSize());
								}
							}
						}
					}

					// Practice wins over video, so a page with both a video and a practice
					// component becomes PAGE_TYPE_PRACTICE. A page with neither becomes
					// PAGE_TYPE_PICTURE_WORD.
					if (isPracticePage) {
						page.setType(PageDTO.PAGE_TYPE_PRACTICE);
					} else if (isVideoPage) {
						page.setType(PageDTO.PAGE_TYPE_VIDEO);
					} else {
						page.setType(PageDTO.PAGE_TYPE_PICTURE_WORD);
					}
				}
			}
		}

		// Caching comes last, so the stored object already carries the page types and component
		// changes made above.
		saveCourseObject(context, courseId, courseDTO);
		Log.i("zzy2",
				" parseCourseData end " + DateUtil.getCurStrDate());
	}

	/**
	 * Callback for saveCourse, invoked once after the course object has been cached.
	 */
	public interface SaveDataCall {
		public void complete();
	}

	private static void saveResourceDto(String downUrl, int courseId,
			int chapterId, int sectionId, int pageId, long totalFileSize) {
		CoursePageDownloadModel mode = new CoursePageDownloadModel();
		mode.status = -1;
		mode.courseId = courseId;
		mode.lessonId = chapterId;
		mode.sectionId = sectionId;
		mode.pageId = pageId;
		mode.downloadUrl = downUrl;
		mode.totalFileSize = totalFileSize;
		Log.d("zzy2", "saveResourceDto=" + mode.downloadUrl);
		try {
			// A database error is printed and swallowed, so one failed record does not stop the
			// remaining components and pages from being processed.
			mode.saveOrUpdateWhenNotExc();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
