/*
 * Fills each row of a student's class-resource activity list from a CourseActivityDTOListBean.
 * bindView inflates item_student_course_active_class_resource, gathers its child views into a
 * ViewHolder and stores it as the row's tag. setViewData casts that tag back, so the two must be
 * paired. Only the title, the two date lines, the status text and, for running items, the animated
 * GIF are written. The score and icon sections are hidden on every bind, and the other holder
 * views are looked up but not filled here.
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

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import services.activity.model.CourseActivityDTOListBean;
import services.utils.DateUtil;

public class StudentClassResourceListAdapter extends BaseListAdapter<CourseActivityDTOListBean> {

    public StudentClassResourceListAdapter(Context context, List<CourseActivityDTOListBean> data) {
        super(context, data);

    }

    @Override
    public View bindView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_student_course_active_class_resource, parent, false);
        ViewHolder holder = new ViewHolder();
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
        holder.scoreLayout = (LinearLayout) view.findViewById(R.id.scoreLayout);
        holder.iconLayout = (LinearLayout) view.findViewById(R.id.iconLayout);
        holder.livePerson = (TextView) view.findViewById(R.id.livePerson);
        holder.commentCount = (TextView) view.findViewById(R.id.commentCount);
        holder.lookCount = (TextView) view.findViewById(R.id.lookCount);
        holder.discussCountLayout = (LinearLayout) view.findViewById(R.id.discussCountLayout);
        holder.gifImage = (GifImageView) view.findViewById(R.id.statusImage);
        view.setTag(holder);
        return view;
    }

    /**
     * Reads data.get(position), so position must index the list. Each date line is the DateUtil
     * short date, a space, then the localized start or end word.
     */
    @Override
    public void setViewData(int position, Object tag) {
        ViewHolder holder = (ViewHolder) tag;
        CourseActivityDTOListBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        holder.startDate.setText(DateUtil.toSimpleDateString(bean.getStartDate()) + " " + context.getResources().getString(R.string.start));
        holder.endDate.setText(DateUtil.toSimpleDateString(bean.getEndDate()) + " " + context.getResources().getString(R.string.end));
        holder.scoreLayout.setVisibility(View.GONE);
        holder.iconLayout.setVisibility(View.GONE);
        // Status 1 shows not started, 2 shows in progress in main_color and starts the GIF, and
        // every other value shows ended. Only the status-2 case touches text color or GIF
        // visibility.
        switch (bean.getStatus()) {
            case 1:
                holder.status.setText(R.string.unstart);
                break;
            case 2:
                holder.status.setText(R.string.goon);
                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                holder.gifImage.setVisibility(View.VISIBLE);
                // Relies on statusImage holding a GifDrawable; another drawable type makes this
                // cast throw ClassCastException.
                GifDrawable gif = (GifDrawable) holder.gifImage.getDrawable();
                gif.start();
                break;
            default:
                holder.status.setText(R.string.ended);
        }
    }

    /**
     * Holds each child view found in bindView, including startDate1, endDate1 and the discussion
     * views that setViewData does not write.
     */
    private static class ViewHolder {

        TextView title;
        TextView startDate1;
        TextView endDate1;
        TextView startDate;
        TextView endDate;
        TextView iconLabel;
        TextView scoreLabel;
        TextView scoreValue;
        TextView status;
        TextView livePerson;
        TextView commentCount;
        TextView lookCount;
        ImageView icon;
        GifImageView gifImage;
        LinearLayout scoreLayout;
        LinearLayout iconLayout;
        LinearLayout discussCountLayout;
    }
}
