/*
 * Fills one score-rule row. It picks an icon, background, title color and explanation text from
 * the rule's calculation type, then shows the rule's title, score and full score. initView binds
 * the child views once, so setData can be called repeatedly on the same row.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewMyCourseScoreInfoItemBinding;

import services.course.dto.RulesBean;

import uilib.utils.ViewUtil;

public class MyCourseScoreInfoItem extends LinearLayout {
    private Context mContext;
    private ImageView img;
    private TextView textTv;
    private TextView title;
    private TextView score;
    private TextView textInfo;

    public MyCourseScoreInfoItem(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView(){
        ViewMyCourseScoreInfoItemBinding scoreItemBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_my_course_score_info_item, this, true);
        img = scoreItemBinding.img;
        textTv = scoreItemBinding.text;
        title = scoreItemBinding.title;
        score = scoreItemBinding.score;
        textInfo = scoreItemBinding.textInfo;
    }

    public void setData(RulesBean rule){
        // All three stay 0 for an unlisted calculation rule. In that case the explanation text is
        // left unchanged and the title keeps its layout color.
        int bg=0,color = 0,icon=0;
        switch (rule.getCalculationRule()){
            case 1:
                // 进度
                icon = R.drawable.tj_process;
                color = R.color.calculation_process;
                bg = R.drawable.score_status_shape_process;
                // Both values get a percent sign appended as text, so a maximum of 80 and a
                // minimum of 60 pass "80%" and "60%" into the format, maximum first.
                textInfo.setText(String.format(getResources().getString(R.string.score_info_process), rule.getMaxTime() + "%",rule.getMinTime()+"%"));
                break;
            case 5:
                // 考试
                icon = R.drawable.tj_test;
                color = R.color.calculation_test;
                bg = R.drawable.score_status_shape_test;
                textInfo.setText(R.string.score_info_test);
                break;
            // Rules 12 and 2 share the time icon, color and background, and their format gets the
            // max and min time as plain numbers.
            case 12:
            case 2:
                icon = R.drawable.tj_time;
                color = R.color.calculation_time;
                bg = R.drawable.score_status_shape_time;
                textInfo.setText(String.format(getResources().getString(R.string.score_info_time), String.valueOf(rule.getMaxTime()),String.valueOf(rule.getMinTime())));
                break;
            case 3:
                icon = R.drawable.tj_score;
                color = R.color.calculation_score;
                bg = R.drawable.score_status_shape_score;
                textInfo.setText(R.string.score_info_score);// 积分
                break;
            case 4:
                // 作业
                icon = R.drawable.tj_homework;
                color = R.color.calculation_work;
                bg = R.drawable.score_status_shape_work;
                textInfo.setText(R.string.score_info_work);
                break;
            case 6:
                icon = R.drawable.tj_other;
                color = R.color.calculation_other;
                bg = R.drawable.score_status_shape_other;
                textInfo.setText(R.string.score_info_other);// 其他
                break;
            default:
                break;
        }

        img.setImageResource(icon);
        img.setBackgroundResource(bg);
        // The full score is formatted into the total string for every rule, unlisted ones
        // included.
        textTv.setText(String.format(getResources().getString(R.string.score_total),rule.getFullScore()));
        score.setText(rule.getScore());
        title.setText(rule.getTitle());
        // Skipping a 0 color avoids getColor on resource id 0, which would throw
        // Resources.NotFoundException.
        if (color != 0) title.setTextColor(getResources().getColor(color));
    }
}
