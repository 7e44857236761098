package uilib.smartrefresh.api;

import android.content.Context;

/**
 * Makes the footer of a refresh layout that declares none.
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
