/*
 * Lets any view act as a RefreshFooter through InternalAbstract, passing setNoMoreData on only
 * when the wrapped view is itself a footer.
 */
package uilib.smartrefresh.impl;

import android.view.View;

import uilib.smartrefresh.api.RefreshFooter;
import uilib.smartrefresh.internal.InternalAbstract;

public class RefreshFooterWrapper extends InternalAbstract implements RefreshFooter {
    public RefreshFooterWrapper(View wrapper) {
        super(wrapper);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return mWrapperView instanceof RefreshFooter &&
                ((RefreshFooter) mWrapperView).setNoMoreData(noMoreData);
    }
}
