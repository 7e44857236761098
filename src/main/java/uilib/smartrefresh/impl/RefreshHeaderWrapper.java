/*
 * Lets any view act as a RefreshHeader, relying wholly on InternalAbstract's wrapping.
 */
package uilib.smartrefresh.impl;

import android.view.View;

import uilib.smartrefresh.api.RefreshHeader;
import uilib.smartrefresh.internal.InternalAbstract;

public class RefreshHeaderWrapper extends InternalAbstract implements RefreshHeader {
    public RefreshHeaderWrapper(View wrapper) {
        super(wrapper);
    }
}
