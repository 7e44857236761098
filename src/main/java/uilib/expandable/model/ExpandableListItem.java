package uilib.expandable.model;

import java.util.List;

/**
 * A row of an expandable list that may carry child rows shown beneath it while it is expanded.
 */
public interface ExpandableListItem {

    /**
     * @return the child rows, or null when the row has none
     */
    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean isExpanded);
}
