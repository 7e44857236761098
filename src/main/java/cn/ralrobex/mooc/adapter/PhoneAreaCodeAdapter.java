/*
 * Lists phone area codes as rows of country name and code, reusing rows through a holder stored as
 * each row's tag.
 */
package cn.ralrobex.mooc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.model.PhoneAreaCode;

import java.util.List;

public class PhoneAreaCodeAdapter extends SimpleAdapter<PhoneAreaCode> {

	public PhoneAreaCodeAdapter(Context context, List<PhoneAreaCode> data) {
		super(context, data);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_phone_area, parent,
					false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.code = (TextView) convertView.findViewById(R.id.code);
			holder.line = convertView.findViewById(R.id.line);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PhoneAreaCode template = getItem(position);
		holder.title.setText(template.countryName);
		holder.code.setText(template.countryCode);
		// Only the last row hides its divider, so with 5 items position 4 has none; both branches
		// set it because a recycled row may still have it hidden.
		if (position == data.size() - 1) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private static class ViewHolder {
		TextView title;
		TextView code;
		View line;
	}

}
