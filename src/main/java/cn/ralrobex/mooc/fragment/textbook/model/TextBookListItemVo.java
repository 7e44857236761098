/*
 * View model for one row of the textbook list. type picks which of the four display cases the row
 * is; the other fields carry that row's textbook, chapter or course, plus maps of progress and
 * plans. The two map getters create an empty map on first access, so callers get a map instead of
 * null unless a setter stored null. The textbook, chapter and course getters may return null.
 */
package cn.ralrobex.mooc.fragment.textbook.model;

import java.util.HashMap;

import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.LearnProgress;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;

public class TextBookListItemVo {

    /**
     * 按课程展示数据
     */
    public static final int COURSE = 0;

    /**
     * 按章节展示数据
     */
    public static final int CHAPTER = 1;

    /**
     * 已激活提示
     */
    public static final int ACTIVE = 2;

    /**
     * 仅电脑学习提示
     */
    public static final int ONLY_COMPUTER = 3;

    /**
     * Defaults to COURSE. Set it to one of the four constants above to choose how the row is
     * shown.
     */
    private int type = COURSE;

    private TextBookDto textBookDto;

    /**
     * TextBookChapterItemView looks entries up by chapter.getChapterid(), so keys are chapter ids
     * there.
     */
    private HashMap<Integer, LearnProgress> lessonProgress;

    private HashMap<Integer, TextBookPlanItemDto> planned;

    private ChapterDTO chapterDTO;

    private CourseDTO courseDTO;

    public HashMap<Integer, TextBookPlanItemDto> getPlanned() {
        if (planned == null) {
            planned = new HashMap<>();
        }
        return planned;
    }

    public void setPlanned(HashMap<Integer, TextBookPlanItemDto> planned) {
        this.planned = planned;
    }

    public HashMap<Integer, LearnProgress> getLessonProgress() {
        if (lessonProgress == null) {
            lessonProgress = new HashMap<>();
        }
        return lessonProgress;
    }

    public void setLessonProgress(HashMap<Integer, LearnProgress> lessonProgress) {
        this.lessonProgress = lessonProgress;
    }

    public CourseDTO getCourseDTO() {
        return courseDTO;
    }

    public void setCourseDTO(CourseDTO courseDTO) {
        this.courseDTO = courseDTO;
    }

    public ChapterDTO getChapterDTO() {
        return chapterDTO;
    }

    public void setChapterDTO(ChapterDTO chapterDTO) {
        this.chapterDTO = chapterDTO;
    }

    public TextBookDto getTextBookDto() {
        return textBookDto;
    }

    public void setTextBookDto(TextBookDto textBookDto) {
        this.textBookDto = textBookDto;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
