/*
 * Bottom bar shown while editing course resources, with four tabs for select all, permissions,
 * move and delete. Each tap posts a ResourceBottomOptionViewEvent on the default EventBus carrying
 * the tab's tag and the parent id last set through setParentId, so subscribers tell tabs apart by
 * tag. haveFolder, canDelete and isAllCheck update clickability, icon, colour and label to match
 * the current selection.
 */
package cn.ralrobex.mooc.fragment.recourse.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewResourceBottomOptionBinding;
import cn.ralrobex.mooc.view.BaseView;

import org.greenrobot.eventbus.EventBus;

import uilib.utils.ViewUtil;

/**
 * 课程资源编辑时的底部选项
 */
public class ResourceBottomOptionView extends BaseView {

    private EventBus eventBus = EventBus.getDefault();
    private ViewResourceBottomOptionBinding mBinding;
    /**
     * Tags for the four tabs; subscribers compare getTag() against these strings.
     */
    public static final String ALL_CLICK = "all_click";
    public static final String PERMIT_CLICK = "permit_click";
    public static final String MOVE_CLICK = "move_click";
    public static final String DELETE_CLICK = "delete_click";
    /**
     * Copied into every posted event; it is 0 until setParentId is called.
     */
    private int parentId;

    public ResourceBottomOptionView(Context context) {
        super(context);
    }

    public ResourceBottomOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_resource_bottom_option, this, true);

        mBinding.tabFirst.setOnClickListener(view -> postEvent(ALL_CLICK));
        mBinding.tabSecond.setOnClickListener(view -> postEvent(PERMIT_CLICK));
        mBinding.tabThird.setOnClickListener(view -> postEvent(MOVE_CLICK));
        mBinding.tabFourth.setOnClickListener(view -> postEvent(DELETE_CLICK));
    }

    /**
     * 包含文件夹，只能使用第1/3/4项
     */
    public void haveFolder(boolean haveFolder) {
        // With a folder in the selection the permission tab stops responding and shows the
        // disabled icon in text2 colour; without one it uses the normal icon and white text.
        mBinding.tabSecond.setClickable(!haveFolder);
        mBinding.image2.setImageResource(haveFolder ? R.drawable.edit_visit_disable : R.drawable.edit_visit);
        mBinding.text2.setTextColor(haveFolder ? getResources().getColor(R.color.text2) : getResources().getColor(R.color.white));
    }

    /**
     * 全选文字
     */
    public void isAllCheck(boolean isAll) {
        // The first tab reads as cancel select all once everything is checked, and as select all
        // otherwise.
        mBinding.text1.setText(isAll ? R.string.cancel_chose_all : R.string.chose_all);
    }

    /**
     * 能否删除
     */
    public void canDelete(boolean canDelete) {
        // Same pattern as haveFolder but inverted: true enables the delete tab with the normal
        // icon and white text.
        mBinding.tabFourth.setClickable(canDelete);
        mBinding.image4.setImageResource(canDelete ? R.drawable.edit_delete : R.drawable.edit_delete_disable);
        mBinding.text4.setTextColor(canDelete ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text2));
    }

    /**
     * 发送事件
     */
    public void postEvent(String event) {
        // A fresh event is built for each tap, holding the tag and the parent id current at that
        // moment.
        ResourceBottomOptionViewEvent resourceBottomOptionViewEvent =
                new ResourceBottomOptionViewEvent();
        resourceBottomOptionViewEvent.setTag(event);
        resourceBottomOptionViewEvent.setParentId(parentId);
        eventBus.post(resourceBottomOptionViewEvent);
    }

    /**
     * Bus payload: the tag naming which tab was tapped and the parent id the bar was given.
     */
    public static class ResourceBottomOptionViewEvent {
        private String tag;
        private int parentId;

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

}
