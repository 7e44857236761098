/*
 * View holder shared by the head, group and child rows of the course-list adapter. The constructor
 * looks up all five views for every view type, so fields whose ids are missing from the inflated
 * layout stay null. The expand and collapse hooks switch the group arrow between the same two
 * icons that the adapter uses when binding.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.R;

import uilib.expandablerecycler.holder.BaseViewHolder;

public class ClassCourseListViewHolder extends BaseViewHolder {
    public ClassCourseListViewHolder(Context ctx, View view, int viewType) {
        super(ctx, view, viewType);
        // The title id is taken from a different R class than the other four lookups.
        groupTitle=((TextView) view.findViewById(R.id.group_title));
        groupImg= ((ImageView) view.findViewById(cn.ralrobex.mooc.R.id.group_img));
        childTitle=view.findViewById(cn.ralrobex.mooc.R.id.class_course_name);
        checkView=view.findViewById(cn.ralrobex.mooc.R.id.check_view);
        gridView=view.findViewById(cn.ralrobex.mooc.R.id.grid_view);
    }

    public TextView groupTitle;
    public ImageView groupImg;
    public TextView childTitle;
    public ImageView checkView;
    public GridView gridView;



    /**
     * These three ids tell the base holder which root view belongs to the head, group and child
     * layouts.
     */
    @Override
    public int getHeadViewResId() {
        return cn.ralrobex.mooc.R.id.course_select_head;
    }

    @Override
    public int getGroupViewResId() {
        return cn.ralrobex.mooc.R.id.course_select_group;
    }

    @Override
    public int getChildViewResId() {
        return cn.ralrobex.mooc.R.id.course_select_child;
    }

    /**
     * Only valid on group rows, where groupImg was found.
     */
    @Override
    public void expandGroup() {
        groupImg.setImageResource( cn.ralrobex.mooc.R.drawable.detail_up);
    }

    @Override
    public void collapseGroup() {
        groupImg.setImageResource( cn.ralrobex.mooc.R.drawable.detail_down);
    }
}
