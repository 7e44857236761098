/*
 * Fills each row of a student's course-activity list from an OtherActivityDTOListBean. bindView
 * inflates the row layout and stores a ViewHolder of its child views as the view's tag.
 * setViewData casts its tag argument back to that ViewHolder, so it must receive a tag built by
 * this class's bindView. setViewData first writes the title and dates and hides the optional
 * sections, then picks a baseline status from bean.getStatus(). A switch on bean.getRelationType()
 * then overrides labels, status text and score display for each activity kind. getSignStatusValue
 * and getHomeWorkStatus turn numeric codes into string resource ids.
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

import services.activity.model.OtherActivityDTOListBean;
import services.utils.DateUtil;

/**
 * The generic type fixes data.get(position) to OtherActivityDTOListBean, whose status,
 * relationType, personStatus, state, flag and scoreTitle codes drive the display.
 */
public class StudentActiveListAdapter extends BaseListAdapter<OtherActivityDTOListBean> {

    public StudentActiveListAdapter(Context context, List<OtherActivityDTOListBean> data) {
        super(context, data);

    }

    /**
     * Looks up each child view and keeps it in a new ViewHolder; setViewData dereferences these
     * fields without null checks, so each id must exist in item_student_course_active.
     */
    @Override
    public View bindView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_student_course_active, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.startDate = (TextView) view.findViewById(R.id.startDate);
        holder.endDate = (TextView) view.findViewById(R.id.endDate);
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
        holder.homeworkMutualEvaluation = (TextView) view.findViewById(R.id.homework_mutualEvaluation);

