/*
 * Binds each TextBookItem into a recycled chapter row. The ViewHolder caches the row's widgets
 * when a row is first inflated. getItemView then resets every widget from the current item, so
 * nothing shown for an earlier item stays on the row. Items at 100 progress or more show a finish
 * image instead of the progress bar. A plan DTO can replace time, score and progress with
 * placeholders, or add a date window. The isICourse flag hides the bottom layout of every row.
 */
package cn.ralrobex.mooc.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.TextBookChapterCacheActivity;
import cn.ralrobex.mooc.util.TimeUtil;
import cn.ralrobex.mooc.widget.AnimationProgressView;

import java.util.List;

import services.course.dto.PlanStateBean;
import services.course.dto.TextBookPlanItemDto;
import services.utils.DateUtil;

public class TextBookListAdapter extends SimpleAdapter<TextBookListAdapter.TextBookItem> {


    /**
     * Plain mutable row model. The six-argument constructor leaves id at 0 and planDto null, so
     * callers must set those fields directly when the cache button or plan text should reflect a
     * real chapter.
     */
    public static class TextBookItem {

        public String title;
        public String plan;
        public int progress;
        public int studyTime;
        public int score;
        public int id;
        public boolean isCanCache;
        /**
         * When null, getItemView hides the plan text and applies no plan overrides.
         */
        public TextBookPlanItemDto planDto;

        public TextBookItem(String title, String plan, int progress, int studyTime, int score,
                            boolean isCanCache) {

            this.title = title;
            this.plan = plan;
            this.progress = progress;
            this.studyTime = studyTime;
            this.score = score;
            this.isCanCache = isCanCache;
        }

        public TextBookItem() {

        }

    }


    /**
     * Stays false with the two-argument constructor, which leaves the bottom layout visible on
     * every row.
     */
    private boolean isICourse;

    public TextBookListAdapter(Context ctx, List<TextBookItem> items) {
        super(ctx, items);
    }

    public TextBookListAdapter(Context ctx, List<TextBookItem> items,boolean isIcourse) {
        super(ctx, items);
        this.isICourse = isIcourse;
    }

    public View getItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A new row is inflated with attachToRoot false because the list attaches it itself; the
        // holder is stored as the view tag so later binds skip the findViewById lookups.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_text_book_chapter,  parent, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) view.findViewById(R.id.lesson_title);
            holder.planText = (TextView) view.findViewById(R.id.plan_text);
            holder.progressText = (TextView) view.findViewById(R.id.progress);
            holder.timeText = (TextView) view.findViewById(R.id.sum_stytime);
            holder.scoreText = (TextView) view.findViewById(R.id.score_textview);
            holder.progressView = (AnimationProgressView) view
                    .findViewById(R.id.progressbar_view_progress);
            holder.finishImage = (ImageView) view.findViewById(R.id.complete_image);
            holder.bottomLayout = (RelativeLayout) view.findViewById(R.id.bottomLayout);
            holder.downloadLayout = (LinearLayout) view.findViewById(R.id.download_btn);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TextBookItem item = getItem(position);
        // Plan text is hidden first and only the plan branches below show it again, so a recycled
        // row never keeps the previous item's plan line.
        holder.planText.setVisibility(View.GONE);
        holder.titleText.setText(item.title);
        holder.bottomLayout.setVisibility(isICourse?View.GONE:View.VISIBLE);
        // Zero seconds is shown as the literal zero clock; any other value is formatted by
        // TimeUtil.secondToString.
        if (item.studyTime == 0)
            holder.timeText.setText("00:00:00");
        else
            holder.timeText.setText(TimeUtil.secondToString(item.studyTime));
        // Math.min only limits the top, so a negative score is formatted unchanged.
        holder.scoreText.setText(String.format(context.getResources().
                getString(R.string.minute_format), Math.min(item.score, 100))); // 分数最高100分
        // Any progress of 100 or more counts as finished. Both branches set visibility and text
        // colour explicitly because a recycled row may carry the other state.
        if (item.progress >= 100) {
            holder.progressView.setVisibility(View.GONE);
            holder.finishImage.setVisibility(View.VISIBLE);
            holder.progressText.setText(R.string.course_learn_status_finished);
            holder.progressText.setTextColor(Color.parseColor("#9edc6c"));
        } else {
            holder.progressView.setVisibility(View.VISIBLE);
            holder.finishImage.setVisibility(View.GONE);
            holder.progressView.setProgress(item.progress);
            holder.progressText.setTextColor(context.getResources().
                    getColor(R.color.course_learn_progress));
            // The doubled percent sign prints a literal one, so a progress of 45 shows as "45%".
            holder.progressText.setText(String.format("%s%%", item.progress));
        }
        // The listener is reassigned on every bind so it captures this item's id rather than one
        // from a recycled row. The cast requires the adapter's context to be an Activity.
        holder.downloadLayout.setOnClickListener(view1 -> TextBookChapterCacheActivity.launch((Activity) context, item.id));
        holder.downloadLayout.setVisibility(item.isCanCache ? View.VISIBLE : View.GONE);
        if(item.planDto != null){
            // A hide value of 1 overwrites the progress, time and score already bound above with
            // placeholders, so this block must stay after those bindings.
            if(item.planDto.getHide() == 1){
                holder.planText.setVisibility(View.VISIBLE);
                holder.planText.setText(R.string.hint_section_study_close);
                holder.progressText.setText("--");
                holder.timeText.setText("--:--:--");
                holder.scoreText.setText(R.string.course_score);
            }else{
                PlanStateBean planState = item.planDto.getPlanState();
                // The locked state takes priority; the plan dates are checked only when the state
                // is something else.
                if(item.planDto.getState().equals("locked")){
                    holder.planText.setText(R.string.course_study_close_lesson);
                    holder.planText.setVisibility(View.VISIBLE);
                } else if(planState.getEndDate() > 0 && planState.getStartDate() > 0){
                    // 开放式课程：startDate=0,endDate = 0
                    String startDateStr = DateUtil.parseDateLong(planState.getStartDate(), "MM-dd");
                    // This branch runs only when both start and end dates are above zero. Each
                    // date is formatted as MM-dd and filled into the plan-date string; otherwise
                    // the plan text stays hidden.
                    String endDateStr = DateUtil.parseDateLong(planState.getEndDate(), "MM-dd");
                    holder.planText.setText(String.format(context.getResources().
                            getString(R.string.course_study_plan_date), startDateStr, endDateStr));
                    holder.planText.setVisibility(View.VISIBLE);
                }else{
                    holder.planText.setVisibility(View.GONE);
                }
            }
        }else{
            holder.planText.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Per-row cache of the widget lookups, kept as the row view's tag.
     */
    private static class ViewHolder {

        TextView titleText;

        TextView planText;

        TextView progressText;

        TextView timeText;

        TextView scoreText;

        AnimationProgressView progressView;

        ImageView finishImage;

        RelativeLayout bottomLayout;

        LinearLayout downloadLayout;
    }
}
