/*
 * Fills rows of a teacher-side discussion list from DiscussBean items, using the shared course
 * activity row layout. bindView inflates a row, caches its child views in a ViewHolder and stores
 * that holder as the view's tag. setViewData later reads the tag back and writes one bean's title,
 * dates, post and view counts and score into it. Both methods must use the same ViewHolder type,
 * because setViewData casts the tag without checking it.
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

import services.activity.model.DiscussBean;
import services.utils.DateUtil;

/**
 * The element type is DiscussBean. The data list, context and mInflater are not declared here, so
 * they come from BaseListAdapter and are read by index in setViewData.
 */
public class TeacherDiscussListAdapter extends BaseListAdapter<DiscussBean> {

    public TeacherDiscussListAdapter(Context context, List<DiscussBean> data) {
        super(context, data);
    }

    @Override
    public View bindView(ViewGroup parent) {
        // The row is inflated with attachToRoot set to false, so the caller, not this method, adds
        // the returned view to the list.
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

        // The tag links this method to setViewData, which receives it and casts it back to
        // ViewHolder.
        convertView.setTag(holder);

        return convertView;
    }

    @Override
    public void setViewData(int position, Object tag) {
        ViewHolder holder = (ViewHolder) tag;
        // position must be a valid index into data, or get throws IndexOutOfBoundsException.
        DiscussBean bean = data.get(position);
        //标题
        holder.title.setText(bean.getTitle());
        //开始时间
        holder.startDate.setText(DateUtil.toSimpleDateString(bean.getStartTime()) + " " + context.getResources().getString(R.string.start));
        //结束时间
        holder.endDate.setText(DateUtil.toSimpleDateString(bean.getEndTime()) + " " + context.getResources().getString(R.string.end));
        //成绩
        holder.scoreLayout.setVisibility(View.GONE);

        // Visibility is set explicitly for each section so that a row bound again shows only the
        // discussion parts: the counts are visible and the icon row is hidden.
        holder.discussCountLayout.setVisibility(View.VISIBLE);
        holder.iconLayout.setVisibility(View.GONE);

        holder.commentCount.setText(String.valueOf(bean.getPostCount()));
        holder.lookCount.setText(String.valueOf(bean.viewNum));
        holder.scoreLabel.setText(R.string.my_score);
        holder.scoreValue.setText(String.valueOf(bean.score));

        // This comes after the hide at the score step above, so the score row ends up visible in
        // every case, with the my_score label and bean.score.
        holder.scoreLayout.setVisibility(View.VISIBLE);

        // The status text is emptied and made INVISIBLE, which keeps its space in the layout,
        // unlike GONE.
        holder.status.setText("");
        holder.status.setVisibility(View.INVISIBLE);

        holder.gifImage.setVisibility(View.GONE);

        // This check runs last so that it overrides the formatted dates: an end time of 0 puts
        // activity_always_open in the start field and blanks the end field.
        if (bean.getEndTime() == 0L) {
            holder.startDate.setText(R.string.activity_always_open);
            holder.endDate.setText("");
        }
    }

    /**
     * Caches the child views found once in bindView, so setViewData can reach them without
     * repeated findViewById calls.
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
    }
}
