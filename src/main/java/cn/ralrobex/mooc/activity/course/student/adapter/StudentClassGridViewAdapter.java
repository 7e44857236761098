/*
 * Shows a grid of labeled icons, one per map in the list. bindView inflates
 * item_class_gridview_student and tags the row with its label and image views, and setViewData
 * fills them from the map at that position.
 */
package cn.ralrobex.mooc.activity.course.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.BaseListAdapter;

import java.util.List;
import java.util.Map;

public class StudentClassGridViewAdapter extends BaseListAdapter<Map<String, Object>> {

    public StudentClassGridViewAdapter(Context context, List<Map<String, Object>> data) {
        super(context, data);

    }

    @Override
    public View bindView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_class_gridview_student, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.label = (TextView) view.findViewById(R.id.text);
        holder.icon = (ImageView) view.findViewById(R.id.imgView);
        view.setTag(holder);
        return view;
    }

    /**
     * Each map needs a non-null "label", of any type and shown via toString, and a "resId" Integer
     * drawable id; a missing key throws NullPointerException.
     */
    @Override
    public void setViewData(int position, Object tag) {
        ViewHolder holder = (ViewHolder) tag;
        Map<String, Object> map = getItem(position);
        holder.label.setText(map.get("label").toString());
        holder.icon.setImageDrawable(context.getResources().getDrawable((Integer) map.get("resId")));
    }

    private static class ViewHolder {

        ImageView icon;
        TextView label;
    }
}
