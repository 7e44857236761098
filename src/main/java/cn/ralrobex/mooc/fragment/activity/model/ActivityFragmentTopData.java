/*
 * Top-level entry for an expandable list, with a name, child activity items and an expanded flag.
 * Children come back sorted in place, newest first. ActivityAllItemDto children with a zero start
 * date are ranked by their create date instead.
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

public class ActivityFragmentTopData implements ExpandableListItem {

    public String name;
    public List<ActivityModelItemDto> childlist;

    /**
     * Public and read by isExpanded, so setting the field directly or through setExpanded has the
     * same effect.
     */
    public boolean mExpanded = false;

    @Override
    public List<?> getChildItemList() {
        // Each call re-sorts and returns the same list object rather than a copy; a null list is
        // returned as null.
        sortData();
        return childlist;
    }

    private void sortData() {
        if(childlist == null)
            return;
        Collections.sort(childlist, new Comparator<ActivityModelItemDto>() {
            @Override
            public int compare(ActivityModelItemDto o1, ActivityModelItemDto o2) {
                Date date1;
                Date date2;
                // The first element decides which date getter applies, and all items are cast to
                // its type, so the list must be of one kind.
                ActivityModelItemDto firstItem = childlist.get(0);
                if (firstItem instanceof DiscussItemModelDto) {
                    date1 = new Date(((DiscussItemModelDto) o1).getCreateDate());
                    date2 = new Date(((DiscussItemModelDto) o2).getCreateDate());
                } else if (firstItem instanceof LiveItemModelDto) {
                    date1 = new Date(((LiveItemModelDto) o1).getBeginDate());
                    date2 = new Date(((LiveItemModelDto) o2).getBeginDate());
                } else if (firstItem instanceof ActivityAllItemDto) {
                    ActivityAllItemDto item1 = (ActivityAllItemDto) o1;
                    ActivityAllItemDto item2 = (ActivityAllItemDto) o2;
                    // Each item uses its own start date, or its create date when the start date is 0.
                    if (item1.getStartDate() != 0) {
                        date1 = new Date(item1.getStartDate());
                    } else {
                        date1 = new Date(item1.getCreateDate());
                    }
                    if (item2.getStartDate() != 0) {
                        date2 = new Date(item2.getStartDate());
                    } else {
                        date2 = new Date(item2.getCreateDate());
                    }
                } else {
                    date1 = new Date(o1.getStartTime());
                    date2 = new Date(o2.getStartTime());
                }

                // Descending order: an item with start date 0 and create date 500 sorts before one
                // with start date 300, since 500 is compared against 300.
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
