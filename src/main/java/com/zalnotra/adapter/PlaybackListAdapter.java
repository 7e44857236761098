/*
 * Shows one title per recording and highlights the row last tapped. A tap records its position and
 * then calls the overridable itemClick hook.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.View;

import com.zalnotra.R;
import com.zalnotra.entity.PlayBackListBean;

import java.util.List;

/**
 * Rows of the playback list: one title per recording; the chosen row is shown selected.
 */
public class PlaybackListAdapter extends BaseRecyclerViewAdapter<PlayBackListBean.RecordlistBean> {

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public PlaybackListAdapter(Context context, List<PlayBackListBean.RecordlistBean> data) {
        super(context, data, R.layout.tk_item_playback_list);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, PlayBackListBean.RecordlistBean item, final int position) {
        holder.getTextView(R.id.tv_playback_title).setText(item.getRecordtitle());
        // Selection is set again on every bind because recycled holders keep their old state.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter itself is not notified here. Other rows redraw their highlight only
                // when they are rebound.
                selectedPosition = position;
                // Does nothing by default. Subclasses override it to react to a tap. The position
                // passed is the one captured when the row was bound.
                itemClick(position);
            }
        });
    }

    /** Called when a row is tapped. */
    protected void itemClick(int position) {
    }
}
