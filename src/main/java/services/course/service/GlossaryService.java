/*
 * Delivers a course's glossary to a Handler as a map from term name to content. Unless isCloud is
 * set, it reads the local GlossaryDao store first; otherwise it fetches the glossary from the
 * server. A network result is parsed with Glossary.parseContent, saved through the DAO so later
 * non-cloud calls can answer locally, and sent as what 1. An empty result or any failure is sent
 * as what 0. Messages go through sendMessage, so they are handled on the Handler's own thread.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import services.course.dao.GlossaryDao;
import services.course.dto.Glossary;

public class GlossaryService {
    public static void getCourseGlossary(Context context, boolean isCloud, final int courseId, final Handler mHandler) {
        if (!isCloud) {
            HashMap<String, String> map = GlossaryDao.getInstance(context).queryGlossaryByCourseId(courseId);
            // A null or empty local result falls through to the network request instead of
            // reporting failure.
            if (map != null && map.size() > 0) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = map;
                mHandler.sendMessage(msg);
                return;
            }
        }
        String url = String.format("%s/courses/glossary?courseID=%s", URLConstants.HOST, String.valueOf(courseId));
        ApiUtils.getInstance().get(url, null, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String obj) {
                if (code == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        String glossary = jsonObject.getString("glossary");
                        ArrayList<Glossary> result = Glossary.parseContent(glossary, courseId);
                        if (result.size() > 0) {
                            // Saving before replying means the next non-cloud call for this course
                            // can be served from the DAO without a request.
                            GlossaryDao.getInstance(context).saveOrUpdateGlossary(result);
                            HashMap<String, String> map = new HashMap<>();
                            for (Glossary data : result) {
                                // HashMap.put keeps the last entry for a repeated name, so
                                // duplicate terms show the content of the later one.
                                map.put(data.getName(), data.getContent());
                            }
                            Message msg1 = Message.obtain();
                            msg1.what = 1;
                            msg1.obj = map;
                            mHandler.sendMessage(msg1);
                        } else{
                            Message msg1 = Message.obtain();
                            msg1.what = 0;
                            mHandler.sendMessage(msg1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Message msg1 = Message.obtain();
                        msg1.what = 0;
                        // obj carries the exception text here, while the empty-result branch above
                        // leaves obj null.
                        msg1.obj = ex.getMessage();
                        mHandler.sendMessage(msg1);
                    }
                }
            }

            @Override
            public void fail(String obj) {
                Message msg1 = Message.obtain();
                msg1.what = 0;
                msg1.obj = obj;
                mHandler.sendMessage(msg1);
            }
        });
    }
}
