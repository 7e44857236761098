/*
 * Helpers for creating and joining groups through TIMGroupManager. createGroup turns member ids
 * into member entries, always appends "admin", and sends the request with the open join option.
 * The four-argument form passes no group id, so the SDK chooses it. joinGroup turns the SDK's
 * callback into Handler messages. getInstance lazily builds a singleton, though every shown method
 * is static.
 */
package tencent.im.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupAddOpt;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GroupService {
    private static GroupService groupService;

    private GroupService() {

    }

    public static GroupService getInstance() {
        if (groupService == null) {
            groupService = new GroupService();
        }
        return groupService;
    }

    /**
     * 创建群组
     */
    public static void createGroup(String identify, String name, String type, List<String> indents, TIMValueCallBack<String> callback) {
        // Each id in indents becomes a member entry; a null list leaves only the "admin" entry
        // appended below.
        List<TIMGroupMemberInfo> groupMemberInfoList = new ArrayList<>();
        if (indents != null) {
            for (String id : indents) {
                TIMGroupMemberInfo timGroupMemberInfo = new TIMGroupMemberInfo(id);
                groupMemberInfoList.add(timGroupMemberInfo);
            }
        }

        groupMemberInfoList.add(new TIMGroupMemberInfo("admin"));

        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam(type, name);
        // With an empty identify, the param carries no group id of its own.
        if (!TextUtils.isEmpty(identify)) {
            param.setGroupId(identify);
        }
        // An empty name is replaced by the current time in milliseconds as text, for example
        // "1234567890123"; setGroupName below overrides the name given to the constructor.
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(Calendar.getInstance().getTimeInMillis());
        }
        // Lets anyone join without approval.
        param.setAddOption(TIMGroupAddOpt.TIM_GROUP_ADD_ANY);
        param.setGroupName(name);
        param.setMembers(groupMemberInfoList);
        param.setGroupType(type);
        TIMGroupManager.getInstance().createGroup(param, callback);
    }

    /**
     * 创建群组
     */
    public static void createGroup(String name, String type, List<String> indents, TIMValueCallBack<String> callback) {
        createGroup(null, name, type, indents, callback);
    }

    /**
     * Handler protocol: what = 1 means joined, either on success or on code 10013; what = 0 means
     * failure, with arg2 holding the code and obj the description. A null handler drops the
     * result.
     */
    public static void joinGroup(String identify, String reason, final Handler handler) {
        TIMGroupManager.getInstance().applyJoinGroup(identify, reason, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) { //接口返回了错误码 code 和错误描述 desc，可用于定位请求失败原因
                //错误码 code 说明请参见错误码表
                if (handler == null) {
                    return;
                }
                // 10013: already a member of the group
                if (10013 == code) {
                    handler.sendEmptyMessage(1);
                } else {
                    // Message.obtain(handler, what, arg1, arg2, obj), here with what 0, arg1 0,
                    // arg2 the error code and obj the description.
                    handler.sendMessage(Message.obtain(handler, 0, 0, code, desc));
                }
            }

            @Override
            public void onSuccess() {
                if (handler == null) {
                    return;
                }
                handler.sendEmptyMessage(1);
            }
        });
    }
}
