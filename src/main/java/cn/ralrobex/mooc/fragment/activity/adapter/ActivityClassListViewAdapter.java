/*
 * Feeds BaseClassDto class records to a list view, supplying an ActivityClassListViewHolder for
 * each row.
 */
package cn.ralrobex.mooc.fragment.activity.adapter;

import android.content.Context;

import cn.ralrobex.mooc.widget.listview.MyBaseAdapter;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.classes.BaseClassDto;

public class ActivityClassListViewAdapter extends MyBaseAdapter<BaseClassDto> {

	public ActivityClassListViewAdapter(ArrayList<BaseClassDto> dataList,
			Context context) {
		super(dataList, context);
	}

	/**
	 * Each call builds a new holder with the inherited context; none is reused here.
	 */
	public MyBaseHolder<BaseClassDto> getHolder() {
		return new ActivityClassListViewHolder(context);
	}
}
