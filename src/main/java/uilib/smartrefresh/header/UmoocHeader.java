/*
 * Shows a pull-to-refresh header: it inflates a layout holding a GifImageView and plays or pauses
 * that view's GIF as the refresh state changes. The constructor loads the pull GIF and caches its
 * GifDrawable. onStateChanged reloads and stops the GIF on None or PullDownToRefresh and starts it
 * on Refreshing. The setters swap in another image and cache its drawable again. The cached
 * drawable is recycled when the view is detached.
 */
package uilib.smartrefresh.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import cn.ralrobex.mooc.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import uilib.smartrefresh.api.RefreshHeader;
import uilib.smartrefresh.api.RefreshLayout;
import uilib.smartrefresh.constant.RefreshState;
import uilib.smartrefresh.internal.InternalAbstract;

public class UmoocHeader extends InternalAbstract implements RefreshHeader {
    protected GifImageView mProgressView;
    /**
     * onFinish returns this value unchanged, whatever the success flag.
     */
    protected int mFinishDuration = 300;
    /**
     * Holds the current image as a GifDrawable, so every image placed in mProgressView must be a
     * GIF or the cast throws.
     */
    private GifDrawable gifDrawable;

    public UmoocHeader(Context context) {
        this(context, null);
    }

    public UmoocHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UmoocHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // This view is the root, so progress_img exists before findViewById runs.
        inflater.inflate(R.layout.umooc_header_layout, this);

        mProgressView = (GifImageView) findViewById(R.id.progress_img);
        mProgressView.setImageResource(R.drawable.loading_pull);
        gifDrawable = (GifDrawable) mProgressView.getDrawable();
    }

    /**
     * The setters return this, so their calls can be chained.
     */
    protected UmoocHeader self() {
        return this;
    }

    public static LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the cached GIF's frame memory.
        gifDrawable.recycle();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int headHeight, int extendHeight) {
        super.onReleased(layout, headHeight, extendHeight);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return mFinishDuration;
    }


    public UmoocHeader setProgressDrawable(Drawable drawable) {
        mProgressView.setImageDrawable(drawable);
        gifDrawable = (GifDrawable) mProgressView.getDrawable();
        return self();
    }

    public UmoocHeader setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        gifDrawable = (GifDrawable) mProgressView.getDrawable();
        return self();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                // Reloading creates a new drawable, so the cache must be updated before stop is
                // called on it.
                mProgressView.setImageResource(R.drawable.loading_pull);
                gifDrawable = (GifDrawable) mProgressView.getDrawable();
                gifDrawable.stop();
                break;
            case Refreshing:
                // Starts whichever drawable was cached last; any other state leaves the animation
                // as it is.
                gifDrawable.start();
                break;
        }
    }
}
