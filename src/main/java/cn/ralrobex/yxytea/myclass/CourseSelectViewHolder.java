/*
 * View holder shared by all three course selection row kinds. It looks up every widget id in the
 * given view, and findViewById returns null for ids the row layout lacks, so those fields stay
 * null. It also gives the base holder one id per row kind and swaps the group fold icon on expand
 * and collapse.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.R;

import uilib.expandablerecycler.holder.BaseViewHolder;

public class CourseSelectViewHolder extends BaseViewHolder {
    public TextView groupTitle;
    public ImageView groupImg;
    public TextView childTitle;
    public ImageView checkView;
    public GridView gridView;

    public CourseSelectViewHolder(Context context, View convertView, int viewtype) {
        super(context, convertView, viewtype);
        // This id is taken from com.lannonia.R, unlike the others, which come from
        // cn.ralrobex.mooc.R.
        this.groupTitle = (TextView) convertView.findViewById(R.id.group_title);
        this.groupImg = (ImageView) convertView.findViewById(cn.ralrobex.mooc.R.id.group_img);
        this.childTitle = (TextView) convertView.findViewById(cn.ralrobex.mooc.R.id.class_course_name);
        this.checkView = (ImageView) convertView.findViewById(cn.ralrobex.mooc.R.id.check_view);
        this.gridView = (GridView) convertView.findViewById(cn.ralrobex.mooc.R.id.grid_view);
    }

    /**
     * Each of the three getters returns a different id, one per row kind.
     */
    @Override
    public int getChildViewResId() {
        return cn.ralrobex.mooc.R.id.course_select_child;
    }

    @Override
    public int getGroupViewResId() {
        return cn.ralrobex.mooc.R.id.course_select_group;
    }

    @Override
    public int getHeadViewResId() {
        return cn.ralrobex.mooc.R.id.course_select_head;
    }

    @Override
    public void collapseGroup() {
        // Collapsed shows list_open and expanded shows list_fold, the same pairing
        // onBindGroupHolder uses when it binds a group row.
        groupImg.setImageResource(cn.ralrobex.mooc.R.drawable.list_open);
    }

    @Override
    public void expandGroup() {
        groupImg.setImageResource(cn.ralrobex.mooc.R.drawable.list_fold);
    }
}
