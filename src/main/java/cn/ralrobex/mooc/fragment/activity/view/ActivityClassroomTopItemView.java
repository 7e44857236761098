/*
 * Header item of an expandable list that shows activity type tabs in a horizontal RecyclerView.
 * onBindViews fills six tab labels, attaches ClassroomActivityTypeAdapter and posts the integer 0
 * on the default EventBus. setNormalSelected later moves the highlight by restyling the old and
 * new tabs' view holders. It stores the new position in the adapter, which holds the selection
 * state between calls.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.activity.adapter.ClassroomActivityTypeAdapter;
import cn.ralrobex.mooc.fragment.activity.adapter.TextViewHolder;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

import uilib.expandable.viewholder.AbstractExpandableAdapterItem;

public class ActivityClassroomTopItemView extends AbstractExpandableAdapterItem {

    private RecyclerView recyclerView;

    private ClassroomActivityTypeAdapter typeAdapter;
    private LinkedList<String> linkedList = new LinkedList<>();
    private Context mContext;

    @Override
    public void onBindViews(View root) {
        mContext = root.getContext();
        // The order of these labels fixes each tab's adapter position, which is what
        // setNormalSelected receives.
        linkedList.add(mContext.getResources().getString(R.string.active_tab_all));
        linkedList.add(mContext.getResources().getString(R.string.active_tab_attendance));
        linkedList.add(mContext.getResources().getString(R.string.active_tab_vote));
        linkedList.add(mContext.getResources().getString(R.string.active_tab_interlocution));
        linkedList.add(mContext.getResources().getString(R.string.active_tab_choose));
        linkedList.add(mContext.getResources().getString(R.string.active_tab_grade));
        recyclerView = root.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        typeAdapter = new ClassroomActivityTypeAdapter(linkedList,mContext);
        recyclerView.setAdapter(typeAdapter);
        EventBus.getDefault().post(0);
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_classroom_top_view;
    }

    /**
     * Moves the highlight from the adapter's stored position to position, and does nothing when
     * they are equal. Tabs that are not currently laid out have no view holder and are skipped.
     */
    public void setNormalSelected(int position){
        int oldPosition = typeAdapter.getOldPosition();
        if (position == oldPosition)
            return;
        // Returns the old tab to the normal text color and background; each step is skipped when
        // the holder or that child view is missing.
        TextViewHolder childViewHolder = (TextViewHolder) recyclerView.findViewHolderForAdapterPosition(oldPosition);
        if (childViewHolder != null && childViewHolder.textView != null)
            childViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.text1));
        if (childViewHolder != null && childViewHolder.itemRela != null)
            childViewHolder.itemRela.setBackgroundResource(R.drawable.activity_type_item_bg);
        // Gives the new tab the main color and the selected background, under the same null
        // checks.
        TextViewHolder childViewHolder_new = (TextViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (childViewHolder_new != null && childViewHolder_new.textView != null)
            childViewHolder_new.textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        if (childViewHolder_new != null && childViewHolder_new.itemRela != null)
            childViewHolder_new.itemRela.setBackgroundResource(R.drawable.activity_type_item_selected_bg);
        // Stored even when neither holder was found, so the next call unhighlights from this
        // position.
        typeAdapter.setOldPosition(position);
    }

}
