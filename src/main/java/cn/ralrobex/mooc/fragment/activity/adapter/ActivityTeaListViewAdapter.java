/*
 * Feeds TeachingTeamTeaDto teacher records to a list view, supplying an ActivityTeaListViewHolder
 * for each row.
 */
package cn.ralrobex.mooc.fragment.activity.adapter;

import android.content.Context;

import cn.ralrobex.mooc.widget.listview.MyBaseAdapter;
import cn.ralrobex.mooc.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.activity.model.TeachingTeamTeaDto;

public class ActivityTeaListViewAdapter extends
        MyBaseAdapter<TeachingTeamTeaDto> {

    public ActivityTeaListViewAdapter(
            ArrayList<TeachingTeamTeaDto> dataList, Context context) {
        super(dataList, context);
    }

    /**
     * Each call builds a new holder with the inherited context; none is reused here.
     */
    public MyBaseHolder<TeachingTeamTeaDto> getHolder() {
        return new ActivityTeaListViewHolder(context);
    }
}
