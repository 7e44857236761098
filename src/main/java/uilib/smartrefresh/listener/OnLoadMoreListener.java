/*
 * Called to start loading once the footer is fully shown.
 */
package uilib.smartrefresh.listener;

import uilib.smartrefresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
