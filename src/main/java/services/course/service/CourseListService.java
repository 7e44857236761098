/*
 * Keeps a user's course list in the local ACache and fetches it from the server. The cache key is
 * derived from the user id. getCache reads the stored bytes back, gunzips them, decodes them as
 * UTF-8 and parses the text as CourseListDTO, so the bytes given to saveCache must be
 * gzip-compressed JSON for getCache to read them. getCourseFromNet only issues the request, and
 * storing its response is left to the caller.
 */
package services.course.service;

import android.content.Context;
import android.text.TextUtils;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;

import com.alibaba.fastjson.JSONObject;

import org.afinal.simplecache.ACache;

import services.course.dto.CourseListDTO;
import services.utils.GZipUtils;

/**
 * 课程列表
 *
 */
public class CourseListService {

	// 缓存标识
	private static final String format = "course_select_list_userID=%s";

	/** 获取缓存 */
	public static CourseListDTO getCache(Context context, int userId) {
		CourseListDTO courseListDTO = null;
		if (haveCache(context, userId)) {
			String coursesJson = getCourseFromCache(context, userId);
			// 转对象
			if (!TextUtils.isEmpty(coursesJson)) {
				// The result stays null when no entry exists, or when the stored bytes could not
				// be decompressed or decoded, because both leave the JSON empty.
				courseListDTO = JSONObject.parseObject(coursesJson,
						CourseListDTO.class);
			}
		}
		return courseListDTO;
	}

	/** 是否拥有缓存数据 */
	private static boolean haveCache(Context context, int userId) {
		// For user 42 the key is course_select_list_userID=42, and saveCache and
		// getCourseFromCache build the same key the same way.
		String key = String.format(format, userId);
		return ACache.get(context).haveCache(key);
	}

	/** 获取课程列表 */
	public static void getCourseFromNet(int userId, ApiUtils.ApiCallback listener) {

		String formatUrl = "%s/courses/classCourse/%s";
		String url = String.format(formatUrl, URLConstants.HOST, userId);
		ApiUtils.getInstance().get(url, null, listener);
	}

	public static void saveCache(Context context, int userId, byte[] bytes) {
		String key = String.format(format, userId);
		ACache.get(context).put(key, bytes);
	}

	private static String getCourseFromCache(Context context, int userId) {
		String coursesJson = "";
		String key = String.format(format, userId);
		byte[] bys = ACache.get(context).getAsBinary(key);
		try {
			// Any failure here, including bytes that are not gzip data, is swallowed and leaves
			// the result as the empty string.
			byte[] uncompress = GZipUtils.uncompress(bys);
			String dataJson = new String(uncompress, "UTF-8");
			if (!StringUtil.isEmpty(dataJson)) {
				coursesJson = dataJson;
			}
		} catch (Exception e) {
		}
		return coursesJson;
	}

}
