/*
 * Fills rows of a teacher-side live class list from LiveItemModelDto items in the shared course
 * activity layout. bindView caches the row's views in a ViewHolder kept as the view tag.
 * setViewData casts the tag back and writes the class name, begin date, anchor name, and a status
 * that depends on getStatus(). Only a status of 1 shows and starts the animated GIF, and only that
 * status colors the status text.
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

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import services.activity.model.LiveItemModelDto;
import services.utils.DateUtil;

public class TeacherLiveListAdapter extends BaseListAdapter<LiveItemModelDto> {

    public TeacherLiveListAdapter(Context context, List<LiveItemModelDto> data) {
        super(context, data);
    }


    @Override
    public View bindView(ViewGroup parent) {
        // The gif view found below must hold a GifDrawable, because setViewData casts its drawable
        // when the status is 1.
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
        convertView.setTag(holder);

        return convertView;
    }

    @Override
    public void setViewData(int position, Object tag) {
        ViewHolder holder = (ViewHolder) tag;
        // position must index into data, and the tag must be the holder set in bindView.
        LiveItemModelDto bean = data.get(position);
        //标题
        holder.title.setText(bean.getClassName());
        //开始时间
        holder.startDate.setText(DateUtil.toSimpleDateString(bean.getBeginDate()) + " " + context.getResources().getString(R.string.start));

        //成绩
        holder.scoreLayout.setVisibility(View.GONE);
        // Live rows show no end date, icon row or score row, so these are hidden or cleared on
        // every bind.
        holder.iconLayout.setVisibility(View.GONE);
        holder.endDate.setText("");

        // The score row is hidden a second time here, which gives the same result as the hide
        // above.
        holder.scoreLayout.setVisibility(View.GONE);
        holder.livePerson.setVisibility(View.VISIBLE);
        // The label and the anchor name are joined by a colon with no space; a null name appears
        // as the text null.
        holder.livePerson.setText(context.getResources().getString(R.string.main_talk_person) + ":" + bean.getAnchorName());

        // Only a running item (status 1) gets main_color; other statuses leave the text color as
        // it was.
        if (bean.getStatus() == 1) {
            holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
        }

        // The GIF is hidden first so that only case 1 below shows the animation.
        holder.gifImage.setVisibility(View.GONE);
        // The switch covers 0, 1, 3 and 4. Any other value, such as 2, sets no status text, so the
        // view keeps its previous text.
        switch (bean.getStatus()) {
            case 0:
                holder.status.setText(context.getResources().getString(R.string.unstart));
                break;
            case 1:
                holder.status.setText(context.getResources().getString(R.string.goon));
                holder.gifImage.setVisibility(View.VISIBLE);

                // This cast throws ClassCastException if the status image holds any other drawable
                // type.
                GifDrawable anim = (GifDrawable) holder.gifImage.getDrawable();
                // The animation is started each time a row is bound with status 1.
                anim.start();

                break;
            case 3:
                holder.status.setText(context.getResources().getString(R.string.ended));
                break;
            case 4:
                holder.status.setText(context.getResources().getString(R.string.rewatch));
                break;

        }

    }

    /**
     * Holds the views looked up once in bindView, so setViewData can reach them through the tag
     * without findViewById.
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
