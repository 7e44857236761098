/*
 * Adapter for Courseware items that shows each item's name in one TextView, tinted main_alpha_70
 * when isSelect is set and black_font_color otherwise. A recycled row gets its TextView back from
 * its tag.
 */
package cn.ralrobex.mooc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.entity.Courseware;

import java.util.List;

public class SpinnerListAdapter extends SimpleAdapter<Courseware> {

	public SpinnerListAdapter(Context context, List<Courseware> data) {
		super(context, data);

	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_list_text, parent, false);
			textView = (TextView) convertView.findViewById(R.id.textView);
			// The TextView itself is the tag, so no separate holder class is needed.
			convertView.setTag(textView);
		} else {
			textView = (TextView) convertView.getTag();
		}
		// Color is set on every bind because a recycled row keeps the tint of the item it last
		// showed.
		textView.setTextColor(getItem(position).isSelect ? context.getResources().getColor(R.color.main_alpha_70) : context.getResources().getColor(R.color.black_font_color));
		textView.setText(getItem(position).name);
		return convertView;
	}

}
