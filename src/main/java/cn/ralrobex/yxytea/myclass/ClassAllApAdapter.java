/*
 * Adapts a list of join or exit applications to a list view. Each row shows an item's className
 * and the number of entries in that item's list. setRefre swaps in a new list and asks the view to
 * redraw. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.yxytea.view.ClassAllApplyView;

import java.util.ArrayList;
import java.util.List;

public class ClassAllApAdapter extends BaseAdapter {

	private List<ClassAllApplyView.JoinExitApplyItem> mAllApplyList = new ArrayList<ClassAllApplyView.JoinExitApplyItem>();
	private final LayoutInflater mInflater;
	public ClassAllApAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}
	/**
	 * The given list is stored by reference and not copied, so later changes to it show up on the
	 * next redraw.
	 */
	public void setRefre(List<ClassAllApplyView.JoinExitApplyItem> mAllApplyList) {
		this.mAllApplyList = mAllApplyList;
		ClassAllApAdapter.this.notifyDataSetChanged();
		
	}
	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is never asked for a row in that case.
		return mAllApplyList == null ? 0 : mAllApplyList.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns null when the list is empty instead of reading an element.
		return mAllApplyList.size() == 0 ? null : mAllApplyList.get(position);
	}
	@Override
	public long getItemId(int posotion) {
		
		return posotion;
	}
	@Override
	public View getView(int posotion, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.activity_classallaplist_item,
					null);
			viewHolder.className = (TextView) convertView.findViewById(R.id.classname_text);
			viewHolder.applyCount = (TextView) convertView.findViewById(R.id.applycount_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		ClassAllApplyView.JoinExitApplyItem joinExitApplyItem = mAllApplyList.get(posotion);
		viewHolder.className.setText(joinExitApplyItem.className);
		// The number shown is the size of the item's list, written as text. Passing the raw int to
		// setText would be treated as a string resource ID.
		viewHolder.applyCount.setText(String.valueOf(joinExitApplyItem.list.size()));
		return convertView;
	}
	
	
	/**
	 * Holds the two TextViews found once per inflated row. It is stored as the row's tag so
	 * recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TextView className;
		TextView applyCount;
	}
}
