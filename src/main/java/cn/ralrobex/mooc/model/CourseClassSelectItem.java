/*
 * Renders one class row in a selectable list, with the class name and a checkbox, and turns taps
 * into EventBus events. bindViews caches the views and handleData binds the current BaseClassDto.
 * setViews installs one click listener that reads whichever model is bound when the tap happens.
 * If the host is CourseClassSelectActivity, its select map holds exactly one entry and this model
 * is selected, the tap posts a ONE-tagged event and changes nothing. Otherwise the tap toggles the
 * model's selected flag, syncs the checkbox and posts a CLICK-tagged event.
 */
package cn.ralrobex.mooc.model;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.CourseClassSelectActivity;

import org.greenrobot.eventbus.EventBus;

import services.classes.BaseClassDto;

import uilib.adapter.item.AdapterItem;

/**
 * 课堂选择适配器
 */
public class CourseClassSelectItem implements AdapterItem<BaseClassDto> {

    private View root;
    private TextView className;
    private CheckBox checkBox;
    private BaseClassDto model;
    private int mPosition;
    public static final String COURSE_CLASS_SELECT_ITEM_CLICK = "course_class_select_item_click";
    public static final String COURSE_CLASS_SELECT_ITEM_ONE = "course_class_select_item_one";

    @Override
    public int getLayoutResId() {
        return R.layout.course_class_select_item;
    }

    @Override
    public void bindViews(View root) {
        this.root = root;
        className = root.findViewById(R.id.class_name);
        checkBox = root.findViewById(R.id.check);
    }

    @Override
    public void setViews() {
        root.setOnClickListener(view -> {
            if (root.getContext() instanceof CourseClassSelectActivity) {
                // In this case the tap leaves the flag and checkbox unchanged, and the return
                // skips the toggle below, so listeners get only the ONE event.
                if (((CourseClassSelectActivity) root.getContext()).getSelectMap().size() == 1 && model.isSelected()) {
                    CourseClassSelectItemEvent event = new CourseClassSelectItemEvent();
                    event.setDto(model);
                    event.setTag(COURSE_CLASS_SELECT_ITEM_ONE);
                    EventBus.getDefault().post(event);
                    return;
                }
            }
            // The flag is stored on the DTO itself, so handleData restores the same checkbox state
            // when the row is bound again.
            model.setSelected(!model.isSelected());
            checkBox.setChecked(model.isSelected());

            CourseClassSelectItemEvent event = new CourseClassSelectItemEvent();
            event.setDto(model);
            event.setTag(COURSE_CLASS_SELECT_ITEM_CLICK);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void handleData(BaseClassDto model, int position) {
        this.model = model;
        this.mPosition = position;

        // A null class name is shown as empty text.
        className.setText(model.getClassName() == null ? "" : model.getClassName());
        checkBox.setChecked(model.isSelected());
    }

    /**
     * This is an inner, non-static class, so each event keeps a reference to the item that created
     * it; the tag field set above distinguishes ONE from CLICK.
     */
    public class CourseClassSelectItemEvent extends BaseEvent {
        private BaseClassDto dto;

        public BaseClassDto getDto() {
            return dto;
        }

        public void setDto(BaseClassDto dto) {
            this.dto = dto;
        }
    }
}
