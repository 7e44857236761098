/*
 * Shows the user's class list and keeps it current. The list in ClassesView is loaded when the
 * screen is created, when it restarts, when an ACTION_CLASS broadcast arrives, and when
 * ClassesView posts a refresh event on EventBus. The title's right button opens the join screen
 * for students and the class-creation page for other accounts. registerEventBus and the receiver
 * are set up in onCreate and undone in onDestroy.
 */
package cn.ralrobex.mooc.classes.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.classes.view.ClassesView;
import cn.ralrobex.mooc.databinding.ActivityClassesLayoutBinding;
import cn.ralrobex.mooc.util.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassesActivity extends BaseActivity {

    /**
     * Action that other screens broadcast to make this list reload; it is the only action
     * classReceiver's filter accepts.
     */
    public static final String ACTION_CLASS = "ACTION_CLASS";
    private ActivityClassesLayoutBinding binding;
    /** A join request withdrawn, a class quit or an exit request withdrawn: the list is reloaded. */
    private final BroadcastReceiver classReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.classesView.loadData();
        }
    };

    /**
     * Builds, but does not start, an intent for this screen; the caller starts it.
     */
    public static Intent intent(Context context) {
        Intent intent = new Intent(context, ClassesActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerEventBus();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classes_layout);

        this.binding.titleView.setTitle(R.string.main_menu_class);
        // The label depends on the account role, matching what joinOrCreate does on tap.
        this.binding.titleView.setRightButtonText(mAccount.isStu() ? getResources().getString(R.string.operation_join_class) : getResources().getString(R.string.operation_create_class), R.color.main_color, -1, -1);
        this.binding.titleView.setRightButtonClickListener(view -> joinOrCreate());

        this.binding.classesView.loadData();
        // Registered after binding is set, so onReceive never runs before binding exists.
        registerReceiver(classReceiver, new IntentFilter(ACTION_CLASS));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassesView.ClassesViewEvent event) {
        if ("CLASSES_VIEW_ON_REFRESH".equals(event.getTag())) {
            this.binding.classesView.loadData();
        }
    }

    /**
     * Students go to the code-entry screen; every other account opens the web page for creating a
     * class, with -1 passed as the third argument.
     */
    public void joinOrCreate() {
        if (mAccount.isStu()) {
            JoinClassCourseActivity.launch(this);
        } else {
            H5Router.createClasses(this, mAccount.getUserID(), -1, mAccount.getUser().role);
        }
    }

    /** Back from a class's screens (its details edited, the class deleted, members changed): the list is reloaded. */
    @Override
    protected void onRestart() {
        super.onRestart();
        binding.classesView.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 21 does anything, and that is just a log line.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 21:
                        LogUtil.err("quit");
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // Paired with registerReceiver in onCreate; an activity must unregister before it is
        // destroyed, or Android reports a leaked receiver.
        unregisterReceiver(classReceiver);
    }


}
