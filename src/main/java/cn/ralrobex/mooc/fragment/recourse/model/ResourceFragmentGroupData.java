/*
 * Group-level entry for the expandable resource list, holding a display name, the resource item
 * the row shows and its expanded flag. getChildItemList returns null, so a group offers no child
 * list through this interface.
 */
package cn.ralrobex.mooc.fragment.recourse.model;

import java.util.List;

import services.course.dto.CourseResourceItemDto;

import uilib.expandable.model.ExpandableListItem;

public class ResourceFragmentGroupData implements ExpandableListItem {
    public boolean mExpanded = false;
    public String name;
    public CourseResourceItemDto itemDto;

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean b) {
        mExpanded = b;
    }

    @Override
    public List<?> getChildItemList() {
        return null;
    }
}
