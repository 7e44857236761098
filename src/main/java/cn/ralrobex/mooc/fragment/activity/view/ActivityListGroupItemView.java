/*
 * Group header row of an expandable activity list. onBindViews finds the title view and bolds it,
 * and onUpdateViews writes the group's name into it.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.activity.model.ActivityFragmentGroupData;

import uilib.expandable.viewholder.AbstractExpandableAdapterItem;

public class ActivityListGroupItemView extends AbstractExpandableAdapterItem {

    private TextView title;
    private ActivityFragmentGroupData itemData;

    @Override
    public void onBindViews(View root) {
        title = root.findViewById(R.id.resource_title);
        title.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        // Any other model type, or null, leaves the previous title in place; a null or empty name
        // is shown as empty text.
        if (model != null && model instanceof ActivityFragmentGroupData) {
            itemData = (ActivityFragmentGroupData) model;
            title.setText(TextUtils.isEmpty(itemData.name) ? "" : itemData.name);
        }

    }

    @Override
    public void onExpansionToggled(boolean expanded) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_activity_fragment_list_group_item;
    }
}
