/*
 * Renders a list of SelectLanguage entries in which selected languages are shown in main_color
 * with a check image. Rows use the view-holder pattern: a new row is inflated and its views found
 * once, then the holder is stored as the row's tag and read back when the row is recycled.
 */
package cn.ralrobex.mooc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.model.SelectLanguage;

import java.util.List;

public class MoreLanguageListAdapter extends SimpleAdapter<SelectLanguage> {

	public MoreLanguageListAdapter(Context context, List<SelectLanguage> data) {
		super(context, data);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_more_language,
					parent, false);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView
					.findViewById(R.id.language_text_view);
			holder.img = (ImageView) convertView
					.findViewById(R.id.selected_image_view);

			convertView.setTag(holder);
		} else {
			holder = (MoreLanguageListAdapter.ViewHolder) convertView.getTag();
		}

		// Text color and check visibility are set in both states, because a recycled row still
		// shows whatever the previous language left on it.
		SelectLanguage language = getItem(position);
		holder.tv.setText(language.getLanguage());
		if (language.getSelected()) {
			holder.tv.setTextColor(context.getResources().getColor(
					R.color.main_color));
		} else {
			holder.tv.setTextColor(context.getResources().getColor(
					R.color.text1));
		}
		holder.img.setVisibility(language.getSelected() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * Caches the row's text and image views so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		TextView tv;
		ImageView img;
	}
}
