package uilib.smartrefresh.api;

/**
 * The view below the content that shows load-more progress.
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * @return whether the footer shows the no-more-data state
     */
    boolean setNoMoreData(boolean noMoreData);
}
