/*
 * Fills rows of a teacher-side small class list from OtherActivityDTOListBean items in the shared
 * course activity layout. bindView caches the row's views in a ViewHolder kept as the view tag.
 * setViewData casts the tag back and writes the title, the publish date, and a study state derived
 * from studyStatus and studyRate. Unlike the other row adapters, this holder has no gif field, so
 * this adapter never changes the status image.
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

import services.activity.model.OtherActivityDTOListBean;
import services.utils.DateUtil;

public class TeacherSmallClassListAdapter extends BaseListAdapter<OtherActivityDTOListBean> {

    public TeacherSmallClassListAdapter(Context context, List<OtherActivityDTOListBean> data) {
        super(context, data);
    }

    @Override
    public View bindView(ViewGroup parent) {
        // The row is inflated without attaching it to the parent; the caller adds the returned
        // view to the list.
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
        holder.scoreLayout = (LinearLayout) convertView.findViewById(R.id.scoreLayout);
        holder.iconLayout = (LinearLayout) convertView.findViewById(R.id.iconLayout);
        holder.livePerson = (TextView) convertView.findViewById(R.id.livePerson);
        holder.commentCount = (TextView) convertView.findViewById(R.id.commentCount);
        holder.lookCount = (TextView) convertView.findViewById(R.id.lookCount);
        holder.discussCountLayout = (LinearLayout) convertView.findViewById(R.id.discussCountLayout);

        // setViewData relies on this tag, which it casts back to ViewHolder.
        convertView.setTag(holder);

        return convertView;
    }

    @Override
    public void setViewData(int position, Object tag) {
        ViewHolder holder = (ViewHolder) tag;
        // position must be a valid index into data, or get throws IndexOutOfBoundsException.
        OtherActivityDTOListBean bean = data.get(position);
        //标题
        holder.title.setText(bean.getTitle());
        //开始时间
        holder.startDate.setText(DateUtil.toSimpleDateString(bean.getStartDate()) + " " + context.getResources().getString(R.string.publish));
        //结束时间
        holder.endDate.setVisibility(View.GONE);
        //成绩
        holder.scoreLayout.setVisibility(View.GONE);

        // No end date or icon row is shown. The score row, hidden just above, is shown again only
        // for partial progress.
        holder.iconLayout.setVisibility(View.GONE);

        // main_color applies to every status text this adapter sets.
        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
        // A studyStatus of 1 shows not_study and nothing more; any other value falls through to
        // the rate check.
        if (bean.studyStatus == 1) {
            holder.status.setText(R.string.not_study);
        } else {
            // This is a substring test on the rate text: "100" or "100%" count as complete, while
            // "45%" goes to the progress branch.
            if (bean.studyRate.contains("100")) {
                holder.status.setText(R.string.study_complete);
            } else {
                // Partial progress reuses the score row: its label becomes study_progress, its
                // value becomes the raw studyRate text, and the status text is cleared.
                holder.scoreLabel.setText(R.string.study_progress);
                holder.scoreValue.setText(String.valueOf(bean.studyRate));
                holder.scoreLayout.setVisibility(View.VISIBLE);
                holder.status.setText("");
            }
        }


    }

    /**
     * Filled once in bindView and read back in setViewData through the view tag.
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
        private LinearLayout scoreLayout;
        private LinearLayout iconLayout;
        private TextView livePerson;

        private LinearLayout discussCountLayout;
        private TextView lookCount;
        private TextView commentCount;
    }

}
