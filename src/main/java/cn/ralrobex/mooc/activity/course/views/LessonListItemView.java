/*
 * A list row for one chapter of a course: it shows the title, study time, score, a progress bar or
 * a finished mark, and a study-plan date badge. setLesson first resets every field to a
 * placeholder, then fills them from the progress and plan maps keyed by chapter id, so a reused
 * row keeps no stale values in those fields. Tapping the download area posts a LessonListItemEvent
 * tagged LESSON_LIST_ITEM_VIEW_DOWNLOAD that carries the chapter and textbook last bound.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ActivityMyCourseDetailItemBinding;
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

/**
 * 章节item
 */

public class LessonListItemView extends BaseView {

    /**
     * Stays null when the overload without a TextBookDto was used.
     */
    private TextBookDto textBookDto;
    /**
     * Posted on the default EventBus; receivers tell the action by its tag and act on the attached
     * chapter and textbook.
     */
    public static class LessonListItemEvent{
        private String tag;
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

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public final static String LESSON_LIST_ITEM_VIEW_DOWNLOAD = "lesson_list_item_view_download";
    private TextView lessTitle;
    private ImageView progress;
    private TextView progressText;
    private TextView sumStytime;
    private TextView score;
    private TextView planText;
    private LinearLayout downloadBtn;
    private ChapterDTO lesson;
    private LearnProgress learnProgress;
    private AnimationProgressView animationProgressView;

    public LessonListItemView(Context context) {
        super(context);
    }

    public LessonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LessonListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        // Inflates the item layout into this view and caches its child views for setLesson.
        ActivityMyCourseDetailItemBinding mBinding = (ActivityMyCourseDetailItemBinding) DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.activity_my_course_detail_item, this, true);
        lessTitle = mBinding.lessonTitle;
        progress = mBinding.progressImageview;
        progressText = mBinding.progress;
        sumStytime = mBinding.sumStytime;
        score = mBinding.scoreTextview;
        planText = mBinding.planText;
        downloadBtn = mBinding.downloadBtn;
        downloadBtn.setOnClickListener(v -> sendEvent(LESSON_LIST_ITEM_VIEW_DOWNLOAD));
        animationProgressView = mBinding.progressbarViewProgress;
    }

    /**
     * Builds a fresh event on each tap from the current bindings; before setLesson runs, the
     * chapter and textbook are null.
     */
    private void sendEvent(String tag){
        LessonListItemEvent event = new LessonListItemEvent();
        event.setTag(tag);
        event.setChapter(lesson);
        event.setTextBookDto(textBookDto);
        EventBus.getDefault().post(event);
    }

    /**
     * chapterNo is not used, and the textbook is passed as null.
     */
    public void setLesson(ChapterDTO lesson, HashMap<Integer, LearnProgress> learnProgressMap, HashMap<Integer, TextBookPlanItemDto> planItemDtoMap, int chapterNo) {
        setLesson(null,lesson,learnProgressMap,planItemDtoMap);
    }

    public void setLesson(TextBookDto dto, ChapterDTO lesson, HashMap<Integer, LearnProgress> learnProgressMap, HashMap<Integer, TextBookPlanItemDto> planItemDtoMap) {
        this.textBookDto = dto;
        // INVISIBLE keeps the badge's space in the layout; it becomes visible only for a planned
        // chapter.
        planText.setVisibility(INVISIBLE);
        planText.setBackground(null);
        sumStytime.setTextColor(getResources().getColor(R.color.text_secon));
        sumStytime.setText("--:--:--");
        score.setText(String.format(getResources().getString(R.string.minute_format_str), "--"));
        this.lesson = lesson;
        lessTitle.setText(lesson.getTitle());
        progressText.setText("--");
        // A chapter missing from the map, or a null map, counts as never studied.
        if (learnProgressMap != null && learnProgressMap.containsKey(lesson.getChapterid())) {
            learnProgress = learnProgressMap.get(lesson.getChapterid());
        } else {
            learnProgress = null;
        }
        // Zero or negative study time is treated like no record: a zeroed progress bar and
        // placeholder texts.
        if (learnProgress == null || learnProgress.getStudyTime() <= 0) {
            animationProgressView.setVisibility(VISIBLE);
            animationProgressView.setProgress(0);
            progress.setVisibility(GONE);
            progressText.setText("--");
        } else {
            String studyTime = TimeUtil.secondToString(learnProgress.getStudyTime());
            // The score is capped at 100, so 120 displays as 100.
            score.setText(String.format(getResources().getString(R.string.minute_format), Math.min(learnProgress.getScore(), 100)));
            sumStytime.setText(studyTime);
            // Progress of 100 or more shows the finished text in green with the check image in
            // place of the bar.
            if (learnProgress.getProgress() >= 100) {
                animationProgressView.setVisibility(GONE);
                progressText.setText(R.string.course_learn_status_finished);
                progressText.setTextColor(Color.parseColor("#9edc6c"));
                progress.setVisibility(VISIBLE);
                progress.setBackgroundResource(R.drawable.selected);
            } else {
                animationProgressView.setVisibility(VISIBLE);
                animationProgressView.setProgress(learnProgress.getProgress());
                progress.setVisibility(GONE);
                progressText.setTextColor(getResources().getColor(R.color.course_learn_progress));
                // "%%" is a literal percent sign, so progress 45 shows "45%".
                progressText.setText(String.format("%s%%", learnProgress.getProgress()));
            }
        }
        // Only the "planned" state produces a badge; other states leave the badge hidden from the
        // reset above.
        if (planItemDtoMap != null && planItemDtoMap.containsKey(lesson.getChapterid())) {
            final TextBookPlanItemDto dto2 = planItemDtoMap.get(lesson.getChapterid());
            final PlanStateBean state = dto2.getPlanState();
            switch (dto2.getState()) {
                case "planned":
                    switch (state.getStudyState()) {
                        // Study state 1 gets the active badge style. States 2, 3 and 4 get the
                        // same disabled style. All show start and end dates formatted as MM-dd.
                        case 1:
                            planText.setVisibility(VISIBLE);
                            planText.setBackground(getResources().getDrawable(R.drawable.list_learningplan));
                            planText.setTextColor(getResources().getColor(R.color.course_learn_progress));
                            String startDate = DateUtil.parseDateLong(state.getStartDate(), "MM-dd");
                            String endDate = DateUtil.parseDateLong(state.getEndDate(), "MM-dd");
                            planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), startDate, endDate));
                            break;
                        case 2:
                        case 4:
                            planText.setVisibility(VISIBLE);
                            planText.setBackground(getResources().getDrawable(R.drawable.list_learningplan_disable));
                            planText.setTextColor(getResources().getColor(R.color.text_secon));
                            String startDate2 = DateUtil.parseDateLong(state.getStartDate(), "MM-dd");
                            String endDate2 = DateUtil.parseDateLong(state.getEndDate(), "MM-dd");
                            planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), startDate2, endDate2));
                            break;
                        case 3:
                            planText.setVisibility(VISIBLE);
                            planText.setBackground(getResources().getDrawable(R.drawable.list_learningplan_disable));
                            planText.setTextColor(getResources().getColor(R.color.text_secon));
                            String startDate3 = DateUtil.parseDateLong(state.getStartDate(), "MM-dd");
                            String endDate3 = DateUtil.parseDateLong(state.getEndDate(), "MM-dd");
                            planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), startDate3, endDate3));
                            break;
                    }
                    break;
            }
        }
    }
}
