/*
 * Issues the server calls behind the current user's own course list, and turns the paged list
 * response into a CourseModelDto. Both the request path and the parsed element type depend on
 * whether the session account is a student. The session must therefore be set before either method
 * is used, and parseData has to run under the same account that made the request.
 */
package services.course.service;

import android.net.Uri;
import android.text.TextUtils;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import services.base.PagingRequestModel;
import services.core.Session;
import services.course.dto.CourseModelDto;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;

/**
 * “我的” service
 *
 */
public class CourseMyService {

	public static final int STATUS_LEARNING = 1;
	public static final int STATUS_END = 3;
	public static final int STATUS_ALL = -1;// 特殊状态

	/** 查询我的课程列表 */
	public static void getCourseFromNet(PagingRequestModel requstModel,
			ApiUtils.ApiCallback listener) {

		String formatUrl;
		// Students query their enrolled courses under /courses/students and other accounts query
		// /courses. Both paths take the same status, page number and page size parameters.
		if (Session.session().getAccount().isStu()) {
			formatUrl = "%s/courses/students?publishStatus=%s&pn=%s&ps=%s&type=1";
		} else {
			formatUrl = "%s/courses?publishStatus=%s&pn=%s&ps=%s&type=1";
		}

		String url = String.format(formatUrl, URLConstants.HOST_NEW,
				requstModel.getType(), requstModel.getPageNum(),
				requstModel.getPageSize());

		// 关键字不参与格式化，避免其中的 % 被当作格式符
		if (!TextUtils.isEmpty(requstModel.getKeyword())) {
			// Uri.encode percent-escapes characters such as &, = and spaces, so the keyword stays
			// one query value. For example, a&b is sent as a%26b.
			url = new StringBuilder(url).append("&keyword=")
					.append(Uri.encode(requstModel.getKeyword())).toString();
		}

		ApiUtils.getInstance().get(url, null, listener);
	}

	/**
	 * 放弃参加课程<br>
	 * api : /classes/{cid}/user/{uid}?ocId={ocid}
	 * 
	 * @param classId
	 * @param userId
	 * @param ocId
	 */
	public static void giveUpJoinCourse(int classId, int userId, int ocId,
			ApiUtils.ApiCallback listener) {
		String formatUrl = "%s/classes/%s/user/%s?ocId=%s";
		// The class id and user id go in the path and the course id in the query, and the request
		// is sent as DELETE.
		String url = String.format(formatUrl, URLConstants.HOST_NEW, classId,
				userId, ocId);
		ApiUtils.getInstance().delete(url, null, listener);
	}

	/**
	 * 得到用户的角色
	 *
	 * @param uid
	 * @param listener
	 */
	public static void getUserRole(int uid, ApiUtils.ApiCallback listener) {
		String formatUrl = "%s/users/role/%s";
		String url = String.format(formatUrl, URLConstants.HOST_NEW, uid);
		ApiUtils.getInstance().get(url, null, listener);
	}

	/**
	 * This method never returns null. A blank or malformed response yields an empty DTO with pn,
	 * ps and total left at their defaults, and a missing numeric field reads as 0 through optInt.
	 */
	public static CourseModelDto parseData(String result) {
		CourseModelDto courseDto = new CourseModelDto();
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject object = new JSONObject(result);
				int pn = object.optInt("pn");
				int ps = object.optInt("ps");
				int total = object.optInt("total");
				String courseListJson = object.optString("courseList");
				if (!TextUtils.isEmpty(courseListJson)) {
					// The same role check as in getCourseFromNet picks the element type, so
					// students get CourseModelStu entries and everyone else gets CourseModelTea
					// entries in the same list.
					if (Session.session().getAccount().isStu()) {
						List<CourseModelStu> courseStus = JSONArray.parseArray(
								courseListJson, CourseModelStu.class);
						courseDto.getCourseList().addAll(courseStus);
					} else {
						List<CourseModelTea> courseTeas = JSONArray.parseArray(
								courseListJson, CourseModelTea.class);
						courseDto.getCourseList().addAll(courseTeas);
					}
				}
				courseDto.setPn(pn);
				courseDto.setPs(ps);
				courseDto.setTotal(total);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return courseDto;
	}
}
