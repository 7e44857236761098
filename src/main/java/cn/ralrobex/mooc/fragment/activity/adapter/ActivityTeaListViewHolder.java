/*
 * Holds one teacher row: initView creates an ActivityTeaListItemView and keeps it, and refreshView
 * pushes a TeachingTeamTeaDto into that view.
 */
package cn.ralrobex.mooc.fragment.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.ralrobex.mooc.fragment.activity.view.ActivityTeaListItemView;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import services.activity.model.TeachingTeamTeaDto;

public class ActivityTeaListViewHolder extends MyBaseHolder<TeachingTeamTeaDto> {

    private ActivityTeaListItemView itemView;

    public ActivityTeaListViewHolder(Context context) {
        super(context);
    }

    public View initView(Context context) {
        itemView = new ActivityTeaListItemView(context);
        return itemView;
    }

    /**
     * initView must run first, because itemView is assigned only there and is null before.
     */
    public void refreshView(TeachingTeamTeaDto data) {
        itemView.notifyData(data);
    }

}
