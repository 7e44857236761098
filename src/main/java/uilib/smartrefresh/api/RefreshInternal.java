package uilib.smartrefresh.api;

import android.view.View;

import uilib.smartrefresh.constant.RefreshState;
import uilib.smartrefresh.constant.SpinnerStyle;

/**
 * What a refresh layout asks of its header and footer.
 */
public interface RefreshInternal {

    View getView();

    SpinnerStyle getSpinnerStyle();

    /**
     * The layout went to a new state.
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * Released beyond the trigger height; refreshing or loading starts.
     */
    void onReleased(RefreshLayout refreshLayout, int height, int extendHeight);

    /**
     * The spinner reached its place and the work began.
     */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight);

    /**
     * @return how long, in milliseconds, to keep showing before moving back
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
