/*
 * Base for header and footer views that either are the indicator themselves or wrap another view.
 * Built with a wrapper, getView hands back that wrapper and each callback is passed on to it when
 * it implements RefreshInternal; otherwise the callbacks do nothing, the style is Translate and
 * onFinish asks for no delay.
 */
package uilib.smartrefresh.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import uilib.smartrefresh.api.RefreshInternal;
import uilib.smartrefresh.api.RefreshLayout;
import uilib.smartrefresh.constant.RefreshState;
import uilib.smartrefresh.constant.SpinnerStyle;

/**
 * Base of headers and footers: either a view of its own, or a wrapper around another view, which
 * then takes the calls it can answer.
 */
public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {

    /**
     * Null when this view is the indicator itself.
     */
    protected View mWrapperView;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    protected InternalAbstract(View wrapper) {
        super(wrapper.getContext(), null, 0);
        mWrapperView = wrapper;
    }

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return mWrapperView == null ? this : mWrapperView;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The check against this keeps a wrapper that is this very instance from calling itself
        // without end.
        if (mWrapperView instanceof RefreshInternal && mWrapperView != this) {
            return ((RefreshInternal) mWrapperView).getSpinnerStyle();
        }
        return mSpinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mWrapperView instanceof RefreshInternal && mWrapperView != this) {
            ((RefreshInternal) mWrapperView).onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
        if (mWrapperView instanceof RefreshInternal && mWrapperView != this) {
            ((RefreshInternal) mWrapperView).onReleased(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        if (mWrapperView instanceof RefreshInternal && mWrapperView != this) {
            ((RefreshInternal) mWrapperView).onStartAnimator(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mWrapperView instanceof RefreshInternal && mWrapperView != this) {
            return ((RefreshInternal) mWrapperView).onFinish(refreshLayout, success);
        }
        // Zero tells the layout to move back right after finishing, with no hold.
        return 0;
    }
}
