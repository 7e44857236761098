package uilib.expandablerecycler.bean;

import java.util.List;

/**
 * One entry of an expandable list: a group with a title and children, or a head row.
 */
public class RecyclerViewData<S> {
    private final GroupItem<S> groupItem;

    /**
     * A group titled by groupData with its children, shown expanded or not.
     */
    public RecyclerViewData(Object groupData, List<S> childDatas, boolean isExpand) {
        groupItem = new GroupItem<>(groupData, childDatas, isExpand);
    }

    /**
     * A head row showing headData.
     */
    public RecyclerViewData(Object headData) {
        groupItem = new GroupItem<>(headData);
    }

    public GroupItem<S> getGroupItem() {
        return groupItem;
    }
}
