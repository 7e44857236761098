/*
 * Course management calls: creating, editing, leaving, deleting, ending and entering a course,
 * fetching its guide page and listing colleges. The static methods pass the caller's ApiCallback
 * straight through. The instance methods wrap it and report through a Handler.Callback by building
 * a Message and calling handleMessage directly, on whatever thread the ApiUtils callback runs. In
 * those messages, what is 1 for success and 0 for failure, and obj carries a payload or the error
 * text. exitClass differs in that it copies the server's inner result code into what.
 */
package services.course.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import services.course.dto.CollegeDto;
import services.course.dto.CreateCourseVO;
import services.course.dto.GuidePageDto;

/**
 * 创建课程 service 课程管理 模块使用
 *
 */
public class CreateCourseService {

	// 创建课程
	public static void createCourse(CreateCourseVO courseVO,
			ApiUtils.ApiCallback listener) {
		String formatUrl = "%s/courses";
		String url = String.format(formatUrl, URLConstants.HOST_NEW);
		// The VO is serialized without WriteMapNullValue, so fields that are null are left out of
		// the body.
		String json = JSONObject.toJSONString(courseVO);
		ApiUtils.getInstance().post(url, json, listener);
	}

	// 编辑课程
	public static void changeCourse(int courseID, String json,
			ApiUtils.ApiCallback listener) {
		String formatUrl = "%s/courses/%s";
		String url = String.format(formatUrl, URLConstants.HOST_NEW, courseID);
		// The body is sent exactly as given, so the caller must supply JSON that is already
		// serialized.
		ApiUtils.getInstance().put(url, json, listener);
	}

