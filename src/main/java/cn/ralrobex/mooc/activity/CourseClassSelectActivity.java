/*
 * Lets the user pick classes of the current course and reports the choice back over EventBus.
 * Classes chosen earlier arrive as an intent extra and seed a map keyed by class id. The course's
 * class list is then loaded through ClassApi, entries already in the map are flagged selected, and
 * the list is handed to the select view. Item clicks come back as EventBus events that add or drop
 * map entries and refresh the confirm label with the count. Confirming posts a
 * CourseClassSelectActivityEvent holding the map and closes the screen. onCreate builds the map in
 * initData before loadData needs it, and EventBus registration lasts from onCreate to onDestroy.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.ClassApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityCourseClassSelectBinding;
import cn.ralrobex.mooc.model.CourseClassSelectItem;
import cn.ralrobex.mooc.view.CourseClassSelectView;
import cn.ralrobex.mooc.widget.MyToast;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.classes.BaseClassDto;

public class CourseClassSelectActivity extends BaseActivity {

    /**
     * Intent extra key; its value is a serializable ArrayList of BaseClassDto, written by launch
     * and read back in onCreate.
     */
    public static final String SELECTED_CLASS_LIST = "selected_class_list";

    private ActivityCourseClassSelectBinding mBinding;

    /**
     * Classes chosen before this screen opened; null when the intent carries no such extra.
     */
    private ArrayList<BaseClassDto> selectedClassList;

    /**
     * 记录多选课程
     */
    private HashMap<Integer, BaseClassDto> map;

    /**
     * The list travels as a Serializable extra, so the activity receives its own deserialized list
     * rather than the caller's objects.
     */
    public static void launch(Context context, ArrayList<BaseClassDto> selectedList) {
        Intent intent = new Intent(context, CourseClassSelectActivity.class);
        intent.putExtra(SELECTED_CLASS_LIST, selectedList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_class_select);
        selectedClassList = (ArrayList<BaseClassDto>) getIntent().getSerializableExtra(SELECTED_CLASS_LIST);
        initView();
        initData();
    }

    private void initView() {
        mBinding.titleView.setTitle(R.string.class_select_title);
        mBinding.titleView.setVisibility(View.VISIBLE);
        // With nothing preselected the confirm label is greyed and no click listener is attached
        // here; a listener is set only after an item click leaves at least one class selected.
        if (selectedClassList == null||selectedClassList.size()==0) {
            mBinding.titleView.getRightTextView().setTextColor(getResources().getColor(R.color.text2));
            mBinding.titleView.getRightTextView().setText(R.string.comfirm);
        } else {
            mBinding.titleView.getRightTextView().setTextColor(getResources().getColor(R.color.main_color));
            // The count fills the comfirm_num format, e.g. three preselected classes put "3" into
            // the label.
            mBinding.titleView.getRightTextView().setText(String.format(getResources().getString(R.string.comfirm_num), selectedClassList.size() + ""));
            mBinding.titleView.setRightButtonClickListener(view -> {
                CourseClassSelectActivityEvent courseEvent = new CourseClassSelectActivityEvent();
                // The event carries the activity's own map object, so subscribers get the same
                // instance this screen holds.
                courseEvent.setClassDtoMap(getSelectMap());
                EventBus.getDefault().post(courseEvent);
                finish();
            });
        }


    }

    private void initData() {
        // Keyed by class id, so two incoming entries with the same id collapse into one, the later
        // entry winning.
        map = new HashMap<>();
        if (selectedClassList != null) {
            for (BaseClassDto baseClassDto : selectedClassList) {
                map.put(baseClassDto.getClassId(), baseClassDto);
            }
        }
        loadData();
    }

    /**
     * Mirrors one item's selected flag into the map and returns how many classes are now selected;
     * selecting an id already present only replaces the stored object, so the count stays the
     * same.
     */
    private int setClassDto(BaseClassDto baseClassDto) {
        if (baseClassDto.isSelected()) {
            map.put(baseClassDto.getClassId(), baseClassDto);
        } else {
            map.remove(baseClassDto.getClassId());
        }
        return map.entrySet().size();
    }

    private void loadData() {
        // Fetches the class list for the application's current baseCourse; the second argument 1
        // is passed through unchanged.
        ClassApi.getCourseClassList(
                MainApplication.getInstance().baseCourse.id,
                1,
                new ApiUtils.ApiCallback() {
                    @Override
                    public void success(int code, String message, String data) {
                        ArrayList<BaseClassDto> list = (ArrayList<BaseClassDto>) JSONArray.parseArray(data, BaseClassDto.class);
                        if(list!=null){
                            for (BaseClassDto dto : list) {
                                // Loaded objects replace the stored ones for already chosen ids,
                                // so the map and the view share the same instances; chosen ids
                                // missing from the new list keep their old objects in the map.
                                if (map.containsKey(dto.getClassId())){
                                    dto.setSelected(true);
                                    map.put(dto.getClassId(),dto);
                                }
                            }
                        }

                        // The list is passed on even when parsing yields null.
                        mBinding.selectView.notifyData(list);
                    }

                    @Override
                    public void fail(String message) {
                        showErrorToast(message);
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseClassSelectView.CourseClassSelectViewEvent listEvent) {
        // Only a reload request tagged by the select view triggers a fresh load.
        if ("course_class_select_view".equals(listEvent.getTag())) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseClassSelectItem.CourseClassSelectItemEvent itemEvent) {
        String tag = itemEvent.getTag();

        switch (tag) {
            case "course_class_select_item_click":
                int size = setClassDto(itemEvent.getDto());
                // Only a positive count updates the label and listener; at zero the earlier label
                // and listener stay as they were.
                if (size > 0) {
                    mBinding.titleView.getRightTextView().setTextColor(getResources().getColor(R.color.main_color));
                    mBinding.titleView.getRightTextView().setText(String.format(getResources().getString(R.string.comfirm_num), size + ""));
                    mBinding.titleView.setRightButtonClickListener(view -> {
                        CourseClassSelectActivityEvent courseEvent = new CourseClassSelectActivityEvent();
                        courseEvent.setClassDtoMap(getSelectMap());
                        EventBus.getDefault().post(courseEvent);
                        finish();
                    });
                }
                break;
            case "course_class_select_item_one":
                // Sent when an item reports that at least one class must stay selected.
                MyToast.show(this, R.string.hint_keep_least_one_course);
                break;
            default:
                break;
        }
    }


    /**
     * Returns the live map, not a copy.
     */
    public HashMap<Integer, BaseClassDto> getSelectMap() {
        return map;
    }


    /**
     * Posted when the user confirms; classDtoMap maps class id to the selected BaseClassDto.
     */
    public static class CourseClassSelectActivityEvent  {
        private HashMap<Integer, BaseClassDto> classDtoMap;

        public HashMap<Integer, BaseClassDto> getClassDtoMap() {
            return classDtoMap;
        }

        public void setClassDtoMap(HashMap<Integer, BaseClassDto> classDtoMap) {
            this.classDtoMap = classDtoMap;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in onCreate so a destroyed activity no longer receives item
        // or view events.
        unregisterEventBus();
    }

}
