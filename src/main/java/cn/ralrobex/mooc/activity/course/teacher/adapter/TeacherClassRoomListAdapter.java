/*
 * Fills teacher-side rows of classroom activities in the shared activity-row layout. bindView
 * inflates the row, caches its child views in a ViewHolder and stores that holder as the view's
 * tag. setViewData later takes that holder and fills it from the item at the given position. It
 * combines timeStatus, relationType and the nullable personStatus to choose one of three things: a
 * status text, a running state with a started GIF, or a score. A second switch labels the icon
 * area by relationType, and getSignStatusValue turns sign-in codes into strings.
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

import services.activity.model.ClassRoomItemModelDto;
import services.utils.DateUtil;

public class TeacherClassRoomListAdapter  extends BaseListAdapter<ClassRoomItemModelDto> {

    public TeacherClassRoomListAdapter(Context context, List<ClassRoomItemModelDto> data) {
        super(context, data);
    }
    @Override
    public View bindView(ViewGroup parent) {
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
        holder.gifImage=(GifImageView) view.findViewById(R.id.statusImage);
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
        ClassRoomItemModelDto classRoomItem=data.get(position);
        holder.title.setText(classRoomItem.getTitle());
        holder.startDate.setText(DateUtil.toSimpleDateString(classRoomItem.getStartTime())+" " + context.getResources().getString(R.string.publish));
        // The end date is blanked with a single space rather than hidden, so its view keeps its
        // place in the row.
        holder.endDate.setText(" ");
        holder.scoreLayout.setVisibility(View.GONE);
        // Only the image is hidden; the label in the icon area is still written by the second
        // switch below.
        holder.icon.setVisibility(View.GONE);
        // The GIF starts hidden on each bind, and only the running branches below show and start
        // it again.
        holder.gifImage.setVisibility(View.GONE);
        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
        // timeStatus 1 means not started and skips all relation-type handling; for example, a vote
        // with timeStatus 1 only shows unstart.
        if(classRoomItem.getTimeStatus() == 1){//未开始
            holder.status.setText(context.getResources().getString(R.string.unstart));
        } else {
            // For any other timeStatus, each relation type decides whether the item counts as
            // running (timeStatus 2 with no response yet) or finished.
            switch (classRoomItem.getRelationType()) {
                case 2:
                    // For votes, a null personStatus or 1 means not voted. So timeStatus 2 with
                    // personStatus 1 shows goon, while timeStatus 3 with personStatus 2 shows
                    // voted.
                    if (classRoomItem.getTimeStatus() == 2 &&
                            (classRoomItem.personStatus == null || classRoomItem.personStatus == 1)) {//进行中且没有投票
                        holder.status.setText(R.string.goon);
                        holder.gifImage.setVisibility(View.VISIBLE);
                        ((GifDrawable)holder.gifImage.getDrawable()).start();
                    }else{//结束
                        holder.status.setText(classRoomItem.personStatus == null || classRoomItem.personStatus==1? R.string.not_voted : R.string.voted);
                        holder.gifImage.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                case 5:
                case 4:
                    // Types 3, 4 and 5 share one rule: running while timeStatus is 2 and
                    // personStatus is null or 1. Otherwise personStatus 2 shows the score and
                    // clears the status text, and any other value shows un_join or has_join.
                    if (classRoomItem.getTimeStatus() == 2 &&
                            (classRoomItem.personStatus == null || classRoomItem.personStatus == 1)) {//进行中且没有提交或者提交状态为未完成
                        holder.status.setText(R.string.goon);
                        holder.gifImage.setVisibility(View.VISIBLE);
                        ((GifDrawable)holder.gifImage.getDrawable()).start();
                    }else{//结束
                        holder.status.setText(R.string.ended);
                        holder.gifImage.setVisibility(View.GONE);
                        // The null check comes before the comparison, because unboxing a null
                        // personStatus would throw.
                        if(classRoomItem.personStatus != null && classRoomItem.personStatus==2){//已提交
                            holder.scoreLayout.setVisibility(View.VISIBLE);
                            // The score goes into the score section, which was hidden at the start
                            // of this bind and is shown only here.
                            holder.scoreValue.setText(String.valueOf(classRoomItem.getScore()));
                            holder.status.setText("");
                        }else{
                            holder.status.setText(classRoomItem.personStatus == null || classRoomItem.personStatus==1? R.string.un_join : R.string.has_join);
                        }
                    }
                    break;
                case 1:
                    // Sign-in uses 0, not 1, as its not-yet state, and a null personStatus is
                    // treated the same way.
                    if (classRoomItem.getTimeStatus() == 2 &&
                            (classRoomItem.personStatus == null || classRoomItem.personStatus == 0)) {//进行中且没有签到
                        holder.status.setText(R.string.goon);
                        holder.gifImage.setVisibility(View.VISIBLE);
                        ((GifDrawable)holder.gifImage.getDrawable()).start();
                    }else{//结束
                        // A null personStatus becomes 0 and so reads as absence; for example,
                        // personStatus 3 after the session reads be_late.
                        holder.status.setText(getSignStatusValue(classRoomItem.personStatus == null ? 0 : classRoomItem.personStatus));
                        holder.gifImage.setVisibility(View.GONE);

                    }
                    break;
                // Other relation types write no status text in this branch.
                default:
                    break;
            }
            
        }

        // 图标
        switch (classRoomItem.getRelationType()) {
            // Types 1 to 5 each set a label for the icon area; any other type leaves the label as
            // it was.
            case 2:
                holder.iconLabel.setText(R.string.active_tab_vote);
                break;
            case 1:
                holder.iconLabel.setText(R.string.active_tab_attendance);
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
            default:
                break;
        }


    }

    /**
     * 根据签到状态,得到对应的文字资源
     */
    private int getSignStatusValue(int status) {
        // Codes 0, 3, 4, 5 and 6 have their own strings; every other code, including 1 and 2,
        // falls through to arrived.
        switch (status) {
            case 0:// 未签到
                return R.string.absence;
            case 3:// 迟到
                return R.string.be_late;
            case 4:// 早退
                return R.string.leave_early;
            case 5:// 病假
                return R.string.sick_leave;
            case 6:// 事假
                return R.string.leave_story;
        }

        return R.string.arrived;
    }


    /**
     * Caches the row's child views, looked up once in bindView, including the GIF view the running
     * branches start.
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
        GifImageView gifImage;
        LinearLayout scoreLayout;
        LinearLayout iconLayout;
        TextView livePerson; // 主讲人
        TextView commentCount; // 评论数
        TextView lookCount; // 观看次数
        LinearLayout discussCountLayout;
    }
}
