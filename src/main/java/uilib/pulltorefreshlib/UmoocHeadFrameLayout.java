/*
 * Builds a header with a centred spinner, installs it through setHeaderView and ties the spinner's
 * visibility to the pull and refresh callbacks.
 */
package uilib.pulltorefreshlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A PtrFrameLayout with the app's header: a spinner that turns while refreshing.
 */
public class UmoocHeadFrameLayout extends PtrFrameLayout {

    private ProgressBar mProgress;

    public UmoocHeadFrameLayout(Context context) {
        this(context, null);
    }

    public UmoocHeadFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UmoocHeadFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FrameLayout header = new FrameLayout(context);
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        // A minimum height of 60 dp makes the measured header, and so the refresh threshold, at
        // least 60 dp.
        header.setMinimumHeight(height);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        // Hidden until the content is pulled.
        mProgress.setVisibility(INVISIBLE);
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        header.addView(mProgress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setHeaderView(header);
    }

    @Override
    protected void onUIPositionChange(float percent) {
        // Any offset above 0 shows the spinner, so it appears as soon as a pull starts; while
        // refreshComplete animates back, this shows it again until the offset reaches 0.
        mProgress.setVisibility(percent > 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onUIRefreshBegin() {
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    protected void onUIRefreshComplete() {
        mProgress.setVisibility(INVISIBLE);
    }
}
