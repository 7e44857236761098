/*
 * Second step of joining a class: it receives the class found for a code and builds its screen
 * through JoinClassCourseNextViewModel, which is given this activity and the binding. A
 * JOIN_CLASS_COURSE_JOIN event from JoinClassCourseNextView makes the view model load its data.
 * registerEventBus is called in onCreate and unregisterEventBus in onDestroy.
 */
package cn.ralrobex.mooc.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.classes.view.JoinClassCourseNextView;
import cn.ralrobex.mooc.classes.viewmodel.JoinClassCourseNextViewModel;
import cn.ralrobex.mooc.databinding.ActivityJoinClassCourseNextBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.ClassListBean;

public class JoinClassCourseNextActivity extends BaseActivity {

    /**
     * Intent extra key under which launch stores the ClassListBean.
     */
    public static String RESPONSE_RESULT = "responseResult";

    private ActivityJoinClassCourseNextBinding mBinding;

    private JoinClassCourseNextViewModel mViewModel;

    public static void launch(Context context, ClassListBean classListBean) {
        Intent intent = new Intent(context, JoinClassCourseNextActivity.class);
        intent.putExtra(RESPONSE_RESULT, classListBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        super.onCreate(savedInstanceState);
        registerEventBus();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_join_class_course_next);
        // Created after the binding exists, because the view model is given that binding.
        mViewModel = new JoinClassCourseNextViewModel(this, mBinding);
        mBinding.titleView.setTitle(R.string.operation_join_class_course);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(JoinClassCourseNextView.JoinClassCourseNextViewEvent event) {
        if ("JOIN_CLASS_COURSE_JOIN".equals(event.getTag())) {
            mViewModel.loadData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }
}
