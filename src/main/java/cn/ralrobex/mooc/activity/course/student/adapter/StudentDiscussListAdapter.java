/*
 * Fills rows of a student's discussion list from DiscussBean items using the same row layout as
 * the classroom list. bindView inflates it and tags the view with a ViewHolder. setViewData marks
 * pinned items with an inline icon, shows start and end dates, hides the status and type icon
 * area, and shows post count, view count and the student's score. Items with an end time of 0 get
 * an always-open label in place of both dates.
 */
package cn.ralrobex.mooc.activity.course.student.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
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

import uilib.utils.DipPxUtils;

public class StudentDiscussListAdapter extends
        BaseListAdapter<DiscussBean> {

    /**
     * Holds the row's child views, found once in bindView, for setViewData to fill.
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
    }

    public StudentDiscussListAdapter(final Context context, List<DiscussBean> data) {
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
        // The tag is the holder that setViewData later casts back to this ViewHolder type.
        view.setTag(holder);
        return view;
    }

    @Override
    public void setViewData(int position, Object viewHolder) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        DiscussBean result = data.get(position);
        // Any positive isTop value marks the item as pinned.
        if(result.getIsTop() > 0){
            Context _this = this.context;
            ImageSpan span = new ImageSpan(_this, R.drawable.span_top);

            // ImageSpan draws its drawable at the drawable's bounds, so they are set here to 15dp
            // on both sides, converted to pixels for this context.
            span.getDrawable().setBounds(0,0, DipPxUtils.dip2px(_this, 15),
                    DipPxUtils.dip2px(_this, 15));
            // The leading space is the placeholder the span covers: the span runs from index 0 to
            // 1, so a title "Week 1" becomes " Week 1" and the space is drawn as the top icon.
            String str = " " + result.getTitle();
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.title.setText(spannableString);
        }else {
            holder.title.setText(result.getTitle());
        }

        holder.startDate.setText(DateUtil.toSimpleDateString(result.getStartTime()) + " " + context.getResources().getString(R.string.start));
        holder.endDate.setText(DateUtil.toSimpleDateString(result.getEndTime()) + " " + context.getResources().getString(R.string.end));
        holder.scoreLayout.setVisibility(View.GONE);
        // Discussion rows show the comment and view counters instead of the type icon area.
        holder.discussCountLayout.setVisibility(View.VISIBLE);
        holder.iconLayout.setVisibility(View.GONE);
        holder.commentCount.setText(String.valueOf(result.getPostCount()));
        holder.lookCount.setText(String.valueOf(result.viewNum));
        // The score area ends up visible with the my_score label on every row; the GONE set just
        // above is overridden here.
        holder.scoreLabel.setText(R.string.my_score);
        holder.scoreValue.setText(String.valueOf(result.score));
        holder.scoreLayout.setVisibility(View.VISIBLE);
        holder.status.setText("");
        // INVISIBLE rather than GONE keeps the status view's space in the layout while showing
        // nothing.
        holder.status.setVisibility(View.INVISIBLE);
        holder.gifImage.setVisibility(View.GONE);

        if(result.getEndTime() == 0L){//永久开启时，结束时间不显示
            // Overwrites the start date text written above with activity_always_open and clears
            // the end date.
            holder.startDate.setText(R.string.activity_always_open);
            holder.endDate.setText("");
        }
    }
}
