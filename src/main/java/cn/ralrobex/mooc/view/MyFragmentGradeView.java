/*
 * Shows a course grade summary: the student's score or a not-published notice, a rounded total
 * score, and an end-time line worded by whether the end date has passed. notifyData keeps the
 * latest dto in courseGradeDto, and the rule-text click handler reads it to post a tagged event
 * carrying the grade id on the default EventBus. Passing null resets the view to zeros and a
 * dashed end time.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewMyFragmentGradeBinding;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.CourseGradeDto;
import services.utils.DateUtil;

import uilib.utils.ViewUtils;

public class MyFragmentGradeView extends BaseView<CourseGradeDto> {

    public static final String MY_FRAGMENT_GRADE_RULE_CLICK = "MY_FRAGMENT_GRADE_RULE_CLICK";

    private TextView scoreTv;
    private TextView endTimeTv;
    private TextView totalScoreTv;
    private TextView remindTv;

    private CourseGradeDto courseGradeDto;
    /**
     * One event instance is reused for every post; its tag and id are overwritten before each
     * post.
     */
    private MyFragmentGradeViewEvent event = new MyFragmentGradeViewEvent();

    public static class MyFragmentGradeViewEvent extends BaseEvent {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public MyFragmentGradeView(Context context) {
        super(context);
    }

    public MyFragmentGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        ViewMyFragmentGradeBinding mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_fragment_grade, this, true);
        // Fake bold draws a bold look on the "grade" label with the current font.
        mBinding.grade.getPaint().setFakeBoldText(true);
        scoreTv = mBinding.scoreTv;
        endTimeTv = mBinding.endTimeTv;
        TextView textRule = mBinding.textRule;
        remindTv = mBinding.remindTv;
        totalScoreTv = mBinding.totalScore;
        textRule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until notifyData has stored a dto there is no id to send, so the click does
                // nothing.
                if (courseGradeDto == null) {
                    return;
                }
                event.setTag(MY_FRAGMENT_GRADE_RULE_CLICK);
                event.setId(courseGradeDto.getId());
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(CourseGradeDto data) {
        super.notifyData(data);
        this.courseGradeDto = data;

        String endTimeString;
        // Stays "0" when data is null, so the total score field still shows a number.
        String studentScoreString = "0";
        if (data != null) {
            // Rounded to a whole number for display, e.g. a score of 87.5 shows as 88.
            studentScoreString = String.valueOf(Math.round(data.getScore()));

            // A visibility flag of 0 shows the not-published text at a smaller size (20). Any
            // other value shows getStudentScore at size 40.
            if (data.getVisible() == 0) {
                scoreTv.setText(getResources().getString(R.string.not_publish));
                scoreTv.setTextSize(20);
            } else {
                scoreTv.setTextSize(40);
                scoreTv.setText(String.valueOf(data.getStudentScore()));
            }

            // The end date is used as epoch milliseconds, since it is passed straight to new
            // Date(long).
            long endTime = data.getEndDate();
            boolean isEnd = DateUtil.isExpire(new Date(endTime));
            // A passed end date gets the plain "collect score" prompt and a short date string. A
            // future one gets the "current" prompt and the long date form from toLongDateString.
            if (isEnd) {
                remindTv.setText(getResources().getString(R.string.collect_score));
                endTimeString = String.format(getResources().getString(R.string.course_my_grade_end_time), DateUtil.toDateString(new Date(endTime)));
            } else {
                remindTv.setText(getResources().getString(R.string.current_collect_score));
                endTimeString = String.format(getResources().getString(R.string.course_my_grade_unend_time), DateUtil.toLongDateString(new Date(endTime)));
            }

        } else {
            // Without data the end-date template is filled with "----" in place of a date.
            remindTv.setText(getResources().getString(R.string.collect_score));
            scoreTv.setText("0");
            endTimeString = String.format(getResources().getString(R.string.course_my_grade_end_time), "----");
        }

        totalScoreTv.setText(studentScoreString);
        endTimeTv.setText(endTimeString);
    }

}
