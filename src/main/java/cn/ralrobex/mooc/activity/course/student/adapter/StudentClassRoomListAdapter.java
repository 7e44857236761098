/*
 * Fills rows of a student's in-class activity list (sign-in, vote, and relation types 3 to 5) from
 * ClassRoomItemModelDto items. bindView inflates the shared activity row layout once and stores a
 * ViewHolder of its child views as the view's tag. setViewData takes that holder and a list
 * position, resets the optional parts of the row, then picks the status text, colour and animated
 * marker from the item's time status, relation type and personStatus. The relation type also
 * selects the row's type label, and getSignStatusValue turns a sign-in personStatus into a string
 * resource.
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

import services.activity.model.ClassRoomItemModelDto;
import services.utils.DateUtil;

public class StudentClassRoomListAdapter extends BaseListAdapter<ClassRoomItemModelDto> {

    /**
     * Caches the row's child views, found once in bindView, so setViewData can update them without
     * further findViewById calls.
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

    public StudentClassRoomListAdapter(final Context context, List<ClassRoomItemModelDto> data) {
        super(context, data);
    }

    @Override
    public View bindView(ViewGroup parent) {
        // Inflates with attachToRoot false, so the parent list rather than the inflater decides
        // when the row is added.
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
        // setViewData casts whatever holder it is given to this ViewHolder type, so the tag set
        // here must be the object passed back to it.
        view.setTag(holder);
        return view;
    }

    @Override
    public void setViewData(int position, Object viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ClassRoomItemModelDto result = data.get(position);
        holder.title.setText(result.getTitle());
        // Classroom items show only a publish time; the end date is set to a single space rather
        // than a date.
        holder.startDate.setText(DateUtil.toSimpleDateString(result.getStartTime()) + " " + context.getResources().getString(R.string.publish));
        holder.endDate.setText(" ");
        // These resets run before every branch because a row's views keep whatever visibility and
        // colour they had last; the branches below only turn on what the current item needs.
        holder.scoreLayout.setVisibility(View.GONE);
        holder.icon.setVisibility(View.GONE);
        holder.gifImage.setVisibility(View.GONE);
        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));

        // time status: 1 = not started, 2 = in progress
        if (result.getTimeStatus() == 1) {
            // A not-started item shows unstart whatever its relation type, so the status switch
            // below is only reached for other time statuses.
            holder.status.setText(context.getResources().getString(R.string.unstart));
        } else {
            // For relation types other than 1 to 5 no case matches, and the status text is not
            // written in this call.
            switch (result.getRelationType()) {
                case 1://签到
                    // Sign-in counts as running only while in progress and while the student has
                    // no status yet or status 0; e.g. timeStatus 2 with personStatus null shows
                    // goon and starts the GIF animation.
                    if (result.getTimeStatus() == 2 &&
                            (result.personStatus == null || result.personStatus == 0)) {
                        holder.status.setText(R.string.goon);
                        holder.gifImage.setVisibility(View.VISIBLE);
                        ((GifDrawable) holder.gifImage.getDrawable()).start();
                    } else {
                        // Otherwise a null status reads as absent and any other value goes through
                        // getSignStatusValue; e.g. timeStatus 3 with personStatus 3 shows be_late.
                        holder.status.setText(result.personStatus == null ? R.string.absence : getSignStatusValue(result.personStatus));
                        holder.gifImage.setVisibility(View.GONE);
                    }
                    break;
                case 2:  //投票
                    // For votes the open state is personStatus null or 1, and the same values read
                    // as not_voted once the vote is no longer running; any other value reads as
                    // voted.
                    if (result.getTimeStatus() == 2 &&
                            (result.personStatus == null || result.personStatus == 1)) {
                        holder.status.setText(R.string.goon);
                        holder.gifImage.setVisibility(View.VISIBLE);
                        ((GifDrawable) holder.gifImage.getDrawable()).start();
                    } else {
                        holder.status.setText((result.personStatus == null || result.personStatus == 1) ? R.string.not_voted : R.string.voted);
                        holder.gifImage.setVisibility(View.GONE);
                    }
                    break;
                case 3://提问
                case 4://选人
                case 5://评分
                    // Question, pick and grade items share one path: running with status null or 1
                    // shows goon; otherwise the text starts as ended in the gray tab colour and
                    // may be replaced below.
                    if (result.getTimeStatus() == 2 &&
                            (result.personStatus == null || result.personStatus == 1)) {
                        holder.status.setText(R.string.goon);
                        holder.gifImage.setVisibility(View.VISIBLE);
                        ((GifDrawable) holder.gifImage.getDrawable()).start();
                    } else {
                        holder.status.setText(R.string.ended);
                        holder.status.setTextColor(context.getResources().getColor(android.R.color.tab_indicator_text));
                        holder.gifImage.setVisibility(View.GONE);
                        // personStatus 2 marks taking part: a grade item (type 5) switches back to
                        // the main colour with has_join, while types 3 and 4 show the item's score
                        // under the integral label and blank the status text.
                        if (result.personStatus != null && result.personStatus == 2) {
                            if (result.getRelationType() == 5) {
                                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                                holder.status.setText(R.string.has_join);
                            } else {
                                holder.scoreLayout.setVisibility(View.VISIBLE);
                                holder.scoreLabel.setText(R.string.integral);
                                holder.scoreValue.setText(String.valueOf(result.getScore()));
                                holder.status.setText("");
                            }
                        } else {
                            // Type 5 without status 2 shows un_join; types 3 and 4 keep ended.
                            if (result.getRelationType() == 5) {
                                holder.status.setText(R.string.un_join);
                            }
                        }
                    }
                    break;
            }
        }

        // Sets the type label independently of the status logic above; relation types outside 1 to
        // 5 leave the label unwritten.
        switch (result.getRelationType()) {
            case 1:
                holder.iconLabel.setText(R.string.active_tab_attendance);
                break;
            case 2:
                holder.iconLabel.setText(R.string.active_tab_vote);
                break;
            case 3:
                holder.iconLabel.setText(R.string.active_tab_interlocution);
                break;
            case 4:
                holder.iconLabel.setText(R.string.active_tab_choose);
                break;
            case 5:
                holder.iconLabel.setText(R.string.active_tab_grade);
                break;
        }
    }

    /**
     * Maps a sign-in personStatus to a string resource; it is called above with personStatus. 0
     * gives absence, 3 to 6 give be_late, leave_early, sick_leave and leave_story, and every other
     * value, including 1 and 2, gives arrived.
     */
    private int getSignStatusValue(int relationTypeValue) {
        switch (relationTypeValue) {
            case 0: return R.string.absence;
            case 3: return R.string.be_late;
            case 4: return R.string.leave_early;
            case 5: return R.string.sick_leave;
            case 6: return R.string.leave_story;
            default: return R.string.arrived;
        }
    }


}
