/*
 * Fills rows of a student's exam list from OtherActivityDTOListBean items with an exam-specific
 * row layout. bindView inflates it and tags the view with a ViewHolder. setViewData writes the
 * first start and end dates and adds a second time slot when the item carries more than one exam
 * time entry. It then derives the status text and colour from the exam's status and the student's
 * personStatus, and a second pass overrides that text when the student has a record. The exam type
 * picks the trailing icon and label.
 */
package cn.ralrobex.mooc.activity.course.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.BaseListAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import services.activity.model.OtherActivityDTOListBean;
import services.utils.DateUtil;

public class StudentExamListAdapter extends BaseListAdapter<OtherActivityDTOListBean> {

    /**
     * Holds the exam row's child views, found once in bindView, including the container for the
     * second time slot.
     */
    private static class ViewHolder {
        TextView title;
        TextView startDate;
        TextView endDate;
        TextView startDate1;//考试 第二时间 开始时间
        TextView endDate1;//考试 第二时间 结束时间
        ImageView icon;
        TextView iconLabel;
        TextView scoreLabel;
        TextView scoreValue;
        TextView status;
        GifImageView gifImage;
        LinearLayout scoreLayout;
        LinearLayout iconLayout;
        TextView livePerson;
        TextView commentCount;
        TextView lookCount;
        LinearLayout discussCountLayout;
        RelativeLayout secondTimeLayout;//第二时间布局
    }

    public StudentExamListAdapter(final Context context, List<OtherActivityDTOListBean> data) {
        super(context, data);
    }

    @Override
    public View bindView(ViewGroup parent) {
        // Uses the exam row layout, which must contain secondTimeLayout for the lookup below.
        View view = mInflater.inflate(R.layout.item_student_course_active_exam, parent, false);
        final ViewHolder holder = new ViewHolder();

        holder.title = (TextView) view.findViewById(R.id.title);
        holder.startDate = (TextView) view.findViewById(R.id.startDate);
        holder.endDate = (TextView) view.findViewById(R.id.endDate);
        holder.startDate1 = (TextView) view.findViewById(R.id.startDate1);
        holder.endDate1 = (TextView) view.findViewById(R.id.endDate1);
        holder.icon = (ImageView) view.findViewById(R.id.icon);
        holder.iconLabel = (TextView) view.findViewById(R.id.icon_label);
        holder.scoreLabel = (TextView) view.findViewById(R.id.score_text);
        holder.scoreValue = (TextView) view.findViewById(R.id.score_value);
        holder.status = (TextView) view.findViewById(R.id.status);
        holder.gifImage = (GifImageView) view.findViewById(R.id.statusImage);
        holder.scoreLayout = (LinearLayout) view.findViewById(R.id.scoreLayout);
        holder.iconLayout = (LinearLayout) view.findViewById(R.id.iconLayout);
        holder.livePerson = (TextView) view.findViewById(R.id.livePerson);
        holder.commentCount = (TextView) view.findViewById(R.id.commentCount);
        holder.lookCount = (TextView) view.findViewById(R.id.lookCount);
        holder.discussCountLayout = (LinearLayout) view.findViewById(R.id.discussCountLayout);
        holder.secondTimeLayout = (RelativeLayout) view.findViewById(R.id.secondTimeLayout);
        view.setTag(holder);
        return view;
    }

    @Override
    public void setViewData(int position, Object viewHolder) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        OtherActivityDTOListBean result = data.get(position);
        holder.title.setText(result.getTitle());
        holder.startDate.setText(DateUtil.toSimpleDateString(result.getStartDate()) + " " + context.getResources().getString(R.string.start));
        holder.endDate.setText(DateUtil.toSimpleDateString(result.getEndDate()) + " " + context.getResources().getString(R.string.end));
        // The second slot reads entry 1 of examRelationTimeList, so it is shown only when the list
        // is non-null with at least two entries; a list of one or none hides the slot, and entries
        // past index 1 are not shown.
        if (result.examRelationTimeList != null && result.examRelationTimeList.size() > 1) {
            holder.secondTimeLayout.setVisibility(View.VISIBLE);
            long start1 = result.examRelationTimeList.get(1).startTime;
            long end1 = result.examRelationTimeList.get(1).endTime;
            holder.startDate1.setText(DateUtil.toSimpleDateString(start1) + " " + context.getResources().getString(R.string.start));
            holder.endDate1.setText(DateUtil.toSimpleDateString(end1) + " " + context.getResources().getString(R.string.end));
        } else {
            holder.secondTimeLayout.setVisibility(View.GONE); // 第二时间：若后台传对象不为null，且size有两个
        }
        // Resets before the branches below, since the row's views otherwise keep their last
        // visibility and colour.
        holder.scoreLayout.setVisibility(View.GONE);
        holder.gifImage.setVisibility(View.GONE);
        holder.status.setVisibility(View.VISIBLE);
        holder.status.setTextColor(context.getResources().getColor(android.R.color.tab_indicator_text));
        // Status 1 shows unstart in gray; 2 switches to the main colour and shows not_commit when
        // personStatus is 1, otherwise goon; any other status shows not_exam only for personStatus
        // 1. The text chosen here is final only when personStatus is 1, because every other
        // personStatus is rewritten by the block below.
        switch (result.getStatus()) {
            //根据对考试的状态，显示不同的考试文案和颜色:对每门考试：未开始；正在进行：未交卷、继续考试；已结束
            case 1:
                holder.status.setText(R.string.unstart);
                break;
            case 2:
                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                if (result.personStatus == 1) {
                    holder.status.setText(R.string.not_commit);
                } else {
                    holder.status.setText(R.string.goon);
                }
                break;
            default:
                if (result.personStatus == 1) {
                    holder.status.setText(R.string.not_exam);
                }
        }
        // Each branch of this block writes the status text, so it replaces whatever the switch
        // chose; e.g. status 1 with personStatus 0, showExamRecord 0 and state 0 ends with an
        // empty status rather than unstart.
        if (result.personStatus != 1) {//该学生在此考试下存在考试记录
            //根据用户的成绩显示状态判断是否显示状态和分数成绩
            if (result.showExamRecord == 1) {//不允许显示考试结果
                holder.status.setText(R.string.not_show_result);
            } else {
                // Only a shown result reaches here: state 3 shows wait_reta in the main colour,
                // any other state blanks the status, and in both cases the score area is shown
                // with getScore's value.
                if (result.state == 3) {//未批阅
                    holder.status.setText(R.string.wait_reta);
                    holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                } else {
                    holder.status.setText("");
                }
                holder.scoreValue.setText(result.getScore());
                holder.scoreLayout.setVisibility(View.VISIBLE);
            }
        }

        //判断不同的考试类型显示后置icon
        switch (result.examType) {
            // examType 1 and 2 select the PC and mobile icons and labels; any other value falls to
            // the combined mobile_pc icon and label.
            case 1:
                holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_pc));
                holder.iconLabel.setText(R.string.tools_exam_pc);
                break;
            case 2:
                holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_mobile));
                holder.iconLabel.setText(R.string.tools_exam_title);
                break;
            default:
                holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_mobile_pc));
                holder.iconLabel.setText(R.string.tools_exam_mobile_pc);
        }
    }
}
