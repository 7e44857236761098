/*
 * Lays out a header above its top edge and the content inside its padding, and moves every child
 * down together by one offset applied as translationY. dispatchTouchEvent watches each gesture:
 * once a downward move passes the touch slop and canPull agrees, it takes the gesture over,
 * cancels it for the children and drives moveTo with half the finger travel. On release, an offset
 * of at least the header height starts a refresh and settles at the header height; a smaller one
 * settles back at 0. While refreshing, touches go straight to the children until refreshComplete
 * animates the offset back to 0.
 */
package uilib.pulltorefreshlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * Pull-to-refresh around one content view: pulling the content down past the header's height and
 * letting go starts a refresh, which lasts until {@link #refreshComplete()}.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * The offset moves half as far as the finger: a 200 px drag moves the content 100 px.
     */
    private static final float RESISTANCE = 0.5f;
    /**
     * Milliseconds for each settle animation.
     */
    private static final int DURATION = 250;

    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    /**
     * Set in onMeasure; it is both the pull distance that starts a refresh and where the content
     * rests while refreshing.
     */
    private int mHeaderHeight;
    /**
     * Current downward shift of every child, never below 0.
     */
    private int mOffset;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * Finger Y at takeover, so the offset starts from 0 instead of jumping by the slop already
     * travelled.
     */
    private float mDragStartY;
    private final int mTouchSlop;
    /**
     * The running settle animation, kept so that a new one can cancel it.
     */
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setHeaderView(View header) {
        // A header with a parent already is only recorded, not added again.
        if (mHeaderView != null && mHeaderView.getParent() == this) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header.getParent() == null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getContentView() {
        return mContent;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Ends the refresh and moves the content back up.
     */
    public void refreshComplete() {
        mRefreshing = false;
        onUIRefreshComplete();
        // Animated from the current offset, which during a refresh sits at the header height.
        animateTo(0);
    }

    /**
     * Called when a refresh begins; the header may start its animation.
     */
    protected void onUIRefreshBegin() {
    }

    /**
     * Called when a refresh ends.
     */
    protected void onUIRefreshComplete() {
    }

    /**
     * Called as the pull moves, with how far the header shows (0..1 and beyond).
     */
    protected void onUIPositionChange(float percent) {
    }

    private View findContent() {
        // The first child that is not the header is cached as content and looked up again only
        // after it leaves this layout.
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                // UNSPECIFIED height lets the header take its natural height, which becomes the
                // refresh threshold.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                mHeaderHeight = child.getMeasuredHeight();
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            }
        }
        // A header of zero height, or no header, falls back to 60 dp, for example 180 px at
        // density 3.
        if (mHeaderHeight == 0) {
            mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                // The header sits just above the top edge, so it shows only when the offset slides
                // it down.
                child.layout(0, -child.getMeasuredHeight(), child.getMeasuredWidth(), 0);
            } else {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
            // Translation is applied again so a layout pass during a pull or refresh keeps the
            // current offset.
            child.setTranslationY(mOffset);
        }
    }

    private void moveTo(int offset) {
        // Clamped so dragging back up past the start never moves the content above its resting
        // place.
        mOffset = Math.max(0, offset);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mOffset);
        }
        // Percent is offset over header height: 90 px of a 180 px header gives 0.5, and 1 is the
        // refresh threshold.
        onUIPositionChange(mHeaderHeight == 0 ? 0 : mOffset / (float) mHeaderHeight);
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            // Cancelling stops the older animation from writing offsets alongside the new one.
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(mOffset, target);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is cleared only if it still holds this animator, so an older cancelled
                // one cannot clear a newer one.
                if (mAnimator == animation) {
                    mAnimator = null;
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private boolean canPull() {
        View content = findContent();
        if (content == null) {
            return false;
        }
        if (mPtrHandler != null) {
            return mPtrHandler.checkCanDoRefresh(this, content, mHeaderView);
        }
        // Without a handler the default rule applies: a pull may start only when the content
        // cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(this, content, mHeaderView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No new pull can start while refreshing, and events reach the children unchanged.
        if (mRefreshing) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                super.dispatchTouchEvent(ev);
                // Returning true on down keeps the rest of the gesture coming here even when no
                // child takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    // Takeover needs a downward move past the touch slop that is more vertical
                    // than horizontal, with content at its top; otherwise the children keep the
                    // gesture.
                    if (dy > mTouchSlop && dy > Math.abs(dx) && canPull()) {
                        mDragging = true;
                        mDragStartY = ev.getY();
                        // The children get a cancel so they stop tracking the finger once this
                        // layout owns the drag.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                }
                // Example: a finger 400 px below mDragStartY gives an offset of 200.
                moveTo((int) ((ev.getY() - mDragStartY) * RESISTANCE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // With a 180 px header the finger must travel 360 px past the takeover point
                    // to start a refresh.
                    if (mOffset >= mHeaderHeight) {
                        mRefreshing = true;
                        // The content settles at the header height so the header stays in view
                        // during the refresh.
                        animateTo(mHeaderHeight);
                        onUIRefreshBegin();
                        if (mPtrHandler != null) {
                            mPtrHandler.onRefreshBegin(this);
                        }
                    } else {
                        animateTo(0);
                    }
                    return true;
                }
                // Gestures this layout never took over end in the children as usual.
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }
}
