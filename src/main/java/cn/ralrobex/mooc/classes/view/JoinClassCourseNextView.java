/*
 * Shows a class's details before the user joins it and reports the join tap on EventBus. setClass
 * fills five text fields from a ClassListBean, four of them through string resources that each
 * take one value. The join button posts a JoinClassCourseNextViewEvent tagged
 * JOIN_CLASS_COURSE_JOIN on the default bus. The event carries only the tag, so a subscriber must
 * get the chosen class elsewhere.
 */
package cn.ralrobex.mooc.classes.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewJoinClassCourseNextBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ClassListBean;

public class JoinClassCourseNextView extends LinearLayout {


    private ViewJoinClassCourseNextBinding mBinding;

    private TextView className;
    private TextView classCourse;
    private TextView classTea;
    private TextView classSch;
    private TextView classCode;
    public static final String JOIN_CLASS_COURSE_JOIN = "JOIN_CLASS_COURSE_JOIN";
    private Button joinBtn;

    public JoinClassCourseNextView(Context context) {
        super(context);
        initView();
    }

    public JoinClassCourseNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = ViewUtil.getInflater(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_join_class_course_next, this, true);
        className = mBinding.className;
        classCourse = mBinding.classCourse;
        classTea = mBinding.classTea;
        classSch = mBinding.classSch;
        classCode = mBinding.classCode;

        joinBtn = mBinding.joinBtn;
        joinBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // event is already set here because field initializers run right after super() and
                // before initView is called.
                event.setTag(JOIN_CLASS_COURSE_JOIN);
                EventBus.getDefault().post(event);
            }
        });
    }


    /**
     * classes must not be null; each field falls back to an empty string.
     */
    public void setClass(ClassListBean classes) {
        // 设置班级名称
        className.setText(TextUtils.isEmpty(classes.getClassName()) ? "" : classes.getClassName());
        // 设置课程
        classCourse.setText(String.format(getResources().getString(R.string.join_class_course_course_name),
                TextUtils.isEmpty(classes.getCourseName()) ? "" : classes.getCourseName()));
        // 设置老师
        classTea.setText(String.format(getResources().getString(R.string.join_class_course_tea_name),
                TextUtils.isEmpty(classes.getTeaches()) ? "" : classes.getTeaches()));
        // 设置学校
        classSch.setText(String.format(getResources().getString(R.string.join_class_course_sch_name),
                TextUtils.isEmpty(classes.getSchool()) ? "" : classes.getSchool()));
        // 设置班级码
        classCode.setText(String.format(getResources().getString(R.string.join_class_course_class_code),
                classes.getClassCode() != null ? classes.getClassCode() : ""));
    }


    /**
     * One event instance is reused for every tap.
     */
    private JoinClassCourseNextViewEvent event = new JoinClassCourseNextViewEvent();

    public static class JoinClassCourseNextViewEvent {

        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

}
