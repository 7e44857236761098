package uilib.smartrefresh.api;

import android.view.View;

/**
 * Decides whether the content is at an edge where a pull may start.
 */
public interface ScrollBoundaryDecider {

    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
