/*
 * Renders one course row whose layout depends on the signed-in account: students see the teacher
 * name and an approval or publish label, while others see class and student counts and a publish
 * label. The model is cast to CourseModelStu or CourseModelTea according to the Session account,
 * so the list must hold the matching subclass. getPublishStatus both returns the label text and
 * styles the status view. The title gets a leading icon when the current user created the course.
 */
package cn.ralrobex.mooc.courses;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.CourseListItemLayoutBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;

import uilib.utils.CourseCoverUtil;
import uilib.utils.DipPxUtils;

public class CoursesListItemView extends RelativeLayout {

    private final Context mContext;
    private CourseListItemLayoutBinding mBinding;

    public CoursesListItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.course_list_item_layout, this, true);

        mBinding.title.getPaint().setFakeBoldText(true);



    }

    protected void setStoreCourse(CourseModel storeCourse) {
        // Rows are reused, so the status view is shown again and its background cleared before any
        // branch decides; a null model returns right after this reset.
        mBinding.status.setVisibility(VISIBLE);
        mBinding.status.setBackground(null);
        if (storeCourse == null) {
            return;
        }
        int publishStatus = storeCourse.getPublishStatus();
        boolean isCreator = false;
        if (Session.session().getAccount().isStu()) {
            CourseModelStu courseModelStu = (CourseModelStu) storeCourse;
            mBinding.stuLinear.setVisibility(VISIBLE);
            mBinding.teaLinear.setVisibility(GONE);
            mBinding.teaName.setText(TextUtils.isEmpty(courseModelStu.getTeacherName()) ? "" : courseModelStu.getTeacherName());
            // For students, approval status 0 takes precedence over the publish status.
            if (courseModelStu.getStatus() == 0){
                mBinding.status.setText(R.string.wait_for_approval);
                mBinding.status.setBackgroundResource(R.drawable.coursera_auditing);
                mBinding.status.setTextColor(getResources().getColor(R.color.main_color));
            } else if (publishStatus == 1) {
                mBinding.status.setVisibility(GONE);
            } else {
                // Approval status is not 0 here, so getPublishStatus yields the course_end label
                // for publish status 3 and an empty label otherwise.
                mBinding.status.setText(getPublishStatus(publishStatus, courseModelStu.getStatus()));
            }
        } else {
            CourseModelTea courseModelTea = (CourseModelTea) storeCourse;
            mBinding.stuLinear.setVisibility(GONE);
            mBinding.teaLinear.setVisibility(VISIBLE);
            // Counts above 99 are capped: 150 shows as 99+, while 42 shows as 42.
            String classSize = courseModelTea.getClassCount() > 99 ? "99+" : String.valueOf(courseModelTea.getClassCount());
            mBinding.classSize.setText(String.format(getResources().getString(R.string.text_course_class_count), classSize));
            mBinding.studentSize.setText(String.format(getResources().getString(R.string.text_course_student_count), String.valueOf(courseModelTea.getUserCount())));
            if (publishStatus == 1) {
                mBinding.status.setVisibility(GONE);
            } else {
                // Passing -1 skips the approval branch, so teachers see the course_end label only
                // for status 3 and an empty but visible label for other statuses.
                mBinding.status.setText(getPublishStatus(publishStatus, -1));
            }
            // Compares the course creator with the logged-in user's ID; only this branch can set
            // isCreator.
            isCreator = courseModelTea.getCreator() == Session.session().getAccount().getUserID();
        }

        String coursName = TextUtils.isEmpty(storeCourse.name) ? "" : storeCourse.name;

        if(isCreator){
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.found_course);
            imageSpan.getDrawable().setBounds(0, 0, DipPxUtils.dip2px(getContext(), 15), DipPxUtils.dip2px(getContext(), 15));
            // The leading space is the character the ImageSpan over index 0 to 1 replaces, so the
            // 15 dp square icon sits before the name instead of covering its first letter.
            SpannableString spannableString = new SpannableString(" "+coursName);
            spannableString.setSpan(imageSpan,0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.title.setText(spannableString);
        }else{
            mBinding.title.setText(coursName);
        }
        CourseCoverUtil.loadCover(getContext(), storeCourse.getCover(), mBinding.coverImg, R.drawable.course_default_cover);
    }

    /**
     * Returns course_end for publish status 3 whatever the approval, otherwise wait_for_approval
     * when approval is 0, otherwise an empty string; the matching background and text colour are
     * applied to the status view as a side effect.
     */
    private String getPublishStatus(int publishStatus, int approveStatus) {
        String publishStatusStr = "";
        if (publishStatus == 3) {
            publishStatusStr = getResources().getString(R.string.course_end);
            mBinding.status.setBackgroundResource(R.drawable.coursera_ed);
            mBinding.status.setTextColor(getResources().getColor(R.color.text2));
        } else if (approveStatus == 0){
            publishStatusStr = getResources().getString(R.string.wait_for_approval);
            mBinding.status.setBackgroundResource(R.drawable.coursera_auditing);
            mBinding.status.setTextColor(getResources().getColor(R.color.main_color));
        }
        return publishStatusStr;
    }

}
