/*
 * Shows class details through a data-bound layout driven by ClassDetailsViewModel and reacts to
 * two EventBus events posted by the detail views. A tap on a member opens a one-to-one chat with
 * that user, and a tap on exit asks the view model to leave or cancel. Registering with the bus in
 * onCreate is paired with unregistering in onDestroy.
 */
package cn.ralrobex.mooc.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.chat.view.ChatActivity;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ActivityClassDetailLayoutBinding;
import cn.ralrobex.mooc.message.view.ClassDetailsExitClassView;
import cn.ralrobex.mooc.message.view.ClassDetailsPersonView;
import cn.ralrobex.mooc.message.viewmodel.ClassDetailsViewModel;

import com.tencent.imsdk.TIMConversationType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.UserInfo;

/**班级详情*/
public class ClassDetailsActivity extends BaseActivity {
    public static final String GROUP_KEY = "group";
    private ClassDetailsViewModel mViewModel;
    /**
     * Builds a plain launch intent that carries no extras.
     */
    public static Intent intent(Context context){
        return new Intent(context,ClassDetailsActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        final ActivityClassDetailLayoutBinding bin = DataBindingUtil.setContentView(this, R.layout.activity_class_detail_layout);
        mViewModel = new ClassDetailsViewModel(this,bin);
        bin.titleView.setTitle(R.string.class_detail);
    }
    /**
     * 点击某个人获取点击的对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(final ClassDetailsPersonView.ClassDetailsPersonEvent event) {
        // Both handlers run on the main thread, and EventBus picks between them by event type. The
        // tag string then filters further, so any other tag on the same event type is ignored.
        switch (event.getTag()) {
            case "CLASS_DETAILS_PERSON_CLICK":
                UserInfo info = event.getInfo();
                // The member's user id, IM identity and name open a C2C, that is one-to-one,
                // conversation.
                ChatActivity.navToChat(ClassDetailsActivity.this, info.getUserId(),info.getIdentify(),
                        info.getName(), TIMConversationType.C2C);
                break;
            default:
                //DO NOTHING
        }
    }
    /**
     * 点击退出班级
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(final ClassDetailsExitClassView.ClassDetailsExitClassViewEvent event) {
        switch (event.getTag()) {
            case "CLASS_DETAILS_EXIT_CLASS":
                // Deciding whether to exit the class or cancel is left entirely to the view model.
                mViewModel.exitOrCancel();
                break;
            default:
                //DO NOTHING
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }
}