        // setViewData casts its tag argument to this same ViewHolder type, so the holder must
        // travel as the view's tag.
        view.setTag(holder);
        return view;
    }

    /**
     * Reads data.get(position), so position must be a valid index into the list. Order matters:
     * the shared fields and the status switch run first, and the relation-type switch runs
     * afterwards, overwriting endDate, status text, text color and GIF visibility, so its choices
     * win.
     */
    @Override
    public void setViewData(int position, Object tag) {
        ViewHolder holder = (ViewHolder) tag;
        OtherActivityDTOListBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        // Each date line is the DateUtil short date, a space, then the localized start or end
        // word; several relation types later blank endDate.
        holder.startDate.setText(DateUtil.toSimpleDateString(bean.getStartDate()) + " " + context.getResources().getString(R.string.start));
        holder.endDate.setText(DateUtil.toSimpleDateString(bean.getEndDate()) + " " + context.getResources().getString(R.string.end));
        // These views are reset on every bind, so each type branch below only changes what it
        // shows.
        holder.iconLayout.setVisibility(View.VISIBLE);
        holder.livePerson.setVisibility(View.GONE);
        holder.discussCountLayout.setVisibility(View.GONE);
        holder.deadLineDate.setVisibility(View.GONE);
        holder.scoreLayout.setVisibility(View.GONE);
        holder.gifImage.setVisibility(View.GONE);
        holder.homeworkMutualEvaluation.setVisibility(View.GONE);
        // 设置活动的运行状态（1：未开始，2：进行中，其他：已结束）
        holder.status.setVisibility(View.VISIBLE);
        // Baseline status: 1 gives not-started in the tab-indicator color, and 2 gives in-progress
        // in main_color with the animated GIF shown. Every other value, including 0 and 3, gives
        // ended and sets only the text.
        switch (bean.getStatus()) {
            case 1:
                holder.status.setText(R.string.unstart);
                holder.status.setTextColor(context.getResources().getColor(android.R.color.tab_indicator_text));
                break;
            case 2:
                holder.status.setText(R.string.goon);
                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                holder.gifImage.setVisibility(View.VISIBLE);
                // Relies on statusImage holding a GifDrawable: any other drawable makes this cast
                // throw ClassCastException, and a null drawable makes start() throw
                // NullPointerException.
                GifDrawable gif = (GifDrawable) holder.gifImage.getDrawable();
                gif.start();
                break;
            default:
                holder.status.setText(R.string.ended);
        }
        // 设置不同活动类型的不同标识
        switch (bean.getRelationType()) {
            // Vote: endDate is cleared and the score row hidden. Once personStatus is 2 or status
            // is 3, the GIF goes and the text is chosen from personStatus. Since personStatus 1
            // only passes the outer test when status is 3, not_voted appears only for an ended
            // vote, e.g. personStatus 1 with status 3; personStatus 2 gives voted.
            case 2:
                holder.endDate.setText("");
                holder.icon.setVisibility(View.GONE);
                holder.scoreLayout.setVisibility(View.GONE);
                holder.iconLabel.setText(R.string.active_tab_vote);
                // 设置活动的状态
                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                if (bean.personStatus == 2 || bean.getStatus() == 3) {
                    holder.gifImage.setVisibility(View.GONE);
                    holder.status.setText(bean.personStatus == 1 ? R.string.not_voted : R.string.voted);
                }
                break;
            // Group homework (5) sets its label and then falls through into the branch it shares
            // with 6 and 4, which sets the same label again.
            case 5:
                holder.iconLabel.setText(R.string.activity_home_work_group);
            case 6:
            case 4:
                // Inside the shared branch the label is chosen again by type: 4 is personal
                // homework, 5 is group homework, and 6 is a test.
                if (bean.getRelationType() == 4) {
                    holder.iconLabel.setText(R.string.activity_home_work_person);
                } else if (bean.getRelationType() == 5) {
                    holder.iconLabel.setText(R.string.activity_home_work_group);
                } else {
                    holder.iconLabel.setText(R.string.activity_home_work_test);
                    //显示考试成绩
                    if (bean.state == 4) {
                        // For a test in state 4 the score row text is filled here. scoreLayout
                        // stays hidden from the reset unless the state cases below show it, which
                        // needs status above 1 and scoreTitle not 1.
                        holder.scoreLabel.setText(R.string.score);
                        holder.scoreValue.setText(bean.getScore());
                    }
                }
                //互评作业的截止日期
                if (bean.getFlag() == 2 || bean.getFlag() == 4) {
                    // Flag 2 or 4 marks peer-reviewed work: the end line is rewritten with the
                    // submission-deadline word, and deadLineDate shows getPeerReviewDate() with
                    // the peer-review word. Other flags leave deadLineDate hidden from the reset.
                    holder.homeworkMutualEvaluation.setVisibility(View.VISIBLE);
                    holder.endDate.setText(DateUtil.toSimpleDateString(bean.getEndDate()) + " " + context.getResources().getString(R.string.submit_end_date));
                    holder.deadLineDate.setText(DateUtil.toSimpleDateString(bean.getPeerReviewDate()) + " " + context.getResources().getString(R.string.peer_response_end_date));
                    holder.deadLineDate.setVisibility(View.VISIBLE);
                }
                // 设置活动的状态
                if (bean.getStatus() <= 1) {
                    // Status 0 or 1 shows not-started in gray and skips every per-student state.
                    holder.status.setText(R.string.unstart);
                    holder.status.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                } else {
                    // From status 2 on, per-student progress replaces the generic label, and
                    // scoreTitle 1 forces re_write whatever the state.
                    holder.icon.setVisibility(View.GONE);
                    holder.gifImage.setVisibility(View.GONE);
                    holder.status.setVisibility(View.VISIBLE);
                    if (bean.scoreTitle == 1) {
                        holder.status.setText(R.string.re_write);
                        holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                    } else {
                        switch (bean.state) {
                            // state picks the text: 0 not committed, 1 not group-evaluated, 2
                            // evaluating, 3 and 10 waiting for a rating, 5 rewrite, 9 past the
                            // deadline without submission, 12 group score not announced. Any
                            // unlisted state keeps the in-progress or ended text from the first
                            // switch.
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
                            case 10:
                                holder.status.setText(R.string.wait_rate);
                                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                                break;
                            case 5:
                                holder.status.setText(R.string.re_write);
                                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                                break;
                            case 4:
                            case 11:
                                // States 4 and 11, and 6 to 8 below in the same way, swap the
                                // status text for the score row. Example: showLevel 1 shows the
                                // level label with bean.level; any other showLevel shows the score
                                // label with getScore() as a string.
                                holder.scoreLayout.setVisibility(View.VISIBLE);
                                holder.status.setVisibility(View.GONE);
                                if (bean.showLevel == 1) {
                                    // 有等级显示等级
                                    holder.scoreLabel.setText(R.string.level);
                                    holder.scoreValue.setText(bean.level);
                                } else {
                                    // 否则显示分数
                                    holder.scoreLabel.setText(R.string.score);
                                    holder.scoreValue.setText(String.valueOf(bean.getScore()));
                                }
                                break;
                            case 6:
                            case 7:
                            case 8:
                                holder.scoreLayout.setVisibility(View.VISIBLE);
                                holder.status.setVisibility(View.GONE);
                                if (bean.showLevel == 1) {
                                    // 有等级显示等级
                                    holder.scoreLabel.setText(R.string.level);
                                    holder.scoreValue.setText(bean.level);
                                } else {
                                    // 否则显示分数
                                    holder.scoreLabel.setText(R.string.score);
                                    holder.scoreValue.setText(String.valueOf(bean.getScore()));
                                }
                                break;
                            case 9:
                                holder.scoreLayout.setVisibility(View.GONE);
                                holder.status.setText(R.string.deadline_not_submit);
                                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                                break;
                            case 12:
                                holder.status.setText(R.string.not_group_score_announced);
                                holder.status.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                                break;
                        }
                    }
                }
                break;
            // Q&A (3) and choose (10) share this logic. With personStatus 2, the status text is
            // emptied and the score row shows the integral label and getScore(). With status 3 and
            // another personStatus, the text reads ended. Otherwise the first switch's status text
            // stands.
            case 3:
                holder.endDate.setText("");
                holder.icon.setVisibility(View.GONE);
                holder.scoreLayout.setVisibility(View.GONE);
                holder.iconLabel.setText(R.string.active_tab_interlocution);
                // 设置活动的状态
                if (bean.getStatus() == 3 || bean.personStatus == 2) {
                    holder.gifImage.setVisibility(View.GONE);
                    if (bean.personStatus == 2) {
                        holder.status.setText("");
                        holder.scoreLayout.setVisibility(View.VISIBLE);
                        holder.scoreLabel.setText(R.string.integral);
                        holder.scoreValue.setText(bean.getScore());
                    } else {
                        holder.status.setText(R.string.ended);
                        holder.scoreLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 10:
                holder.endDate.setText("");
                holder.icon.setVisibility(View.GONE);
                holder.scoreLayout.setVisibility(View.GONE);
                holder.iconLabel.setText(R.string.active_tab_choose);
                // 设置活动的状态
                if (bean.getStatus() == 3 || bean.personStatus == 2) {
                    holder.gifImage.setVisibility(View.GONE);
                    if (bean.personStatus == 2) {
                        holder.status.setText("");
                        holder.scoreLayout.setVisibility(View.VISIBLE);
                        holder.scoreLabel.setText(R.string.integral);
                        holder.scoreValue.setText(bean.getScore());
                    } else {
                        holder.status.setText(R.string.ended);
                        holder.scoreLayout.setVisibility(View.GONE);
                    }
                }
                break;
            // Type 11: after participation or the end, the text reads has_join unless personStatus
            // is 1; e.g. status 3 with personStatus 1 gives un_join.
            case 11:
                holder.endDate.setText("");
                holder.icon.setVisibility(View.GONE);
                holder.scoreLayout.setVisibility(View.GONE);
                holder.iconLabel.setText(R.string.active_tab_grade);
                // 设置活动的状态
                if (bean.personStatus == 2 || bean.getStatus() == 3) {
                    holder.gifImage.setVisibility(View.GONE);
                    holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                    holder.status.setText(bean.personStatus == 1 ? R.string.un_join : R.string.has_join);
                }
                break;
            // Photo upload (14) follows the vote pattern: personStatus 1 reads not_commit, and any
            // other value that passes the test reads commited.
            case 14:
                holder.endDate.setText("");
                holder.icon.setVisibility(View.GONE);
                holder.scoreLayout.setVisibility(View.GONE);
                holder.iconLabel.setText(R.string.active_tab_photo_upload);
                // 设置活动的状态
                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                if (bean.personStatus == 2 || bean.getStatus() == 3) {
                    holder.gifImage.setVisibility(View.GONE);
                    holder.status.setText(bean.personStatus != 1 ? R.string.commited : R.string.not_commit);
                }
                break;
            // Attendance (1): any positive personStatus, or status 3, replaces the text with
            // getSignStatusValue(personStatus). For example, personStatus 0 with status 3 shows
            // absence, while personStatus 0 during status 2 keeps in-progress with the GIF.
            case 1:
                holder.endDate.setText("");
                holder.icon.setVisibility(View.GONE);
                holder.scoreLayout.setVisibility(View.GONE);
                holder.iconLabel.setText(R.string.active_tab_attendance);
                // 设置活动的状态
                holder.status.setTextColor(context.getResources().getColor(R.color.main_color));
                if (bean.personStatus > 0 || bean.getStatus() == 3) {
                    holder.gifImage.setVisibility(View.GONE);
                    holder.status.setText(getSignStatusValue(bean.personStatus));
                }
                break;
            case 7:
                // Type 7 hides the icon row and instead shows, in livePerson, the main_talk_person
                // label, a colon and anchorName.
                holder.iconLayout.setVisibility(View.GONE);
                holder.scoreLayout.setVisibility(View.GONE);
                holder.livePerson.setVisibility(View.VISIBLE);
                holder.livePerson.setText(context.getResources().getString(R.string.main_talk_person) + ":" + bean.anchorName);
                break;
            case 9:
                // Discussion (9) shows post and view counts and the student's own score. status is
                // INVISIBLE rather than GONE, so it keeps its layout space.
                holder.discussCountLayout.setVisibility(View.VISIBLE);
                holder.iconLayout.setVisibility(View.GONE);
                holder.commentCount.setText(String.valueOf(bean.postCount));
                holder.lookCount.setText(String.valueOf(bean.viewNum));
                holder.scoreLabel.setText(R.string.my_score);
                holder.scoreValue.setText(bean.getScore());
                holder.scoreLayout.setVisibility(View.VISIBLE);
                holder.status.setText("");
                holder.status.setVisibility(View.INVISIBLE);
                holder.gifImage.setVisibility(View.GONE);
                //设置不限制时间的讨论区
                if (bean.getEndDate()==0) {
                    // An end date of 0 is treated as open-ended: the start line shows the
                    // always-open text and the end line is emptied.
                    holder.startDate.setText(R.string.activity_always_open);
                    holder.endDate.setText("");
                }
                break;
            default:
                // Any other relation type only clears endDate and hides the icon and score,
                // keeping the baseline status.
                holder.endDate.setText("");
                holder.icon.setVisibility(View.GONE);
                holder.scoreLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取考勤活动签到状态
     *
     * @param signStatus 考勤状态
     * @return id
     */
    private int getSignStatusValue(int signStatus) {
        // Maps attendance codes: 0 absent, 3 late, 4 left early, 5 sick leave, 6 leave. Every
        // other code, including 1 and 2, counts as arrived.
        int id;
        switch (signStatus) {
            case 0:
                id = R.string.absence;
                break;
            case 3:
                id = R.string.be_late;
                break;
            case 4:
                id = R.string.leave_early;
                break;
            case 5:
                id = R.string.sick_leave;
                break;
            case 6:
                id = R.string.leave_story;
                break;
            default:
                id = R.string.arrived;
                break;
        }

        return id;
    }
    /**
     * Maps homework state codes to string ids: 1 not group-evaluated, 2 evaluating, 3 waiting for
     * a rating, 4 rated, 5 rewrite, and any other value not committed.
     */
    private int getHomeWorkStatus(int state) {
        int id;
        switch (state) {
            case 2:
                id = R.string.evaluation_ing;
                break;
            case 4:
                id = R.string.rated;
                break;
            case 3:
                id = R.string.wait_rate;
                break;
            case 5:
                id = R.string.re_write;
                break;
            case 1:
                id = R.string.not_group_evaluation;
                break;
            default:
                id = R.string.not_commit;
        }
        return id;
    }
    /**
     * Child views of one row, found by bindView so setViewData can fill them without looking them
     * up again.
     */
    private static class ViewHolder {

        TextView title;
        TextView startDate;
        TextView endDate;
        TextView deadLineDate;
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
        TextView homeworkMutualEvaluation;
    }
}
