/*
 * Shows a class filter list and reports choices through ActivityClassContentViewCallBack. After
 * setData or notifyData, the first row is an all-classes entry with id -1. Each load reselects the
 * row whose id matches defaultClassId and sizes the list. Tapping another row changes that id,
 * while tapping the current choice or the shadow asks the callback to dismiss. The height cap
 * comes from an EventBus event, so the view registers in initView and unregisters when detached.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewFragmentActivityClassContentViewBinding;
import cn.ralrobex.mooc.fragment.activity.ActivityItemFragment;
import cn.ralrobex.mooc.fragment.activity.adapter.ActivityClassListViewAdapter;
import cn.ralrobex.mooc.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.classes.BaseClassDto;

import uilib.utils.ViewUtil;

public class ActivityClassContentView extends BaseView<List<BaseClassDto>> {
    private ArrayList<BaseClassDto> activityClassDtos = new ArrayList<>();
    private ActivityClassListViewAdapter adapter;
    /**
     * The id -1 matches the inserted all-classes entry, so a fresh view, or one after
     * resetDefault, selects that entry on the next data load.
     */
    private int defaultClassId = -1;
    /**
     * Stays 0 until the height event arrives. Until then setListViewHeight clamps the list to 0
     * pixels; the event sizes a filled list again.
     */
    private int maxHeigh = 0;

    private ViewFragmentActivityClassContentViewBinding mBinding;

    public void resetDefault() {
        defaultClassId = -1;
    }

    public void setCallBack(ActivityClassContentViewCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ActivityClassContentViewCallBack {
        void classClick(BaseClassDto classId);

        void classDefault(BaseClassDto classId);

        void dismiss();
    }

    private ActivityClassContentViewCallBack callBack;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ActivityItemFragment.ActivityItemFragmentEvent event) {
        if ("activity_itemFragment_activtyitemview_heigh_change".equals(event.getTag())) {
            // Keeps 70% of the reported height in integer arithmetic, so 1001 becomes 7007 / 10 =
            // 700. An empty list is not resized here; the next data load applies the cap.
            maxHeigh = event.getHeigh() * 7 / 10;
            if (!activityClassDtos.isEmpty()) {
                setListViewHeight(mBinding.classList, maxHeigh);
            }
        }
    }

    public ActivityClassContentView(Context context) {
        super(context);
    }

    public ActivityClassContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initView() {
        super.initView();
        registerEventBus();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_activity_class_content_view, this, true);
        adapter = new ActivityClassListViewAdapter(activityClassDtos, getContext());
        mBinding.classList.setAdapter(adapter);
        mBinding.classList.setOnItemClickListener((parent, view, position, id) -> {
            BaseClassDto dto = activityClassDtos.get(position);
            // A tap on a different class reports it, moves the selected flag and records its id. A
            // tap on the class already chosen only asks the callback to dismiss, so with the
            // initial id of -1, tapping the all-classes row dismisses without classClick.
            if (dto.getClassId() != defaultClassId) {
                if (callBack != null) {
                    callBack.classClick(dto);
                }
                // Clears only the first flagged entry, relying on at most one row being selected.
                for (BaseClassDto classDto : activityClassDtos) {
                    if (classDto.isSelected()) {
                        classDto.setSelected(false);
                        break;
                    }
                }
                defaultClassId = dto.getClassId();
                dto.setSelected(true);
                adapter.notifyDataSetChanged();
            } else {
                if (callBack != null) {
                    callBack.dismiss();
                }
            }
        });
        mBinding.shadow.setOnClickListener(view -> {
            if (callBack != null) {
                callBack.dismiss();
            }
        });
    }

    /**
     * Unlike setData, this always inserts a new all-classes entry at index 0 without checking the
     * first entry. The entry is added to the caller's list itself.
     */
    public void notifyData(List<BaseClassDto> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        BaseClassDto baseClassDto = new BaseClassDto();
        baseClassDto.setClassId(-1);
        baseClassDto.setClassName(getResources().getString(R.string.item_all_class));
        data.add(0, baseClassDto);
        activityClassDtos.clear();
        activityClassDtos.addAll(data);
        // Flags the row matching defaultClassId and reports it through classDefault; when no row
        // matches, nothing is flagged or reported.
        for (BaseClassDto classId : activityClassDtos) {
            if (classId.getClassId() == defaultClassId) {
                defaultClassId = classId.getClassId();
                classId.setSelected(true);
                if (callBack != null) {
                    callBack.classDefault(classId);
                }
                break;
            }
        }
        adapter.notify(activityClassDtos);
        setListViewHeight(mBinding.classList, maxHeigh);
    }

    /**
     * Adds the all-classes entry only when the list is empty or its first id is not -1, so a list
     * that already starts with it is kept as given.
     */
    public void setData(List<BaseClassDto> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.size() > 0) {
            if (data.get(0).getClassId() != -1) {
                BaseClassDto baseClassDto = new BaseClassDto();
                baseClassDto.setClassId(-1);
                baseClassDto.setClassName(getResources().getString(R.string.item_all_class));
                data.add(0, baseClassDto);
            }
        } else {
            BaseClassDto baseClassDto = new BaseClassDto();
            baseClassDto.setClassId(-1);
            baseClassDto.setClassName(getResources().getString(R.string.item_all_class));
            data.add(0, baseClassDto);
        }
        activityClassDtos.clear();
        activityClassDtos.addAll(data);
        for (BaseClassDto classDto : activityClassDtos) {
            if (classDto.getClassId() == defaultClassId) {
                defaultClassId = classDto.getClassId();
                classDto.setSelected(true);
                if (callBack != null) {
                    callBack.classDefault(classDto);
                }
                break;
            }
        }
        adapter.notify(activityClassDtos);
        setListViewHeight(mBinding.classList, maxHeigh);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus();
    }

    /**
     * Sets the layout height to the summed row heights plus the dividers between rows, capped at
     * max. For 3 rows of 100 pixels with 2-pixel dividers the total is 300 + 2 * 2 = 304, and a
     * max of 250 gives 250.
     */
    public void setListViewHeight(ListView listView, int max) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView); // listAdapter.getView方法用来设置列表中的每一个Item的内容
            // Zero specs mean UNSPECIFIED, so each row reports its natural size rather than one
            // limited by the list.
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置ListView完全显示需要的高度
        int heigh = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (heigh > max) {
            params.height = max;
        } else {
            params.height = heigh;
        }
        listView.setLayoutParams(params);
    }
}
