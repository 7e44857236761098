/*
 * Lets the user choose exactly one of three access permissions, and for the third also pick
 * classes. setDefaultCheck maps codes onto the boxes (1 to check1, 0 to check2, 2 to check3), and
 * getCheckPermit maps the selected box back to a code. Tapping the class row posts a
 * ResourcePermitViewEvent with the current class list; the caller sends the chosen classes back
 * through setDefaultClass. initView must run before the other methods, because they use the boxes
 * and class views it binds.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewResourcePermitBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.classes.BaseClassDto;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;

public class ResourcePermitView extends BaseView<services.course.dto.CourseResourceDto> {


    /**
     * checkbox
     */

    private CheckBox check1;
    private CheckBox check2;
    private CheckBox check3;

    /**
     * checkOne walks this list to keep exactly one box checked.
     */
    private ArrayList<CheckBox> checkBoxes;

    /**
     * 指定班级
     */
    private LinearLayout classesLin;
    private TextView classTv;

    public static final String RESOURCE_PERMIT_SELECT_CLASS = "resource_permit_select_class";

    /**
     * Last list given to setDefaultClass; it is sent with every select-class event, and it is null
     * until that method is first called.
     */
    private ArrayList<BaseClassDto> resourceClassList;


    public ResourcePermitView(Context context) {
        super(context);
    }

    /**
     * Codes other than 0, 1 and 2 fall back to check1, so 5 selects check1 and getCheckPermit then
     * returns 1.
     */
    public void setDefaultCheck(int authentication) {
        switch (authentication) {
            case 1:
                checkOne(check1);
                break;
            case 0:
                checkOne(check2);
                break;
            case 2:
                checkOne(check3);
                break;
            default:
                checkOne(check1);
        }
    }

    /**
     * Checks the boxes in order and returns the code of the first checked one, or -1 when none is
     * checked.
     */
    public Integer getCheckPermit() {
        if (check1.isChecked()) {
            return  1;
        }
        if (check2.isChecked()) {
            return  0;
        }
        if (check3.isChecked()) {
            return  2;
        }
        return -1;
    }

    public void showSetting() {
    }

    /**
     * 设置默认班级 且显示班级
     */
    public void setDefaultClass(ArrayList<BaseClassDto> list) {

        // One class shows its name. Several show the first name and the total, for example 3
        // classes with "A" first give the resource_class_count_more format filled with "A" and
        // "3". Null or empty shows the select-class prompt. A null class name shows as an empty
        // string.
        this.resourceClassList = list;
        if (list != null && list.size() != 0) {

            if (list.size() == 1) {
                BaseClassDto classDto = list.get(0);
                classTv.setText(classDto.getClassName() != null ? classDto.getClassName() : "");
            }else {
                BaseClassDto classDto = list.get(0);

                classTv.setText(String.format(getResources().getString(R.string.resource_class_count_more), classDto.getClassName() == null ? "" : classDto.getClassName(), list.size() + ""));
            }
        }else {
            classTv.setText(R.string.resource_please_select_class);
        }

    }

    /**
     * Sends the list held at the moment of the tap, so the picker can start from the current
     * selection.
     */
    private void sendEvent(String tag) {
        ResourcePermitView.ResourcePermitViewEvent event = new ResourcePermitView.ResourcePermitViewEvent();
        event.setTag(tag);
        event.setResourceClassList(resourceClassList);
        EventBus.getDefault().post(event);
    }

    public ResourcePermitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        // The current course is read before inflating, because it decides which permission rows
        // stay visible.
        CourseModel courseModel = MainApplication.getInstance().baseCourse;
        ViewResourcePermitBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_permit, this, true);
        check1 = binding.check1;
        check2 = binding.check2;
        check3 = binding.check3;
        checkBoxes = new ArrayList<>();
        checkBoxes.add(check1);
        checkBoxes.add(check2);
        checkBoxes.add(check3);
        classTv = binding.classTv;
        classesLin = binding.classesLin;
        binding.classs.getPaint().setFakeBoldText(true);

        // For a teacher course model whose isAdmin is false, the row for the second option and
        // lin1 are hidden, so only check1 and check3 can be chosen by tapping.
        if (courseModel instanceof CourseModelTea) {
            if (!((CourseModelTea) courseModel).isAdmin()) {
                binding.check2Lin.setVisibility(GONE);
                binding.lin1.setVisibility(GONE);

            }
        }


        binding.check1Lin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOne(check1);
            }
        });
        binding.check2Lin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOne(check2);
            }
        });
        binding.check3Lin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOne(check3);
            }
        });
        classesLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(RESOURCE_PERMIT_SELECT_CLASS);
            }
        });
    }


    private void checkOne(CheckBox checkedBox) {
        // The class row shows only while check3 is chosen. Each box is then set checked exactly
        // when it is the one passed in, which makes the boxes behave like radio buttons.
        classesLin.setVisibility(checkedBox == check3 ? VISIBLE : GONE);

        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(checkBox == checkedBox);
        }
    }

    @Override
    public void onFailed(Object code) {
        super.onFailed(code);
    }

    @Override
    public void notifyData(services.course.dto.CourseResourceDto setting) {
        super.notifyData(setting);
    }

    /**
     * 选择班级事件
     */
    public  static class  ResourcePermitViewEvent extends BaseEvent {

        /**
         * The class list copied from the view when the event is built.
         */
        private ArrayList<BaseClassDto> resourceClassList;

        public ArrayList<BaseClassDto> getResourceClassList() {
            return resourceClassList;
        }

        public void setResourceClassList(ArrayList<BaseClassDto> resourceClassList) {
            this.resourceClassList = resourceClassList;
        }
    }

}
