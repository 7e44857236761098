/*
 * Shows a course's total score above a list of scoring rules and sizes the top block to fit its
 * two text views. setData sets the total, hands the rules to the adapter, and registers layout
 * listeners on the score and remind views. Once both views have reported a height greater than 0,
 * calculatedHeigh sets the top block's height from them.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.adapter.CourseScoreInfoAdapter;
import cn.ralrobex.mooc.databinding.ViewMyCourseScoreInfoBinding;
import cn.ralrobex.mooc.view.ListViewInScrollView;

import services.course.dto.CalculationRuleDTO;

import uilib.utils.DipPxUtils;
import uilib.utils.ViewUtil;

/**
 * 积分体系
 *
 */
public class MyCourseScoreInfoView extends RelativeLayout {
    private Context mContext;
    private ListViewInScrollView listView;
    private TextView score,remindTv;
    private LinearLayout topLinear;
    private CourseScoreInfoAdapter adapter;

    /**
     * The one-argument constructor delegates to the two-argument one, which sets mContext and
     * builds the views and adapter.
     */
    public MyCourseScoreInfoView(Context context) {
        this(context, null);
    }

    public MyCourseScoreInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        initView();
    }

    private void initView(){
        ViewMyCourseScoreInfoBinding viewMyCourseScoreInfoBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_my_course_score_info, this, true);
        listView = viewMyCourseScoreInfoBinding.listView;
        score = viewMyCourseScoreInfoBinding.score;
        topLinear = viewMyCourseScoreInfoBinding.topLinear;
        remindTv = viewMyCourseScoreInfoBinding.remindTv;
        adapter = new CourseScoreInfoAdapter(mContext);
        listView.setAdapter(adapter);
    }

    /**
     * Measured heights in pixels, where 0 means the view has not been laid out yet.
     */
    private int scoreHeigh=0,remindHeigh=0;

    /**
     * 显示总分，并根据计分规则设置列表。
     * @param courseScoreDTO 计分规则
     */
    public void setData(CalculationRuleDTO courseScoreDTO){
        // The total score arrives as a string and is parsed to an int for the format. A
        // non-numeric value makes parseInt throw NumberFormatException.
        score.setText(String.format(getResources().getString(R.string.minute_format), Integer.parseInt(courseScoreDTO.getTotalScore())));

        // Whichever listener fires second finds the other height already set and triggers the
        // resize. The listeners stay registered, so later layout passes compute the height again.
        score.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scoreHeigh = score.getHeight();
                if (remindHeigh>0)
                    calculatedHeigh();
            }
        });

        remindTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                remindHeigh = remindTv.getHeight();
                if (scoreHeigh >0)
                    calculatedHeigh();
            }
        });

        adapter.setData(courseScoreDTO.getRules());
    }

    private void calculatedHeigh(){
        // Example: a 60px score, a 40px remind text and 70dp at density 2 (140px) give a 240px top
        // block.
        int j = remindHeigh+scoreHeigh+ DipPxUtils.dip2px(mContext,70); // 上下padding加上remindTv、score的总高度
        topLinear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,j));
    }
}
