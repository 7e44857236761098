/*
 * Expandable-list row for a resource group: onBindViews finds the ResourceListItemView in the row
 * layout, and onUpdateViews feeds it the itemDto of a ResourceFragmentGroupData model. Models of
 * any other type leave the row unchanged, and expansion toggles are ignored.
 */
package cn.ralrobex.mooc.fragment.recourse.view;

import android.view.View;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.recourse.model.ResourceFragmentGroupData;
import cn.ralrobex.mooc.view.ResourceListItemView;

import services.course.dto.CourseResourceItemDto;

import uilib.expandable.viewholder.AbstractExpandableAdapterItem;

public class ResourceListGroupItemView extends
        AbstractExpandableAdapterItem {
    private ResourceListItemView itemView;

    public ResourceListItemView getItemView() {
        return itemView;
    }

    @Override
    public void onBindViews(View root) {
        // Looked up once per row; onUpdateViews relies on this lookup having run first.
        itemView = (ResourceListItemView) root.findViewById(R.id.item_view);
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onExpansionToggled(boolean expanded) {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        if (model instanceof ResourceFragmentGroupData) {
            ResourceFragmentGroupData data = (ResourceFragmentGroupData) model;
            CourseResourceItemDto resourceItemDto =
                    data.itemDto;
            // The group's itemDto goes straight to the same item view used by the flat list rows,
            // so groups and plain rows render alike.
            itemView.notifyData(resourceItemDto);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_resource_fragment_list_group_item;
    }
}
