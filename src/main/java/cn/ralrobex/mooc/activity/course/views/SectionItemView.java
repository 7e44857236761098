/*
 * One row of a course section list, showing the section title, recorded study time, score and
 * completion status, plus a lock overlay. The constructor inflates the layout and caches its child
 * views in setupView. Callers then fill the row with updateView for section data, changeState for
 * the progress label, showLine for the fold icon and divider, and lock or unLock for the overlay.
 * Row backgrounds alternate by the section's order index.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.SectionItemBinding;
import cn.ralrobex.mooc.util.TimeUtil;
import cn.ralrobex.mooc.util.ViewUtil;

import services.course.dto.LearnProgress;
import services.course.dto.SectionDTO;

public class SectionItemView extends LinearLayout {
    private Context mContext;
    private SectionDTO mSection;
    private View line;
    private TextView mSectionStudyTime, mSectionScore, studyProgress, mSectionTitle;
    private ImageView foldImg, finishImg;
    private LinearLayout mControlLayout;
    private LinearLayout mLockLinear;


    private SectionItemBinding mBinding;

    public SectionItemView(Context context) {
        super(context);
        mContext = context;
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.section_item, this, true);
        // Must follow the inflate call, since setupView reads every child view from mBinding.
        setupView();
    }

    /**
     * pointMust shows or hides the divider; foldImgResID is set on the fold icon in either case.
     */
    public void showLine(boolean pointMust, int foldImgResID) {
        foldImg.setImageResource(foldImgResID);
        if (pointMust) line.setVisibility(View.VISIBLE);
        else line.setVisibility(GONE);
    }

    /**
     * 设置控件
     */
    private void setupView() {
        foldImg = mBinding.foldImg;
        finishImg = mBinding.finishImg;
        studyProgress = mBinding.studyProgress;
        line = mBinding.line;
        mSectionStudyTime = mBinding.sectionStudyTime;
        mSectionTitle = mBinding.sectionName;
        mControlLayout = mBinding.controlBackgroundLayout;
        mSectionScore = mBinding.sectionScore;
        mLockLinear = mBinding.lockedLinear;
    }


    /**
     * 更新视图
     */
    public void updateView(boolean autoFinish, LearnProgress layoutProgress, SectionDTO section) {
        // Stored first because the title block below reads mSection, so section must not be null.
        mSection = section;
        if (mSectionStudyTime != null) {
            // With no progress record the study time is formatted from 0.
            long temp = 0;
            if (layoutProgress != null) {
                temp = layoutProgress.getStudyTime();
            }

            String studyTimeStr = TimeUtil.timeToString(temp);
            mSectionStudyTime.setText(String.format("%s：%s", getResources().getString(R.string.study_time), studyTimeStr));

        }
        boolean complete = false;
        // autoFinish sections use the isComplete flag, while the others count as complete only
        // when getCompletePageSize is exactly 1; a missing progress record is never complete.
        if (autoFinish) {
            if (layoutProgress == null) {
                complete = false;
            } else {
                complete = layoutProgress.isComplete();
            }
        } else {
            if (layoutProgress == null) {
                complete = false;
            } else {
                complete = layoutProgress.getCompletePageSize() == 1;
            }
        }
        if (layoutProgress != null && complete) {
            int score = layoutProgress.getScore();
            // Tag 1 marks that a real score is shown and tag 0 marks the placeholder, so code
            // reading the tag can tell them apart.
            mSectionScore.setTag(Integer.valueOf(1));
            // Scores above 100 are capped, so 120 shows as 100; lower values pass through
            // unchanged.
            mSectionScore.setText(String.format(getResources().getString(R.string.minute_format), score > 100 ? 100 : score));
        } else {
            mSectionScore.setTag(Integer.valueOf(0));
            mSectionScore.setText("--");
        }


        if (mSectionTitle != null) {
            mSectionTitle.setText(mSection.getTitle());

            // Odd order indexes get light gray rgb(243,243,243) and even ones white_bg, so index 3
            // is gray and 4 is white; a negative odd index gives -1 here and gets white.
            if (mSection.getOrderindex() % 2 == 1) {

                mControlLayout.setBackgroundColor(Color.rgb(243, 243, 243));
            } else {
                mControlLayout.setBackgroundColor(getResources().getColor(R.color.white_bg));
            }
        }
    }


    /**
     * 改变状态
     */
    public void changeState(boolean autoFinish, int pageSize, int finishedPagesize) {

        // autoFinish with pageSize 0 shows the not-started label; autoFinish with any other
        // pageSize shows finished with the check image in green; otherwise the label formats
        // pageSize then finishedPagesize. finishedPagesize is read only in the last case.
        if (autoFinish && pageSize == 0) {
            finishImg.setVisibility(GONE);
            studyProgress.setTextColor(mContext.getResources().getColor(R.color.text_secon));
            studyProgress.setText(R.string.course_learn_status_unstart);
        } else if (autoFinish) {
            studyProgress.setText(R.string.course_learn_status_finished);
            finishImg.setVisibility(VISIBLE);
            studyProgress.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            finishImg.setVisibility(GONE);
            studyProgress.setTextColor(mContext.getResources().getColor(R.color.text_secon));
            studyProgress.setText(String.format(getResources().getString(R.string.text_course_complete_status)
                    , pageSize, finishedPagesize));
        }

    }

    /**
     * Shows the overlay that marks the section as locked; unLock hides it again.
     */
    public void lock() {
        mLockLinear.setVisibility(VISIBLE);
    }

    public void unLock() {
        mLockLinear.setVisibility(GONE);
    }

}
