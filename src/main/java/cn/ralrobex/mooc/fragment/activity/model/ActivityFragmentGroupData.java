/*
 * Group entry for an expandable list, holding a name, its child activity items and an expanded
 * flag. Reading the children sorts them in place, newest first, before returning the same list.
 */
package cn.ralrobex.mooc.fragment.activity.model;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import services.activity.model.ActivityAllItemDto;
import services.activity.model.ActivityModelItemDto;
import services.activity.model.DiscussItemModelDto;
import services.activity.model.LiveItemModelDto;

import uilib.expandable.model.ExpandableListItem;

public class ActivityFragmentGroupData implements ExpandableListItem {

    public String name;
    public List<ActivityModelItemDto> childlist;

    public boolean mExpanded = false;

    @Override
    public List<?> getChildItemList() {
        // Sorting runs on every call and reorders the list object itself, so anyone else holding
        // that list sees the new order.
        sortData();
        return childlist;
    }

    private void sortData() {
        if(childlist == null)
            return;
        Collections.sort(childlist, new Comparator<ActivityModelItemDto>() {
            @Override
            public int compare(ActivityModelItemDto o1, ActivityModelItemDto o2) {
                Date date1 = null;
                Date date2;
                ActivityModelItemDto firstItem = childlist.get(0);
                if (firstItem instanceof DiscussItemModelDto) {
                    date1 = new Date(((DiscussItemModelDto) o1).getCreateDate());
                    date2 = new Date(((DiscussItemModelDto) o2).getCreateDate());
                } else if (firstItem instanceof LiveItemModelDto) {
                    date1 = new Date(((LiveItemModelDto) o1).getBeginDate());
                    date2 = new Date(((LiveItemModelDto) o2).getBeginDate());
                } else if (firstItem instanceof ActivityAllItemDto) {
                    date1 = new Date(((ActivityAllItemDto) o1).getStartDate());
                    date2 = new Date(((ActivityAllItemDto) o2).getStartDate());
                } else {
                    date1 = new Date(o1.getStartTime());
                    date2 = new Date(o2.getStartTime());
                }

                // Swapped arguments give descending order: with create dates 100 and 200, the item
                // at 200 sorts first.
                return date2.compareTo(date1);
            }
        });
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean mExpanded) {
        this.mExpanded = mExpanded;
    }
}
