/*
 * Fills rows of a student's homework list from HomeWorkModelStu items in the shared activity row
 * layout. bindView inflates it and tags the view with a ViewHolder. setViewData writes the title
 * and dates and switches on a peer-review layout for flags 2 and 4. It then chooses the status
 * text or score display from status, scoreTitle and state, in that order of precedence. The
 * homework type decides the trailing label, while the icon itself is always hidden.
 */
package cn.ralrobex.mooc.activity.course.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.BaseListAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import services.activity.model.HomeWorkModelStu;
import services.utils.DateUtil;

public class StudentHomeWorkListAdapter extends BaseListAdapter<HomeWorkModelStu> {

    /**
     * Holds the row's child views, found once in bindView, for setViewData to fill.
     */
    private static class ViewHolder {
        TextView title;
        TextView startDate;
        TextView endDate;
        TextView startDate1;//考试 第二时间 开始时间
        TextView endDate1;//考试 第二时间 结束时间
        TextView deadLineDate;//评阅截至时间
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
        TextView homeworkMutualEvaluation;//相互评阅标识
    }

    public StudentHomeWorkListAdapter(final Context context, List<HomeWorkModelStu> data) {
        super(context, data);
    }

    @Override
    public View bindView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_student_course_active, parent, false);
        final ViewHolder holder = new ViewHolder();

        holder.title = (TextView) view.findViewById(R.id.title);
        holder.startDate = (TextView) view.findViewById(R.id.startDate);
        holder.endDate = (TextView) view.findViewById(R.id.endDate);
        holder.startDate1 = (TextView) view.findViewById(R.id.startDate1);
        holder.endDate1 = (TextView) view.findViewById(R.id.endDate1);
        // Looked up for the peer-review deadline row, which setViewData shows only for flag 2 or
        // 4.
        holder.deadLineDate = (TextView) view.findViewById(R.id.deadLineDate);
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
        // The peer-review marker, toggled by flag in setViewData.
        holder.homeworkMutualEvaluation = (TextView) view.findViewById(R.id.homework_mutualEvaluation);
        view.setTag(holder);
        return view;
    }

    @Override
    public void setViewData(int position, Object viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HomeWorkModelStu result = data.get(position);
        holder.title.setText(result.getHomeworkTitle());
        holder.startDate.setText(DateUtil.toSimpleDateString(result.getStartTime()) + " " + context.getResources().getString(R.string.start));
        holder.endDate.setText(DateUtil.toSimpleDateString(result.getEndTime()) + " " + context.getResources().getString(R.string.end));
        // These resets are needed because views keep their previous visibility; each later branch
        // only turns on what the current item needs.
        holder.deadLineDate.setVisibility(View.GONE);
        holder.scoreLayout.setVisibility(View.GONE);
        holder.gifImage.setVisibility(View.GONE);
        holder.status.setVisibility(View.VISIBLE);

        // Flag 2 or 4 marks peer review: the end date label changes to submit_end_date and the
        // deadline row shows peerReviewTime with peer_response_end_date; e.g. flag 3 hides the
        // marker and leaves the deadline row hidden by the reset above.
        if (result.getFlag() == 2 || result.getFlag() == 4) {
            holder.homeworkMutualEvaluation.setVisibility(View.VISIBLE);
            holder.endDate.setText(DateUtil.toSimpleDateString(result.getEndTime()) + " " + context.getResources().getString(R.string.submit_end_date));
            holder.deadLineDate.setText(DateUtil.toSimpleDateString(result.peerReviewTime) + " " + context.getResources().getString(R.string.peer_response_end_date));
            holder.deadLineDate.setVisibility(View.VISIBLE);
        } else {
            holder.homeworkMutualEvaluation.setVisibility(View.GONE);
        }

        // Status 0 or 1, or any negative value, counts as not started and shows unstart in gray,
        // without looking at state.
        if (result.status <= 1) {
            holder.status.setText(R.string.unstart);
            holder.status.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        } else {
            // scoreTitle 1 overrides state: the row shows re_write even when state would show a
            // score.
            if (result.scoreTitle == 1) {
                holder.status.setText(R.string.re_write);
                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
            } else {
                // State picks the text and colour; states without a case, such as 13, have neither
                // written in this call.
                switch (result.getState()) {
                    case 0:
                        holder.status.setText(R.string.not_commit);
                        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                        break;
                    case 1:
                        holder.status.setText(R.string.not_group_evaluation);
                        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                        break;
                    case 2:
                        holder.status.setText(R.string.evaluation_ing);
                        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                        break;
                    case 3:
                    // States 3 and 10 both read as wait_rate.
                    case 10:
                        holder.status.setText(R.string.wait_rate);
                        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                        break;
                    case 4:
                    case 6:
                    case 7:
                    case 8:
                    case 11:
                        // Scored states hide the status text entirely and show the score area;
                        // showLevel 1 shows the level string, and any other value shows the
                        // numeric score as text.
                        holder.scoreLayout.setVisibility(View.VISIBLE);
                        holder.status.setVisibility(View.GONE);
                        if (result.showLevel == 1) {
                            holder.scoreLabel.setText(R.string.level);//等级显示
                            holder.scoreValue.setText(result.level);
                        } else {
                            holder.scoreLabel.setText(R.string.score);
                            holder.scoreValue.setText(String.valueOf(result.getScore()));
                        }
                        break;
                    case 5:
                        holder.status.setText(R.string.re_write);
                        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                        break;
                    case 9:
                        holder.status.setText(R.string.deadline_not_submit);
                        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                        break;
                    // State 12 is the only state-driven text shown in gray.
                    case 12:
                        holder.status.setText(R.string.not_group_score_announced);
                        holder.status.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                        break;
                }
            }
        }

        // The icon is hidden for every homework row; only the label below names the type.
        holder.icon.setVisibility(View.GONE);
        // Type 3 reads as a test, 8 as group work, and every other type, including unknown ones,
        // as individual homework.
        if (result.getType() == 3) {
            holder.iconLabel.setText(R.string.activity_home_work_test);
        } else if (result.getType() == 8) {
            holder.iconLabel.setText(R.string.activity_home_work_group);
        } else {
            holder.iconLabel.setText(R.string.activity_home_work_person);
        }

    }
}
