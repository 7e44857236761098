/*
 * Holds one class-list row: it creates an ActivityClassListItemView once and later pushes each
 * BaseClassDto into it.
 */
package cn.ralrobex.mooc.fragment.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.ralrobex.mooc.fragment.activity.view.ActivityClassListItemView;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import services.classes.BaseClassDto;

public class ActivityClassListViewHolder extends MyBaseHolder<BaseClassDto> {

	private ActivityClassListItemView itemView;

	public ActivityClassListViewHolder(Context context) {
		super(context);
	}

	public View initView(Context context) {
		itemView = new ActivityClassListItemView(context);
		return itemView;
	}

	/**
	 * Needs initView to have run first, since itemView is set only there and is null before.
	 */
	public void refreshView(BaseClassDto data) {
		itemView.notifyData(data);
	}

}
