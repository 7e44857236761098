/*
 * Builds the content of a course-home pop-up by inflating one of three layouts and routing taps to
 * a listener: the homework layout when actionType is ACTION_PUBLISH_HOMEWORK, else the teacher
 * layout when isTea, else the student layout. Each item tap reports its index, and a tap on the
 * backdrop reports a dismiss. Construct it with the three-argument constructor, then call initView
 * once; the listener may be set before or after, since each click looks it up when it happens.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.WindowHomeworkBinding;
import cn.ralrobex.mooc.databinding.WindowStudentCourseHomeBinding;
import cn.ralrobex.mooc.databinding.WindowTeacherCourseHomeBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import uilib.utils.DipPxUtils;

public class CourseHomePopContentView extends LinearLayout {

    private boolean isTea;
    private String actionType;

    public final static String ACTION_PUBLISH_HOMEWORK = "ACTION_PUBLISH_HOMEWORK";

    /**
     * isTea and actionType are read only by initView, so they must be given here before it runs.
     */
    public CourseHomePopContentView(Context context, boolean isTea, String actionType) {
        super(context);
        this.isTea = isTea;
        this.actionType = actionType;
    }

    /**
     * This constructor leaves isTea false and actionType null, so initView inflates the student
     * layout.
     */
    public CourseHomePopContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Callback for the pop-up: itemClick gets the tapped view and its index, and dissmiss gets the
     * tapped backdrop.
     */
    public interface CourseHomePopItemClickListener{
        void itemClick(View view, int type);
        void dissmiss(View view);
    }

    public void setItemClickListener(CourseHomePopItemClickListener listener) {
        this.listener = listener;
    }

    private CourseHomePopItemClickListener listener;

    /**
     * gone1 and gone2 are read only in the student branch and are ignored otherwise; each call
     * inflates and attaches another layout to this view.
     */
    public void initView(boolean gone1, boolean gone2) {
        // This check comes first, so the homework layout wins even when isTea is true; the
        // constant-first equals is null-safe when actionType is null.
        if (ACTION_PUBLISH_HOMEWORK.equals(actionType)) {
            WindowHomeworkBinding windowHomeworkBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.window_homework, this, true);
            windowHomeworkBinding.shadow.setOnClickListener(view -> {
                if(listener != null) {
                    listener.dissmiss(view);
                }
            });
            windowHomeworkBinding.text1.setOnClickListener(view -> {
                if(listener != null) {
                    listener.itemClick(view, 0);
                }
            });
            windowHomeworkBinding.text2.setOnClickListener(view -> {
                if(listener != null) {
                    listener.itemClick(view, 1);
                }
            });
        } else if(isTea) {
            WindowTeacherCourseHomeBinding windowTeacherCourseHomeBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.window_teacher_course_home, this, true);
            windowTeacherCourseHomeBinding.shadow.setOnClickListener(view -> {
                if(listener != null) {
                    listener.dissmiss(view);
                }
            });
            // Teacher items report indexes 0, 1 and 2 for text1, text2 and text3.
            windowTeacherCourseHomeBinding.text1.setOnClickListener(view -> {
                if(listener != null) {
                    listener.itemClick(view, 0);
                }
            });
            windowTeacherCourseHomeBinding.text2.setOnClickListener(view -> {
                if(listener != null) {
                    listener.itemClick(view, 1);
                }
            });
            windowTeacherCourseHomeBinding.text3.setOnClickListener(view -> {
                if(listener != null) {
                    listener.itemClick(view, 2);
                }
            });
        } else {
            WindowStudentCourseHomeBinding windowStudentCourseHomeBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.window_student_course_home, this, true);
            // Here the outer contentLayout, not a shadow view, is the tap target that asks for a
            // dismiss.
            windowStudentCourseHomeBinding.contentLayout.setOnClickListener(view -> {
                if(listener != null) {
                    listener.dissmiss(view);
                }
            });
            if (gone1) {
                windowStudentCourseHomeBinding.text1.setVisibility(View.GONE);
                windowStudentCourseHomeBinding.line1.setVisibility(View.GONE);
            } else {
                windowStudentCourseHomeBinding.text1.setVisibility(View.VISIBLE);
                windowStudentCourseHomeBinding.line1.setVisibility(View.VISIBLE);
                // text1 gets a click handler only when it is shown, so a hidden one never reports
                // index 0.
                windowStudentCourseHomeBinding.text1.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.itemClick(view, 0);
                    }
                });
            }

            if (gone2) {
                windowStudentCourseHomeBinding.text2.setVisibility(View.GONE);
                // line1 is hidden when either item is gone, so it shows only when both items are
                // visible.
                windowStudentCourseHomeBinding.line1.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = windowStudentCourseHomeBinding.itemView.getLayoutParams();
                // With text2 gone, the item container is set to a fixed 60 dp, converted to pixels
                // for the device density.
                layoutParams.height = DipPxUtils.dip2px(getContext(), 60);
                windowStudentCourseHomeBinding.itemView.setLayoutParams(layoutParams);
            } else {
                windowStudentCourseHomeBinding.text2.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.itemClick(view, 1);
                    }
                });
            }
        }

    }

}
