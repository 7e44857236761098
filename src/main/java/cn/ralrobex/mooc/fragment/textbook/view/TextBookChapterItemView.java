/*
 * Compound view that renders one chapter row. initView inflates the data-bound layout and caches
 * its child views, and setLesson fills them from the chapter, the progress map and the plan map.
 * setLesson first resets the fields to placeholders, then overwrites them only where data exists.
 * Taps on the row and on the download button post a TextBookChapterItemViewEvent whose tag tells
 * the two apart. initView must run before setLesson or setBottomShowState, since both use fields
 * it assigns.
 */
package cn.ralrobex.mooc.fragment.textbook.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ItemTextBookChapterBinding;
import cn.ralrobex.mooc.util.TimeUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.view.BaseView;
import cn.ralrobex.mooc.widget.AnimationProgressView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ChapterDTO;
import services.course.dto.LearnProgress;
import services.course.dto.PlanStateBean;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;
import services.utils.DateUtil;

public class TextBookChapterItemView extends BaseView {

    /**
     * 点击
     */
    public static final String LESSON_LIST_ITEM_VIEW_CLICK = "lesson_list_item_view_click";

    /**
     * 下载
     */
    public static final String LESSON_LIST_ITEM_VIEW_DOWNLOAD = "lesson_list_item_view_download";

    /**
     * chapter and textBookDto are replaced on each setLesson call and read when an event is
     * posted, so events carry the row's current data.
     */
    private ChapterDTO chapter;
    private TextBookDto textBookDto;
    private ItemTextBookChapterBinding binding;

    private TextView lessTitle;
    private ImageView progress;
    private TextView progressText;
    private AnimationProgressView animationProgressView;
    private TextView planText;
    private TextView sumStytime;
    private TextView score;

    public TextBookChapterItemView(Context context) {
        super(context);
    }

    public TextBookChapterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextBookChapterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        // The attach flag is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.item_text_book_chapter, this, true);
        lessTitle = binding.lessonTitle;
        progress = binding.completeImage;
        progressText = binding.progress;
        sumStytime = binding.sumStytime;
        score = binding.scoreTextview;
        planText = binding.planText;
        //执行下载操作
        binding.downloadBtn.setOnClickListener(view -> sendEvent(LESSON_LIST_ITEM_VIEW_DOWNLOAD));
        // A tap on the row itself posts the click tag. The download button has its own listener
        // and posts the download tag instead.
        setOnClickListener(view -> sendEvent(LESSON_LIST_ITEM_VIEW_CLICK));
        animationProgressView = binding.progressbarViewProgress;
    }

    public void setBottomShowState(boolean isShow) {
        // GONE removes the section from the layout, so the row shrinks, unlike INVISIBLE.
        binding.bottomLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * chapter and textbook are null here if setLesson has not yet been called.
     */
    private void sendEvent(String tag) {
        TextBookChapterItemViewEvent event = new TextBookChapterItemViewEvent();
        event.setTag(tag);
        event.setChapter(chapter);
        event.setTextBookDto(textBookDto);
        EventBus.getDefault().post(event);
    }


    /**
     * chapter must be non-null because its title and id are read directly. Either map may be null.
     */
    public void setLesson(TextBookDto textBookDto, ChapterDTO chapter, HashMap<Integer, LearnProgress> lessonProgress, HashMap<Integer, TextBookPlanItemDto> planned) {
        this.textBookDto = textBookDto;

        // The reset keeps values from an earlier chapter from remaining when the new one has no
        // data.
        planText.setVisibility(INVISIBLE);
        planText.setBackground(null);
        sumStytime.setTextColor(getResources().getColor(R.color.text_secon));
        sumStytime.setText("--:--:--");
        score.setText(String.format(getResources().getString(R.string.minute_format_str), "--"));

        this.chapter = chapter;
        // title
        lessTitle.setText(chapter.getTitle());

        progressText.setText("--");
        LearnProgress schedules = null;
        // containsKey followed by get: a key mapped to null still leaves schedules null, so the
        // no-data branch runs.
        if (lessonProgress != null && lessonProgress.containsKey(chapter.getChapterid())) {
            schedules = lessonProgress.get(chapter.getChapterid());
        }

        Log.d("zzy2", "进度:" + schedules);

        // Only a positive study time counts as started. A record with zero study time shows the
        // same placeholders as no record.
        if (schedules != null && schedules.getStudyTime() > 0) {
            String time = TimeUtil.secondToString(schedules.getStudyTime());
            // The score is capped at 100, so a score of 120 displays as 100.
            score.setText(String.format(getResources().getString(R.string.minute_format), Math.min(schedules.getScore(), 100)));
            sumStytime.setText(time);

            // At 100 or more, the row shows the finished label and complete image instead of the
            // bar. At 45, the bar is set to 45 and "%s%%" gives "45%".
            if (schedules.getProgress() >= 100) {
                animationProgressView.setVisibility(GONE);
                progressText.setText(R.string.course_learn_status_finished);
                progressText.setTextColor(Color.parseColor("#9edc6c"));
                progress.setVisibility(VISIBLE);
            } else {
                animationProgressView.setVisibility(VISIBLE);
                animationProgressView.setProgress(schedules.getProgress());
                progress.setVisibility(GONE);
                progressText.setTextColor(getResources().getColor(R.color.course_learn_progress));
                progressText.setText(String.format("%s%%", schedules.getProgress()));
            }
        } else {
            animationProgressView.setVisibility(VISIBLE);
            animationProgressView.setProgress(0);
            progress.setVisibility(GONE);
            progressText.setText("--");
        }

        // The plan label stays INVISIBLE from the reset unless the chapter has a plan entry.
        // INVISIBLE keeps its space in the layout.
        if (planned != null && planned.containsKey(chapter.getChapterid())) {
            TextBookPlanItemDto textBookPlanItemDto = planned.get(chapter.getChapterid());
            PlanStateBean planState = textBookPlanItemDto.getPlanState();

            // "locked" takes priority over any dates. state must be non-null because equals is
            // called on it.
            String state = textBookPlanItemDto.getState();

            if (state.equals("locked")) {
                planText.setVisibility(VISIBLE);
                planText.setBackground(getResources().getDrawable(R.drawable.list_learningplan_disable));
                planText.setTextColor(getResources().getColor(R.color.text_secon));
                planText.setText(R.string.course_study_close_lesson);
            } else if (planState.getEndDate() > 0 && planState.getStartDate() > 0) {
                planText.setVisibility(VISIBLE);
                planText.setBackground(getResources().getDrawable(R.drawable.list_learningplan));
                planText.setTextColor(getResources().getColor(R.color.course_learn_progress));
                String startDate = DateUtil.parseDateLong(planState.getStartDate(), "MM-dd");
                String endDate = DateUtil.parseDateLong(planState.getEndDate(), "MM-dd");
                planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), startDate, endDate));
            } else {
                // An unlocked entry without both dates hides the label.
                planText.setVisibility(INVISIBLE);
            }
        }

    }

    /**
     * Carries the tag that BaseEvent holds, plus the row's chapter and textbook.
     */
    public static class TextBookChapterItemViewEvent extends BaseEvent {
        private ChapterDTO chapter;
        private TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }

        public ChapterDTO getChapter() {
            return chapter;
        }

        public void setChapter(ChapterDTO chapter) {
            this.chapter = chapter;
        }

    }

}
