/*
 * Fills rows of the shared activity-row layout with study items, one row per entry in the list
 * given to the constructor. bindView inflates the row, caches its child views in a ViewHolder and
 * stores that holder as the view's tag. setViewData later takes that holder and writes the item at
 * the given position into it. Each row shows the title and a labelled publish date. Its status
 * says not studied, complete, or shows the progress value in the score section.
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

import services.activity.model.OtherActivityDTOListBean;
import services.utils.DateUtil;

public class StudentSmallClassListAdapter extends BaseListAdapter<OtherActivityDTOListBean> {

    public StudentSmallClassListAdapter(Context context, List<OtherActivityDTOListBean> data) {
        super(context, data);
    }
    @Override
    public View bindView(ViewGroup parent) {
        // The same layout as the live list is reused, but no GIF view is looked up here, so this
        // adapter never shows the animated status.
        View view=mInflater.inflate(R.layout.item_student_course_active,parent,false);
        ViewHolder holder=new ViewHolder();
        holder.title=(TextView)view.findViewById(R.id.title);
        holder.startDate=(TextView)view.findViewById(R.id.startDate);
        holder.endDate=(TextView)view.findViewById(R.id.endDate);
        holder.startDate1=(TextView)view.findViewById(R.id.startDate1);
        holder.endDate1=(TextView)view.findViewById(R.id.endDate1);
        holder.icon=(ImageView) view.findViewById(R.id.icon);
        holder.iconLabel=(TextView)view.findViewById(R.id.icon_label);
        holder.scoreLabel=(TextView)view.findViewById(R.id.score_text);
        holder.scoreValue=(TextView)view.findViewById(R.id.score_value);
        holder.status=(TextView)view.findViewById(R.id.status);
        holder.scoreLayout=(LinearLayout)view.findViewById(R.id.scoreLayout);
        holder.iconLayout=(LinearLayout)view.findViewById(R.id.iconLayout);
        holder.livePerson =(TextView)view.findViewById(R.id.livePerson);
        holder.commentCount=(TextView)view.findViewById(R.id.commentCount);
        holder.lookCount=(TextView)view.findViewById(R.id.lookCount);
        holder.discussCountLayout=(LinearLayout)view.findViewById(R.id.discussCountLayout);
        view.setTag(holder);
        return view;
    }

    @Override
    public void setViewData(int position, Object view) {
        // The argument must be the holder created in bindView.
        ViewHolder holder=(ViewHolder)view;
        OtherActivityDTOListBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        // Only the start date is shown, labelled with the publish string; the end date is hidden
        // on the next line.
        holder.startDate.setText(DateUtil.toSimpleDateString(bean.getStartDate()) + " " + context.getResources().getString(R.string.publish));
        holder.endDate.setVisibility(View.GONE);
        // Hidden at the start of each bind and made visible only in the in-progress branch below,
        // so a reused row never keeps an earlier item's progress.
        holder.scoreLayout.setVisibility(View.GONE);
        holder.iconLayout.setVisibility(View.GONE);
        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
        // studyStatus 1 means not yet studied; every other value is treated as studied and goes to
        // the rate check, which needs studyRate to be non-null.
        if (bean.studyStatus == 1){//未学习
            holder.status.setText(R.string.not_study);
        }else{//已学习
            // studyRate is a string matched with contains, so "100" or "100%" counts as complete,
            // while "45" goes to the else branch, showing study_progress with value "45" and an
            // empty status text.
            if (bean.studyRate.contains("100")){
                holder.status.setText(R.string.study_complete);
            }else{
                holder.scoreLabel.setText(R.string.study_progress);
                holder.scoreValue.setText(String.valueOf(bean.studyRate));
                holder.scoreLayout.setVisibility(View.VISIBLE);
                holder.status.setText("");
            }
        }

    }
    /**
     * Caches the row's child views, looked up once in bindView.
     */
    private static class ViewHolder{
        TextView title;
        TextView startDate;
        TextView endDate;
        TextView startDate1;
        TextView endDate1;
        ImageView icon;
        TextView iconLabel;
        TextView scoreLabel;
        TextView scoreValue;
        TextView status;
        LinearLayout scoreLayout;
        LinearLayout iconLayout;
        TextView livePerson; // 主讲人
        TextView commentCount; // 评论数
        TextView lookCount; // 观看次数
        LinearLayout discussCountLayout;
    }
}
