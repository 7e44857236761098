/*
 * Called to start refreshing once the header is fully shown.
 */
package uilib.smartrefresh.listener;

import uilib.smartrefresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
