/*
 * Binds one StudentCourseDto to a StudyItemView row and reports taps through EventBus. bindViews
 * attaches the click listener and handleData stores the bound course in app. So a tap posts a
 * StudyFragmentItemEvent carrying the course most recently bound to that row, and StudyFragment
 * receives it on the main thread.
 */
package cn.ralrobex.mooc.fragment.study;

import android.util.Log;
import android.view.View;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.StudyItemView;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.StudentCourseDto;

import uilib.adapter.item.AdapterItem;

public class StudyFragmentItem implements AdapterItem<StudentCourseDto> {
    private StudyItemView itemView;
    private StudentCourseDto app;

    @Override
    public int getLayoutResId() {
        return R.layout.view_study_list_item;
    }

    @Override
    public void bindViews(View root) {
        root.getContext();
        itemView = root.findViewById(R.id.item_view);
        // The listener reads app when the row is tapped, not when it is bound, so a reused row
        // reports its current course.
        itemView.setOnClickListener(view -> {
            Log.d("dev", "bindViews: click" + app.getId());
            StudyFragmentItemEvent event = new StudyFragmentItemEvent();
            event.setApp(app);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(StudentCourseDto model, int position) {
        app = model;
        itemView.setImage(model.getCover());
        itemView.setTitle(app.getName());
        itemView.setText(app.getTotalDuration());
        // The course's learning progress feeds both setPorg and setPogpercentage.
        itemView.setPorg(model.getLearnProgress());
        itemView.setPogpercentage(app.getLearnProgress());
    }

    /**
     * Event payload holding the course of the tapped row; EventBus delivers it to every registered
     * subscriber for this type.
     */
    public static class StudyFragmentItemEvent extends BaseEvent {
        StudentCourseDto app;

        public StudentCourseDto getApp() {
            return app;
        }

        public void setApp(StudentCourseDto app) {
            this.app = app;
        }
    }
}
