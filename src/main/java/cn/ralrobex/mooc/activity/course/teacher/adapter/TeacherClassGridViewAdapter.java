/*
 * Fills grid cells from maps, one per list entry. bindView inflates a cell, caches its label and
 * image views in a ViewHolder and stores that holder as the view's tag. setViewData writes the
 * map's "label" as the text and its "resId" as the drawable.
 */
package cn.ralrobex.mooc.activity.course.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.BaseListAdapter;

import java.util.List;
import java.util.Map;

public class TeacherClassGridViewAdapter extends BaseListAdapter<Map<String, Object>> {

    public TeacherClassGridViewAdapter(Context context, List<Map<String, Object>> data) {
        super(context, data);
    }

    @Override
    public View bindView(ViewGroup parent) {
        View view=mInflater.inflate(R.layout.item_class_gridview_student,parent,false);
        ViewHolder holder=new ViewHolder();
        holder.label=(TextView) view.findViewById(R.id.text);
        holder.icon=(ImageView)view.findViewById(R.id.imgView);
        view.setTag(holder);
        return view;
    }

    @Override
    public void setViewData(int position, Object view) {
        ViewHolder holder=(ViewHolder)view;
        // Each map must hold a non-null "label", which is shown through toString, and an Integer
        // drawable id under "resId"; otherwise the next lines throw.
        Map<String, Object> map = getItem(position);
        holder.label.setText(map.get("label").toString());
        holder.icon.setImageDrawable(context.getResources().getDrawable((Integer)map.get("resId")));

    }

    /**
     * Holds the cell's text and image views found in bindView.
     */
    private static class ViewHolder {
        TextView label;
        ImageView icon;
    }
}
