/*
 * Receives JPush broadcast intents and turns them into stored notification records, in-app
 * broadcasts and event-bus posts. onReceive ignores everything unless a logged-in account with a
 * non-empty token exists, then dispatches on the intent action. A custom message is saved through
 * onReceiveNotify, announced with "system_unread", and then parsed again into a SysNotify. That
 * SysNotify is routed by type, operation and whether the account is a student. An opened
 * notification either restarts the UI through the splash screen and continues the stored record's
 * next step, or relaunches the app with an offline flag. mContext is assigned in onReceive and
 * read by every helper, so the helpers only work after that assignment.
 */
package cn.ralrobex.mooc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.activity.SplashActivity;
import cn.ralrobex.mooc.api.MessageManager;
import cn.ralrobex.mooc.event.ClassManagerEvent;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.mooc.event.GlobalEvent;
import cn.ralrobex.mooc.event.GrowthEvent;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.model.Growth;
import cn.ralrobex.mooc.model.db.SystemNotifyModel;
import cn.ralrobex.mooc.util.GsonUtil;
import cn.ralrobex.mooc.util.LogUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.table.SysNotify;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;

import xutils.exception.DbException;

public class PushNotificationReceiver extends BroadcastReceiver {

    /**
     * Set on each onReceive before any helper that reads it, such as onReceiveNotify,
     * onOpenNotification or refreshH5, runs.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle walks the extras' keys, so it runs only when extras exist.
        if (bundle != null) {
            LogUtil.err("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        }
        Account account = Session.session().getAccount();
        // Without an account nothing is handled, including taps on notifications.
        if (account == null) {
            return;
        }
        this.mContext = context;
        ManagerFactory.checkManagerFactory(mContext);
        String TOKEN = account.getToken();
        if (StringUtil.isEmpty(TOKEN)) {
            return;
        }
        // The action string decides which of the four JPush events this is, and any other action
        // falls through untouched.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            String extra = null;
            if (bundle != null) {
                extra = bundle.getString("cn.jpush.android.EXTRA");
            }
            if (StringUtil.isEmpty(extra)) {
                return;
            }

            // The raw record is saved and the unread broadcast sent before the content check
            // below, so a message with empty content is still stored.
            onReceiveNotify(bundle);
            mContext.sendBroadcast(new Intent("system_unread"));
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // optString returns an empty string for a missing key, which the emptiness check
                // turns into an early return.
                String content = jsonObject.optString("content");
                if (StringUtil.isEmpty(content)) {
                    return;
                }
                SysNotify sysNotify = new SysNotify();
                sysNotify.setTitle(jsonObject.optString("title"));
                sysNotify.setContentID("" + jsonObject.optString("id"));
                // A time of -1 becomes the current moment, and any other value is used as epoch
                // milliseconds. A missing key yields optLong's default of 0.
                long time = jsonObject.optLong("time");
                if (time == -1) {
                    time = Calendar.getInstance().getTimeInMillis();
                }
                sysNotify.setNotifyDate(new Date(time));//消息时间
                sysNotify.setContent(content);//消息结果
                sysNotify.setOpenUrl(jsonObject.optString("openUrl"));//消息链接
                sysNotify.setType(jsonObject.optInt("type"));
                sysNotify.setOperation(jsonObject.optInt("operation"));
                // Records the local receive time, separate from the sender's notification time set
                // above.
                sysNotify.setCreateTime(new Date().getTime());
                // Types 17 and 18 are handled the same way for every role, before the
                // student/non-student split.
                if (sysNotify.getType() == 17) {
                    //首页处理
                    Growth growth = GsonUtil.jsonToBean(content, Growth.class);
                    GrowthEvent.getInstance().notifyObserverData(growth);
                } else if (sysNotify.getType() == 18) {
                    // The payload is built by concatenation with the ID unquoted, so an id of 42
                    // gives {"ID":42}.
                    sendBroadcastToH5(mContext, "kLENotificationQARefresh", "{\"ID\":" + sysNotify.getContentID() + "}");
                } else {
                    // Students react only to types 1, 2, 4, 5 and 9, and any other type does
                    // nothing further.
                    if (account.isStu()) {
                        switch (sysNotify.getType()) {
                            case 1://班级
                                mContext.sendBroadcast(new Intent("class_changed_action"));
                                break;

                            case 2://开课
                                // Task reminders are stored only when they carry an openUrl. A
                                // type-2 message with operation 3 but an empty openUrl is dropped
                                // here.
                                if (sysNotify.getOperation() == 3 || sysNotify.getOperation() == 9) {//3 新增学习任务提醒；9 更新学习任务提醒
                                    if (!StringUtil.isEmpty(sysNotify.getOpenUrl())) {
                                        new MessageManager(mContext).addSysNotify(sysNotify);
                                        mContext.sendBroadcast(new Intent("system_unread"));
                                    }
                                }
                                break;
                            case 4://禁言
                                // Type 4 is stored unconditionally, with no unread broadcast from
                                // this branch.
                                new MessageManager(mContext).addSysNotify(sysNotify);
                                break;
                            case 5:
                                refreshH5();
                                break;
                            case 9://教学活动修改通知
                                // Only operation 2 also sends the local activities-change
                                // broadcast, while refreshH5 runs for every type-9 message.
                                if (sysNotify.getOperation() == 2) {//更改活动设置时间
                                    refresh(mContext, "UNotificationNameCourseActivitiesChange");
                                }
                                refreshH5();
                                break;
                        }
                    } else {
                        //针对type=1 的通知更新班级列表（添加退出班级都会涉及）
                        if (sysNotify.getType() == 1) {
                            mContext.sendBroadcast(new Intent("class_changed_action"));

                            // Operations 3, 4, 9 and 10 all lead to the same class-apply update.
                            // Other type-1 operations only refresh the class list.
                            if (sysNotify.getOperation() == 3 || sysNotify.getOperation() == 4) {
                                ClassManagerEvent.getInstance().notifyClassApplyUpdate();
                            }
                            if (sysNotify.getOperation() == 9 || sysNotify.getOperation() == 10) {
                                ClassManagerEvent.getInstance().notifyClassApplyUpdate();
                            }
                        } else if (sysNotify.getType() == 9) {
                            // The contentID is passed as the userID in the payload, for example id
                            // 15 gives {"userID":15}.
                            if (sysNotify.getOperation() == 3) {
                                //学生签到消息，需要老师端弹出学生信息
                                sendBroadcastToH5(mContext, "studentSingIn", "{\"userID\":" + sysNotify.getContentID() + "}");
                            }
                        }
                    }

                }

            } catch (JSONException e) {
                // By this point onReceiveNotify has already saved the record, so a parse failure
                // only skips the routing.
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.err(intent.getAction() + "：收到通知");
            // Plain notifications are stored and counted as unread, with none of the type routing
            // done for custom messages.
            onReceiveNotify(bundle);
            mContext.sendBroadcast(new Intent("system_unread"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            onOpenNotification(bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION".equals(intent.getAction())) {
            // Click actions are only logged.
            Log.d("zb", "正在点击通知");
        }
    }

    /**
     * H5事件通知
     */
    private void refreshH5() {
        // Nothing is posted when no course is current. With course id 7 the tag becomes
        // "javascript:onRefreshClassroom(7)".
        if (MainApplication.getInstance().baseCourse != null) {
            BaseEvent jSEvent = new BaseEvent();
            jSEvent.setTag("javascript:onRefreshClassroom(" + MainApplication.getInstance().baseCourse.id + ")");//刷新数据
            EventBus.getDefault().post(jSEvent);
        }
    }

