/*
 * Top-level entry for the expandable resource list holding only a name and an expanded flag;
 * getChildItemList returns null, so it supplies no children.
 */
package cn.ralrobex.mooc.fragment.recourse.model;

import java.util.List;

import uilib.expandable.model.ExpandableListItem;

public class ResourceFragmentTopData implements ExpandableListItem {
    public boolean mExpanded = false;
    public String name;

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
