/*
 * Shows the user's system notifications and records any push message this screen was opened from.
 * The payload is read from the intent's data URI or its "JMessageExtra" extra. It is saved as a
 * SystemNotifyModel and reported to JPush as opened, then mapped by type to a local refresh
 * broadcast, a web-page refresh or a class-change notice. The list itself belongs to
 * SystemMessageViewModel: EventBus events from SystemMessageView drive refresh, paging and item
 * clicks, and a GlobalEvent SYSTEM_NOTIFY triggers a reload through update. onDestroy cancels
 * loading and drops both registrations.
 */
package cn.ralrobex.mooc.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;
import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.MessageSysActivityBinding;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.mooc.event.GlobalEvent;
import cn.ralrobex.mooc.message.view.SystemMessageView;
import cn.ralrobex.mooc.message.viewmodel.SystemMessageViewModel;
import cn.ralrobex.mooc.model.db.SystemNotifyModel;
import cn.ralrobex.mooc.util.StringUtil;

import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;

/**
 * 系统消息页面
 */

public class SystemMessageActivity extends BaseActivity implements Observer {

    private SystemMessageViewModel mViewModel;


    public static void launch(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("fromKey", "sys_notify_user");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageSysActivityBinding binding = DataBindingUtil.setContentView(this,
                R.layout.message_sys_activity);
        // The payload is handled before the view model exists and before this activity observes
        // GlobalEvent, so update, which calls mViewModel, can only be reached once mViewModel is
        // set.
        setMessageData(getIntent());
        mViewModel = new SystemMessageViewModel(this, binding);
        binding.titleView.setTitle(R.string.system_informs);
        registerEventBus();
        GlobalEvent.getInstance().addObserver(this);
    }

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";

    private void setMessageData(Intent intent) {
        Account account = Session.session().getAccount();
        // Without a logged-in account and token nothing is stored, since each record is tied to
        // the current user's id.
        if (null == account || StringUtil.isEmpty(account.getToken())) {
            return;
        }
        String data = null;
        // Prefer the uri way to parse message data
        if (intent.getData() != null) {
            data = intent.getData().toString();
        }
        // Parse the message data in Bundle extras
        if (TextUtils.isEmpty(data) && intent.getExtras() != null) {
            data = intent.getExtras().getString("JMessageExtra");
        }
        Log.d("zb", "extra=" + data);
        if (StringUtil.isEmpty(data)) {
            return;
        }
        // Parse the message data.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String content = jsonObject.optString("n_content", "");
            if (StringUtil.isEmpty(content)) {
                return;
            }
            SystemNotifyModel model = new SystemNotifyModel();
            model.title = jsonObject.optString("n_title");
            model.content = content;
            model.extra = jsonObject.optString("n_extras");
            model.currentUserId = account.getUserID();
            model.notifyDate = new Date();
            String msgID = jsonObject.optString(KEY_MSGID);
            model.msgID = msgID;
            // A missing or non-numeric msg_id throws here; the catch below then skips saving, the
            // JPush report and every refresh.
            model.notifyId = Long.valueOf(msgID);

            model.saveOrUpdate(this);

            // The SDK type from rom_type is passed as a byte; when the field is absent, optInt
            // yields 0.
            JPushInterface.reportMessageOpened(this, msgID, (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK));

            // Each notification category maps to the local broadcast its screens listen for;
            // attendance, vote, Q&A, discussion and photo upload also refresh the embedded course
            // page. Class join or exit uses a system-wide broadcast instead of the local manager.
            if (model.isWork() || model.isGroupWork() || model.isTest()) {
                refresh(this, "UNotificationNameCourseHomeworkChange");
            } else if (model.isResource()) {
                GlobalEvent.getInstance().notifyEvent(GlobalEvent.EventType.RESOURSE);
            } else if (model.isAttendance()) {
                refresh(this, "UNotificationNameCourseActivitiesChange");
                refreshH5();
            } else if (model.isVote()) {
                refresh(this, "UNotificationNameCourseActivitiesChange");
                refreshH5();
            } else if (model.isInterlocution()) {
                refresh(this, "UNotificationNameCourseActivitiesChange");
                refreshH5();
            } else if (model.isDiscuss()) {
                refresh(this, "UNotificationNameCourseDiscussionChange");
                refreshH5();
            } else if (model.isExam()) {
                refresh(this, "UNotificationNameCourseWeekActivitiesChange");
            } else if (model.isAnnouncement()) {
                refresh(this, "UNotificationNameCourseNoticesChange");
            } else if (model.isAddExitClass()) {
                CourseEvent.getInstance().notifyObserverUpdate();
                sendBroadcast(new Intent("class_changed_action"));
            } else if (model.isPhotoUpload()) {
                refresh(this, "UNotificationNameCourseActivitiesChange");
                refreshH5();
            }

            // Sent after every parsed message, including one matching no category, so open
            // notification lists reload.
            GlobalEvent.getInstance().notifyEvent(GlobalEvent.EventType.SYSTEM_NOTIFY);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过广播刷新数据
     * @param context
     * @param action
     */
    private void refresh(Context context, String action) {
        // An empty action is ignored, so no broadcast without an action is sent.
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent();
            intent.setAction(action);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    private void refreshH5() {
        // Only sent when a current course is set; with course id "42" the tag becomes
        // javascript:onRefreshClassroom("42").
        if (MainApplication.getInstance().baseCourse != null){
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setTag("javascript:onRefreshClassroom(\"" + MainApplication.getInstance().baseCourse.id + "\")");
            EventBus.getDefault().post(baseEvent);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(SystemMessageView.SystemMessageViewEvent event) {
        // Tags other than these three are ignored.
        switch (event.getTag()) {
            case "SYSTEM_MESSAGE_VIEW_ON_REFRESH":
                mViewModel.refresh();
                break;
            case "SYSTEM_MESSAGE_VIEW_LOAD_MORE":
                mViewModel.onLoadMore();
                break;
            case "SYSTEM_MESSAGE_VIEW_ON_ITEM_CLICK":
                mViewModel.onItemClick(event.getClickPosition());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so teardown still unregisters observers even when onCreate ended before the view
        // model was created.
        if (null != mViewModel) {
            mViewModel.cancelLoad();
        }
        GlobalEvent.getInstance().deleteObserver(this);
        unregisterEventBus();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof GlobalEvent) {
            // Other GlobalEvent types, such as the resource notice sent above, do not reload this
            // list.
            if (GlobalEvent.EventType.SYSTEM_NOTIFY == arg) {
                mViewModel.refresh();
            }
        }
    }
}
