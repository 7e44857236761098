/*
 * Handles background work passed in as Intents: a speech-evaluation record is posted to the
 * backend and its failures are logged to Umeng, and an analytics action is forwarded to Umeng as
 * an event. doWork picks the branch from the Intent action. The evaluation branch expects the
 * record as a Serializable extra keyed by the model's simple class name; the analytics branch
 * reads either a HashMap extra under MobclickAgent_KEY or a plain "action" string extra.
 */
package cn.ralrobex.mooc.service;

import android.content.Context;
import android.content.Intent;

import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.model.UMEvaluateRecordModel;
import cn.ralrobex.mooc.util.LogUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AppService {

    public static void doWork(Context context, Intent intent) {
        //录音测评上传记录
        if (UMEvaluateRecordModel.class.getSimpleName().equals(intent.getAction())) {
            UMEvaluateRecordModel evaluateRecord = (UMEvaluateRecordModel) intent.getSerializableExtra(UMEvaluateRecordModel.class.getSimpleName());
            recordEvaluate(context, evaluateRecord);
            //发生无响应情况进行友盟记录
            if (!evaluateRecord.isResponse()) {
                LogUtil.err("SpeechEvaluator");
                UmengRecordUtil.startRecord("SpeechEvaluator");
            } else if (!evaluateRecord.isSuccess()) {
                LogUtil.err("SpeechEvaluatorError");
                UmengRecordUtil.startRecord("SpeechEvaluatorError");
            }
        } else if (ACTION_MobclickAgent.equals(intent.getAction())) {
            //UMeng统计 记录
            if (intent.hasExtra(MobclickAgent_KEY)) {
                // The map's "action" entry is the event id; it is removed so it isn't sent again
                // among the event attributes.
                HashMap<String, String> map = (HashMap<String, String>) intent.getExtras().get(MobclickAgent_KEY);
                String action = map.get("action");
                map.remove("action");
                MobclickAgent.onEvent(context, action, map);
            } else {
                // Without a map, only the event id is sent, with no attributes.
                MobclickAgent.onEvent(context, intent.getStringExtra("action"));
            }
        }
    }

    private static void recordEvaluate(Context context, UMEvaluateRecordModel evaluateRecord) {
        // Records without a response go to addRequest; those with one go to addResponse.
        String url = String.format("%s/study/spokenRecord/addRequest", URLConstants.BACKEND_SERVICE_HOST);
        if (evaluateRecord.isResponse()) {
            url = String.format("%s/study/spokenRecord/addResponse", URLConstants.BACKEND_SERVICE_HOST);
        }

        // Some values are turned into strings, others are put as returned, so the JSON keeps their
        // own types.
        Map<String, Object> params = new HashMap<>();
        params.put("userID", String.valueOf(evaluateRecord.getUserID()));
        params.put("device", String.valueOf(evaluateRecord.getDevice()));
        params.put("refText", String.valueOf(evaluateRecord.getRefText()));
        params.put("versionCode", String.valueOf(AppUtils.versionCode(context)));
        params.put("versionName", AppUtils.versionName(context));
        params.put("evaluateType", String.valueOf(evaluateRecord.getEvaluateType()));
        params.put("timceConsuming", String.valueOf(evaluateRecord.getEvaluateTime()));
        params.put("extraInfo", evaluateRecord.getExtraInfo());
        params.put("isSuccess", evaluateRecord.isSuccess());
        params.put("returnCode", evaluateRecord.getReturnCode());
        params.put("score", evaluateRecord.getScore());
        params.put("returnInfo", evaluateRecord.getReturnInfo());
        params.put("catalog", evaluateRecord.getCatalog());
        // Course, item and page IDs are sent only for evaluations done inside a course.
        if (evaluateRecord.isCourse()) {
            params.put("courseID", evaluateRecord.getCourseID());
            params.put("itemID", evaluateRecord.getItemID());
            params.put("pageID", evaluateRecord.getPageID());
        }

        // Both callbacks are empty, so the outcome of the post is neither retried nor reported.
        ApiUtils.getInstance().post(url, JSON.toJSONString(params), new ApiUtils.ApiCallback() {
            @Override
            public void success(int method, String url, String json) {

            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    /**
     * Action callers set on the Intent to reach the analytics branch of doWork.
     */
    public static final String ACTION_MobclickAgent = "ACTION_MobclickAgent";
    public static final String MobclickAgent_KEY = "map";
}
