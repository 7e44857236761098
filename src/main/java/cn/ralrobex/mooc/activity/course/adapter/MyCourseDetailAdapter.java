/*
 * Lists chapters as LessonListItemView rows, passing each row its ChapterDTO, its position and two
 * shared maps, one for learning progress and one for plan items.
 */
package cn.ralrobex.mooc.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrobex.mooc.activity.course.views.LessonListItemView;
import cn.ralrobex.mooc.adapter.YBaseAdapter;

import java.util.HashMap;
import java.util.List;

import services.course.dto.ChapterDTO;
import services.course.dto.LearnProgress;
import services.course.dto.TextBookPlanItemDto;

public class MyCourseDetailAdapter extends YBaseAdapter<ChapterDTO> {

    public MyCourseDetailAdapter(Context context, List<ChapterDTO> list) {
        super(context, list);
    }

    /**
     * Public maps that are assigned from outside and read on every getView; they stay null until a
     * caller sets them and are passed to each row unchanged.
     */
    public HashMap<Integer, LearnProgress> mLessonProgress;
    public HashMap<Integer, TextBookPlanItemDto> mPlanned;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonListItemView view = null;
        if (convertView == null) {
            view = new LessonListItemView(mContext);
        } else {
            view = (LessonListItemView) convertView;
        }
        view.setLesson(mList.get(position), mLessonProgress, mPlanned, position);
        return view;
    }
}