    private void onOpenNotification(Bundle bundle) {
        Log.d("zb", "---onOpenNotification");
        // appOffLine returning false is read as the app still having live screens.
        boolean isForeground = !MainApplication.getInstance().appOffLine();
        if (isForeground) {
            Log.d("zb", "app存活状态" + MainApplication.getInstance().mActivityList.toString());
            Intent splashIntent = new Intent(mContext, SplashActivity.class);
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(splashIntent);
            //已读该通知消息
            String notifyID = bundle.getString("cn.jpush.android.MSG_ID");
            try {
                SystemNotifyModel model = SystemNotifyModel.findOneByNotifyID(mContext, notifyID);
                if (model != null) {
                    // The receiver's context is no activity: the screens it opens start in a new task.
                    model.nextSetup(new ContextWrapper(mContext) {
                        @Override
                        public void startActivity(Intent intent) {
                            super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    });
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        } else {
            // When the app is not alive, the notification is saved first, then the app is started
            // through its launcher intent with "offline_msg" set to true.
            if (bundle != null) {
                onReceiveNotify(bundle);
                Log.d("zb", "app正在离线状态---------");
                PackageManager packageManager = mContext.getPackageManager();
                String packageName = "cn.ralrobex.mooc";
                Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                // setFlags replaces any flags on the launcher intent. NEW_TASK is needed because a
                // receiver context cannot start an activity in an existing task.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchIntent.putExtra("offline_msg", true);
                mContext.startActivity(launchIntent);
            }
        }
    }

    /**
     * 消息刷新
     *
     * @param context
     * @param action
     */
    private void refresh(Context context, String action) {
        // Sends an in-process local broadcast. An empty action sends nothing.
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent();
            intent.setAction(action);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * 刷新班级
     *
     * @param context
     */
    private void refreshClass(Context context) {
        // Unlike refresh, this uses the context's global sendBroadcast with the same
        // "class_changed_action" that onReceive sends directly.
        context.sendBroadcast(new Intent("class_changed_action"));
    }

    /**
     * 接收到通知消息
     */
    private void onReceiveNotify(Bundle bundle) {
        // Copies the JPush extras into a SystemNotifyModel, saves it, and then signals the screens
        // matching its category.
        if (bundle != null) {

            SystemNotifyModel model = new SystemNotifyModel();
            Log.d("zb", bundle.toString());
            // The notification ID is read as an int and widened to long. Bundle.getInt yields 0
            // when the key is absent.
            long notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String contentString = bundle.getString("cn.jpush.android.ALERT");
            String extrasString = bundle.getString("cn.jpush.android.EXTRA");
            String msgID = bundle.getString("cn.jpush.android.MSG_ID");
            // Custom messages have no notification title, so the message title key is the
            // fallback.
            if (StringUtil.isEmpty(title)) {
                title = bundle.getString("cn.jpush.android.TITLE");
            }
            // Custom messages have no alert text, so the "content" field of the extra JSON fills
            // in the body when present.
            if (StringUtil.isEmpty(contentString) && !StringUtil.isEmpty(extrasString)) {
                try {
                    JSONObject jsonObject = new JSONObject(extrasString);
                    String string = jsonObject.optString("content");
                    if (!StringUtil.isEmpty(string)) {
                        contentString = string;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            model.title = title;
            model.content = contentString;
            model.extra = extrasString;
            // onReceive has already returned when there is no account, so the record is tied to
            // the logged-in user.
            model.currentUserId = Session.session().getAccount().getUserID();//记录当前用户id
            model.notificationId = notificationId;
            model.msgID = msgID;
            try {
                // If saving fails, the exception skips every refresh and the SYSTEM_NOTIFY event
                // below.
                model.saveOrUpdate(mContext);
                AppUtils.writeHttpLog("--msgId:" + (StringUtil.isEmpty(msgID) ? "msgID == null" : msgID));
                Log.d("zb", "--msgId:" + (StringUtil.isEmpty(msgID) ? "msgID == null" : msgID));

                // Only the first matching category fires, so a model that is both work and an
                // announcement refreshes homework only.
                if (model.isWork() || model.isGroupWork() || model.isTest()) {
                    refresh(mContext, "UNotificationNameCourseHomeworkChange");
                } else if (model.isResource()) {
                    GlobalEvent.getInstance().notifyEvent(GlobalEvent.EventType.RESOURSE);

                } else if (model.isAttendance()) {
                    refresh(mContext, "UNotificationNameCourseActivitiesChange");

                } else if (model.isVote()) {
                    // 投票
                    refresh(mContext, "UNotificationNameCourseActivitiesChange");


                } else if (model.isInterlocution()) {
                    // 提问
                    refresh(mContext, "UNotificationNameCourseActivitiesChange");


                } else if (model.isDiscuss()) {
                    //讨论
                    refresh(mContext, "UNotificationNameCourseDiscussionChange");


                } else if (model.isExam()) {
                    // 考试
                    refresh(mContext, "UNotificationNameCourseWeekActivitiesChange");


                } else if (model.isAnnouncement()) {
                    // 公告
                    refresh(mContext, "UNotificationNameCourseNoticesChange");


                } else if (model.isAddExitClass()) {
                    CourseEvent.getInstance().notifyObserverUpdate();
                    refreshClass(mContext);

                } else if (model.isPhotoUpload()) {
                    refresh(mContext, "UNotificationNameCourseActivitiesChange");


                }

                // Sent after every successful save, whatever the category, including when none
                // matched.
                GlobalEvent.getInstance().notifyEvent(GlobalEvent.EventType.SYSTEM_NOTIFY);

            } catch (DbException | NumberFormatException e) {
                // Save or classification errors are only printed.
                e.printStackTrace();
            }
        }
    }

    //打印所有的 intent extra 数据
    public static String printBundle(Bundle bundle) {
        // Formats each extra for logging, reading known keys with their stored type: the
        // notification ID as an int, the connection change as a boolean, and all others as
        // strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            switch (key) {
                case "cn.jpush.android.NOTIFICATION_ID":
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
                    break;
                case "cn.jpush.android.CONNECTION_CHANGE":
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
                    break;
                case "cn.jpush.android.EXTRA":
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        LogUtil.err("This message has no Extra data");
                        // An empty extra logs a note and adds nothing for that key.
                        continue;
                    }

                    try {
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator<String> it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next();
                            // Each field of the extra JSON becomes its own line, under the extra
                            // key's name.
                            sb.append("\nkey:").append(key).append(", value: [").
                                    append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                        }
                    } catch (JSONException e) {
                        LogUtil.err("Get message extra JSON error!");
                    }

                    break;
                default:
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
                    break;
            }
        }
        return sb.toString();
    }

    private static void sendBroadcastToH5(Context context, String action, String userdate) {
        Intent intent = new Intent(action);
        intent.putExtra("userdata", userdate);//带过去的参数
        // sendBroadcastSync calls the matching local receivers before returning, so the web view
        // side sees the event immediately.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
    }
}
