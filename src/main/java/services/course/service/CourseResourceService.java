/*
 * Wraps the server endpoints for a course's content resources: listing, creating or editing,
 * deleting, moving, reading and setting class permissions, and listing folders. Reads are GET
 * requests built from path or query parameters. Writes serialize a DTO or an id list with fastjson
 * into the request body. Every call reports back through the caller's ApiCallback, and the class
 * holds no state.
 */
package services.course.service;

import android.net.Uri;
import android.text.TextUtils;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.HashMap;

import services.activity.model.ResourceRequestModel;
import services.base.BaseService;
import services.course.dto.CourseResouceMoveDto;
import services.course.dto.CreateResourceDto;
import services.course.dto.ResourcePermitDto;

/**
 * 课程资源相关service
 *
 */
public class CourseResourceService {

	/**
	 * 课程资源接口<br>
	 * api: /course/content?ocId={ocId}&type={0}
	 */
	public static void getResourceList(ResourceRequestModel requestModel,
			ApiUtils.ApiCallback listener) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ocId", String.valueOf(requestModel.getOcId()));
		// A type of 0 is sent as -1, and any other value is sent unchanged. For example, type 0
		// gives type=-1 and type 3 gives type=3.
		map.put("type", String.valueOf(requestModel.getType() == 0 ? -1
				: requestModel.getType()));
		map.put("pn", String.valueOf(requestModel.getPageNum()));
		map.put("ps", String.valueOf(requestModel.getPageSize()));
		map.put("version", String.valueOf(2));
		// The model's user id travels as teacherId, with 0 mapped to -1 in the same way as type.
		map.put("teacherId",
				String.valueOf(requestModel.getUserId() == 0 ? -1
						: requestModel.getUserId()));
		// Both -1 and 0 count as no parent, so in either case the parentId parameter is left out
		// entirely.
		if (requestModel.getParentId() != -1 && requestModel.getParentId() != 0) {
			map.put("parentId", String.valueOf(requestModel.getParentId()));
		}
		if (!TextUtils.isEmpty(requestModel.getKeyword())) {
			// The keyword is percent-encoded here, before it goes into the map handed to
			// BaseService.buildMap.
			map.put("keyword", Uri.encode(requestModel.getKeyword()));
		}
		// BaseService.buildMap turns the map into the query string that follows the ? in the URL.
		String tail = BaseService.buildMap(map);
		String format = "%s/course/content?%s";
		String url = String.format(format, URLConstants.HOST_NEW, tail);

		ApiUtils.getInstance().get(url, null, listener);
	}

	/**
	 * 编辑/创建资源接口<br>
	 * post: /course/content/editor
	 * 
	 */
	public static void editorOrCreateResource(CreateResourceDto crd,
			ApiUtils.ApiCallback listener) {
		String format = "%s/course/content/editor";
		String url = String.format(format, URLConstants.HOST_NEW);
		// WriteMapNullValue writes fields that hold null as explicit nulls instead of dropping
		// them, so the body carries every field of the DTO.
		String json = JSONObject.toJSONString(crd, SerializerFeature.WriteMapNullValue);
		ApiUtils.getInstance().post(url, json, listener);
	}

	/**
	 * 删除资源接口<br>
	 * api: /course/content/delete
	 * 
	 */
	public static void deleteResource(ArrayList<Integer> ids,
			ApiUtils.ApiCallback listener) {
		String format = "%s/course/content/delete";
		String url = String.format(format, URLConstants.HOST_NEW);
		// The ids go out as a bare JSON array. For example, ids 3 and 7 become [3,7].
		String json = JSON.toJSONString(ids, SerializerFeature.WriteMapNullValue);
		ApiUtils.getInstance().post(url, json, listener);
	}

	/**
	 * 移动资源（目录）接口<br>
	 * api: /course/content/move PUT
	 * 
	 */
	public static void moveResource(CourseResouceMoveDto moveDto,
			ApiUtils.ApiCallback listener) {
		String format = "%s/course/content/move";
		String url = String.format(format, URLConstants.HOST_NEW);
		String json = JSON.toJSONString(moveDto, SerializerFeature.WriteMapNullValue);
		// Unlike the other writes in this class, a move is sent as PUT rather than POST.
		ApiUtils.getInstance().put(url, json, listener);
	}

	/**
	 * 获取资源授权班级接口<br>
	 * api: /course/content/{contentId}/class GET
	 */
	public static void getResourceClass(int contentId, ApiUtils.ApiCallback listener) {
		String format = "%s/course/content/%s/class";
		String url = String.format(format, URLConstants.HOST_NEW, contentId);
		ApiUtils.getInstance().get(url, null, listener);
	}

	/**
	 * 为资源授权接口<br>
	 * api: /course/content/permissions
	 */
	public static void setResourcePermit(ResourcePermitDto permitDto,
			ApiUtils.ApiCallback listener) {
		String format = "%s/course/content/permissions";
		String url = String.format(format, URLConstants.HOST_NEW);
		String json = JSON.toJSONString(permitDto, SerializerFeature.WriteMapNullValue);
		ApiUtils.getInstance().post(url, json, listener);
	}

	/**
	 * 获取文件夹接口<br>
	 * api: /course/content/directory/${ocId} GET
	 */
	public static void getFolderList(int ocId, ApiUtils.ApiCallback listener) {
		String format = "%s/course/content/directory/%s";
		String url = String.format(format, URLConstants.HOST_NEW, ocId);
		ApiUtils.getInstance().get(url, null, listener);
	}
}
