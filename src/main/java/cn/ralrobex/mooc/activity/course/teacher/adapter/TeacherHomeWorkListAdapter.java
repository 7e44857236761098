/*
 * Fills rows of a teacher-side homework list from HomeWorkModelStu items in the shared course
 * activity layout. bindView inflates a row and caches its views, including the extra mutual
 * evaluation label, in a ViewHolder set as the tag; setViewData casts that tag back to fill one
 * item. Two fields drive the status text. The status field decides whether the item has started,
 * and getState() picks the review state string through getHomeWorkStatus; later checks can
 * override that text.
 */
package cn.ralrobex.mooc.activity.course.teacher.adapter;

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

public class TeacherHomeWorkListAdapter extends BaseListAdapter<HomeWorkModelStu> {

    public TeacherHomeWorkListAdapter(Context context, List<HomeWorkModelStu> data) {
        super(context, data);
    }

    @Override
    public View bindView(ViewGroup parent) {
        View convertView = mInflater.inflate(R.layout.item_student_course_active, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) convertView.findViewById(R.id.title);
        holder.startDate = (TextView) convertView.findViewById(R.id.startDate);
        holder.endDate = (TextView) convertView.findViewById(R.id.endDate);
        holder.startDate1 = (TextView) convertView.findViewById(R.id.startDate1);
        holder.endDate1 = (TextView) convertView.findViewById(R.id.endDate1);
        holder.icon = (ImageView) convertView.findViewById(R.id.icon);
        holder.iconLabel = (TextView) convertView.findViewById(R.id.icon_label);
        holder.scoreLabel = (TextView) convertView.findViewById(R.id.score_text);
        holder.scoreValue = (TextView) convertView.findViewById(R.id.score_value);
        holder.status = (TextView) convertView.findViewById(R.id.status);
        holder.gifImage = (GifImageView) convertView.findViewById(R.id.statusImage);
        holder.scoreLayout = (LinearLayout) convertView.findViewById(R.id.scoreLayout);
        holder.iconLayout = (LinearLayout) convertView.findViewById(R.id.iconLayout);
        holder.livePerson = (TextView) convertView.findViewById(R.id.livePerson);
        holder.commentCount = (TextView) convertView.findViewById(R.id.commentCount);
        holder.lookCount = (TextView) convertView.findViewById(R.id.lookCount);
        holder.discussCountLayout = (LinearLayout) convertView.findViewById(R.id.discussCountLayout);
        // Of the adapters here, only this one looks up homework_mutualEvaluation; setViewData
        // shows or hides it according to the item's flag.
        holder.homeworkMutualEvaluation = (TextView) convertView.findViewById(R.id.homework_mutualEvaluation);
        convertView.setTag(holder);

        return convertView;
    }

    @Override
    public void setViewData(int position, Object tag) {
        // The tag must be the ViewHolder stored by bindView, and position must index into data.
        ViewHolder holder = (ViewHolder) tag;
        HomeWorkModelStu bean = data.get(position);
        //标题
        holder.title.setText(bean.getHomeworkTitle());
        //开始时间
        holder.startDate.setText(DateUtil.toSimpleDateString(bean.getStartTime()) + " " + context.getResources().getString(R.string.start));
        //结束时间
        holder.endDate.setText(DateUtil.toSimpleDateString(bean.getEndTime()) + " " + context.getResources().getString(R.string.end));
        //成绩
        holder.scoreLayout.setVisibility(View.GONE);

        // The animated status image is never shown for homework rows.
        holder.gifImage.setVisibility(View.GONE);
        // A flag of 2 shows the mutual evaluation label, and any other flag hides it, so a row
        // bound earlier is reset.
        if (bean.getFlag() == 2) {
            holder.homeworkMutualEvaluation.setVisibility(View.VISIBLE);
        } else {
            holder.homeworkMutualEvaluation.setVisibility(View.GONE);
        }

        // This tests the status field, not getState(). For status 0, 1 or any negative value, only
        // the unstart text is set, and the score row stays hidden.
        if (bean.status <= 1) {
            holder.status.setText(R.string.unstart);
        } else {


            holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
            // Resolves the state to a string resource; for example, state 2 gives evaluation_ing.
            holder.status.setText(getHomeWorkStatus(bean.getState()));
            // A state of 4 shows the score in the score row instead of a status text, so the text
            // set just above is cleared.
            if (bean.getState() == 4) {
                holder.scoreValue.setText(String.valueOf(bean.getScore()));
                holder.scoreLayout.setVisibility(View.VISIBLE);
                holder.status.setText("");

            }
            // This check comes after the state text so that it takes precedence. Status 3 with
            // flag 2 and peerStatus 1 shows not_reta_wait_teacher, replacing both the state string
            // and the text cleared for state 4.
            if (bean.status == 3 && bean.getFlag() == 2) {
                if (bean.peerStatus == 1) {
                    holder.status.setText(R.string.not_reta_wait_teacher);
                }
            }
        }
        //类型图标
        holder.icon.setVisibility(View.GONE);
        //图标右文字
        if (bean.getType() == 3) {
            // Type 3 gets this label and type 8 gets the group label below; any other type,
            // including 0, gets the person label.
            holder.iconLabel.setText(R.string.activity_home_work_test);
        } else if (bean.getType() == 8) {
            holder.iconLabel.setText(R.string.activity_home_work_group);
        } else {
            holder.iconLabel.setText(R.string.activity_home_work_person);
        }
    }

    /**
     * Maps a state code to a string resource id. States 0 to 7 each have their own string, and any
     * other value, such as 8 or -1, gives complain_fail.
     */
    private int getHomeWorkStatus(int state) {
        switch (state) {
            case 0:
                return R.string.not_commit;
            case 1:
                return R.string.not_group_evaluation;
            case 2:
                return R.string.evaluation_ing;
            case 3:
                return R.string.wait_rate;
            case 4:
                return R.string.has_rate;
            case 5:
                return R.string.re_write;
            case 6:
                return R.string.complaining;
            case 7:
                return R.string.complain_success;
            default:
                return R.string.complain_fail;
        }
    }

    /**
     * Holds the same view set as the other adapters plus homeworkMutualEvaluation; it is filled
     * once in bindView and read back through the view tag.
     */
    private static class ViewHolder {
        private TextView title;
        private TextView startDate;
        private TextView endDate;
        private TextView startDate1;
        private TextView endDate1;
        private ImageView icon;
        private TextView iconLabel;
        private TextView scoreLabel;
        private TextView scoreValue;
        private TextView status;
        private GifImageView gifImage;
        private LinearLayout scoreLayout;
        private LinearLayout iconLayout;
        private TextView livePerson;
        private LinearLayout discussCountLayout;

        private TextView lookCount;
        private TextView commentCount;
        private TextView homeworkMutualEvaluation;
    }
}
