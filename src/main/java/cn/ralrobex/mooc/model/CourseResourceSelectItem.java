/*
 * Shows one CourseResourceItemDto per list row by handing it to the ResourceListItemView found in
 * the row layout; the item adds no click handling of its own.
 */
package cn.ralrobex.mooc.model;

import android.view.View;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.ResourceListItemView;

import services.course.dto.CourseResourceItemDto;

import uilib.adapter.item.AdapterItem;

/**
 * 内容上传列表
 */
public class CourseResourceSelectItem implements AdapterItem<CourseResourceItemDto> {

    private ResourceListItemView itemView;

    @Override
    public int getLayoutResId() {
        return R.layout.view_resource_fragment_list_group_item;
    }

    @Override
    public void bindViews(View root) {
        itemView = root.findViewById(R.id.item_view);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(CourseResourceItemDto dto, int position) {
        // All rendering is delegated to the view, so bindViews must have run first or itemView is
        // still null.
        itemView.notifyData(dto);
    }
}