	/**
	 * 退出班课
	 * 
	 * @param courseId
	 *            班课id
	 * @param callback
	 *            回调
	 */
	public void exitClass(int courseId, final Handler.Callback callback) {
		String formatUrl = "%s/classes/user/exitClass?classId=%s";
		String url = String.format(formatUrl, URLConstants.HOST_NEW, courseId);
		// The response body is read as a JSON object whose code must be 1 and whose result is
		// itself a JSON object carrying its own code.
		ApiUtils.getInstance().post(url, null, new ApiUtils.ApiCallback() {

			@Override
			public void success(int index, String message, String data) {
				if (data != null) {
					try {
						org.json.JSONObject outersource = new org.json.JSONObject(data);
						if (1 == outersource.optInt("code")) {
							String result = outersource.optString("result",
									null);
							if (result != null) {
								Message m = new Message();
								// what is taken from the inner result's code, and obj is an empty
								// string. For example, a result of {"code":1} gives what=1, and a
								// result without a code gives 0.
								m.what = new org.json.JSONObject(result).optInt("code");
								m.obj = "";
								callback.handleMessage(m);
							} else {
								Message m = new Message();
								m.what = 0;
								m.obj = MainApplication
										.getInstance()
										.getResources()
										.getString(
												R.string.remind_exit_course_fail);
								callback.handleMessage(m);
							}
						} else {
							Message m = new Message();
							m.what = 0;
							m.obj = MainApplication
									.getInstance()
									.getResources()
									.getString(
											R.string.remind_exit_course_fail);
							callback.handleMessage(m);
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
			}

			@Override
			public void fail(String error) {
				Message m = new Message();
				m.what = 0;
				m.obj = MainApplication.getInstance().getResources()
						.getString(R.string.remind_exit_course_fail);
				callback.handleMessage(m);
			}
		});

	}

	/**
	 * 删除课程
	 *
	 * @param courseId
	 *            课程ID
	 * @param callback
	 *            回调
	 */
	public void deleteCourse(int courseId, final Handler.Callback callback) {
		// When no callback is given, the request is never sent.
		if (callback == null)
			return;
		final Handler.Callback mCallback = callback;
		String formatUrl = "%s/courses/%s";
		String url = String.format(formatUrl, URLConstants.HOST_NEW, courseId);

		ApiUtils.getInstance().delete(url, null, new ApiUtils.ApiCallback() {

			@Override
			public void success(int index, String message, String data) {
				// Success is judged by index alone. Index 1 yields what=1 with no obj, and any
				// other index yields what=0 with an empty obj.
				if (index == 1) {
					Message m = new Message();
					m.what = 1;
					mCallback.handleMessage(m);
				} else {
					Message m = new Message();
					m.what = 0;
					m.obj = "";
					mCallback.handleMessage(m);
				}
			}

			@Override
			public void fail(String error) {
				Message m = new Message();
				m.what = 0;
				m.obj = error;
				mCallback.handleMessage(m);
			}
		});

	}

	/**
	 * 结束课程
	 *
	 * @param courseId
	 * @param callback
	 */
	public void endCourse(int courseId, final Handler.Callback callback) {
		if (callback == null)
			return;
		final Handler.Callback mCallback = callback;
		String formatUrl = "%s/courses/%s/offCourse";
		String url = String.format(formatUrl, URLConstants.HOST_NEW, courseId);

		ApiUtils.getInstance().put(url, null, new ApiUtils.ApiCallback() {

			@Override
			public void success(int index, String message, String data) {
				// Any non-null body counts as success, including an empty string.
				if (null != data) {
					Message m = new Message();
					m.what = 1;
					mCallback.handleMessage(m);
				} else {
					Message m = new Message();
					m.what = 0;
					m.obj = "";
					mCallback.handleMessage(m);
				}

			}

			@Override
			public void fail(String error) {
				Message m = new Message();
				m.what = 0;
				m.obj = error;
				mCallback.handleMessage(m);
			}
		});

	}

	/**
	 * 保存进入状态<br>
	 * 
	 * @param courseId
	 */
	public void saveEnterStatus(int courseId, final Handler.Callback callback) {
		String formatUrl = "%s/courses/%s/enter";
		String url = String.format(formatUrl, URLConstants.HOST_NEW, courseId);

		// The callback is used without a null check, so it must be non-null. Any successful
		// response yields what=1, whatever the body holds.
		ApiUtils.getInstance().put(url, null, new ApiUtils.ApiCallback() {

			@Override
			public void success(int index, String message, String data) {
				Message m = new Message();
				m.what = 1;
				m.obj = null;
				callback.handleMessage(m);
			}

			@Override
			public void fail(String error) {
				Message m = new Message();
				m.what = 0;
				m.obj = error;
				callback.handleMessage(m);
			}
		});
	}

	/**
	 * 完成课程设置，获取课程引导页数据<br>
	 * courses/guidePage/{id} GET
	 *
	 * @param courseId
	 * @param callback
	 */
	public void completeCourse(int courseId, final Handler.Callback callback) {
		if (callback == null)
			return;
		final Handler.Callback mCallback = callback;
		String formatUrl = "%s/courses/guidePage/%s";
		String url = String.format(formatUrl, URLConstants.HOST_NEW, courseId);

		ApiUtils.getInstance().get(url, null, new ApiUtils.ApiCallback() {

			@Override
			public void success(int index, String message, String data) {
				Message m = new Message();
				try {
					// A parsed guide is delivered as obj with what=1. An empty body or a parse
					// error both produce what=0 with an empty obj.
					if (!TextUtils.isEmpty(data)) {
						GuidePageDto guide = JSONObject.parseObject(data,
								GuidePageDto.class);
						m.what = 1;
						m.obj = guide;
					} else {
						m.what = 0;
						m.obj = "";
					}
				} catch (Exception e) {
					e.printStackTrace();
					m.what = 0;
					m.obj = "";
				}
				mCallback.handleMessage(m);
			}

			@Override
			public void fail(String error) {
				Message m = new Message();
				m.what = 0;
				m.obj = error;
				mCallback.handleMessage(m);
			}
		});
	}

	/**
	 * 选择学院<br>
	 * colleges?orgId={orgId}&parentId=0 GET
	 */
	public void selectColleges(int orgId, final Handler.Callback callback) {
		String formatUrl = "%s/colleges?orgId=%s&parentId=0";
		String url = String.format(formatUrl, URLConstants.HOST_NEW, orgId);
		ApiUtils.getInstance().get(url, null, new ApiUtils.ApiCallback() {

			@Override
			public void success(int index, String message, String data) {
				Message m = new Message();
				try {
					if (!TextUtils.isEmpty(data)) {
						ArrayList<CollegeDto> collegeDtos = new ArrayList<CollegeDto>();
						List<CollegeDto> list = JSONArray.parseArray(data,
								CollegeDto.class);
						// If parsing yields null, the result still counts as success and delivers
						// an empty list rather than null.
						if (null != list) {
							collegeDtos.addAll(list);
						}
						m.what = 1;
						m.obj = collegeDtos;
					} else {
						m.what = 0;
						m.obj = "";
					}
				} catch (Exception e) {
					e.printStackTrace();
					m.what = 0;
					m.obj = "";
				}
				callback.handleMessage(m);
			}

			@Override
			public void fail(String error) {
				Message m = new Message();
				m.what = 0;
				m.obj = error;
				callback.handleMessage(m);
			}
		});
	}
}
