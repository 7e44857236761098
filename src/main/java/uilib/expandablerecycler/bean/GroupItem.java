package uilib.expandablerecycler.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of an expandable list: its own data, its children and whether they show. A head group
 * is a single row with no children.
 */
public class GroupItem<S> {
    private final Object groupData;
    private final List<S> childDatas;
    private boolean isExpand;
    private final boolean isHead;

    public GroupItem(Object groupData, List<S> childDatas, boolean isExpand) {
        this.groupData = groupData;
        this.childDatas = childDatas == null ? new ArrayList<>() : childDatas;
        this.isExpand = isExpand;
        this.isHead = false;
    }

    GroupItem(Object headData) {
        this.groupData = headData;
        this.childDatas = new ArrayList<>();
        this.isExpand = false;
        this.isHead = true;
    }

    public Object getGroupData() {
        return groupData;
    }

    public List<S> getChildDatas() {
        return childDatas;
    }

    public boolean hasChilds() {
        return !childDatas.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isHead() {
        return isHead;
    }
}
