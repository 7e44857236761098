package uilib.smartrefresh.api;

import android.content.Context;

/**
 * Makes the header of a refresh layout that declares none.
 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
