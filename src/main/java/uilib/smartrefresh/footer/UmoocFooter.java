/*
 * A load-more footer that shows a GIF loading animation, inflated from its own layout when
 * constructed. The gifDrawable field is re-read from the image view whenever the image changes, so
 * start, stop and recycle act on the animation currently shown. onStateChanged resets and pauses
 * it on None or PullDownToRefresh and plays it on Loading. onFinish reports a fixed delay, and the
 * setters return this for chaining.
 */
package uilib.smartrefresh.footer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import cn.ralrobex.mooc.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import uilib.smartrefresh.api.RefreshFooter;
import uilib.smartrefresh.api.RefreshLayout;
import uilib.smartrefresh.constant.RefreshState;
import uilib.smartrefresh.internal.InternalAbstract;

public class UmoocFooter extends InternalAbstract implements RefreshFooter {

    /**
     * Delay returned by onFinish, 300 by default, whatever the success flag.
     */
    protected int mFinishDuration = 300;
    //================本类变量===========================================
    protected GifImageView mProgressView;
    /**
     * Each cast assumes the view holds a GifDrawable; a non-GIF image makes it throw
     * ClassCastException.
     */
    private GifDrawable gifDrawable;

    //================构造方法===========================================

    public UmoocFooter(Context context) {
        this(context, null);
    }

    public UmoocFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UmoocFooter(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.umooc_footer_layout, this);
        mProgressView = (GifImageView) findViewById(R.id.progress_img);
        mProgressView.setImageResource(R.drawable.loading_pull);
        // Cached here so later state changes can start or stop this same animation.
        gifDrawable= (GifDrawable) mProgressView.getDrawable();

    }

    public static LayoutInflater getInflater(final Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //================View===========================================


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Releases the GIF's decoded resources once the view leaves the window.
        gifDrawable.recycle();
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false on every call and keeps no no-more-data state.
        return false;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
        super.onReleased(refreshLayout, height, extendHeight);
        // onStartAnimator has an empty body, so release does nothing beyond the superclass.
        onStartAnimator(refreshLayout, height, extendHeight);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {

        return mFinishDuration;
    }

    /**
     * 设置刷新图标
     */
    public UmoocFooter setProgressDrawable(Drawable drawable) {
        mProgressView.setImageDrawable(drawable);
        gifDrawable= (GifDrawable) mProgressView.getDrawable();
        return self();
    }

    /**
     * 设置刷新图标
     */
    public UmoocFooter setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        gifDrawable= (GifDrawable) mProgressView.getDrawable();
        return self();
    }

    protected UmoocFooter self() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                //还原gif
                mProgressView.setImageResource(R.drawable.loading_pull);
                gifDrawable= (GifDrawable) mProgressView.getDrawable();
                gifDrawable.stop();
                break;
            case Refreshing:
                Log.i("gifDrawable", "======Refreshing========");
                break;
            case Loading:
                // Only Loading plays the GIF; Refreshing just logs, and other states leave it
                // unchanged.
                gifDrawable.start();
                break;
        }
    }
}
