/*
 * Lays out a content view with a header just above its top edge and a footer just below its bottom
 * edge, then moves all of them together by one vertical offset, the spinner, set as translationY.
 * dispatchTouchEvent turns a vertical drag at a scroll edge into spinner moves and picks the pull
 * state by comparing the spinner with the measured header or footer height. On release, onRelease
 * either animates back to zero or calls startRefreshing/startLoading, which hold the spinner at
 * the full header or footer height and then call the listener. finishRefresh/finishLoadMore wait
 * the delay the header or footer returns, then animate back to zero and end in None.
 */
package uilib.smartrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import uilib.smartrefresh.api.DefaultRefreshFooterCreator;
import uilib.smartrefresh.api.DefaultRefreshHeaderCreator;
import uilib.smartrefresh.api.RefreshFooter;
import uilib.smartrefresh.api.RefreshHeader;
import uilib.smartrefresh.api.RefreshInternal;
import uilib.smartrefresh.api.RefreshLayout;
import uilib.smartrefresh.api.ScrollBoundaryDecider;
import uilib.smartrefresh.constant.RefreshState;
import uilib.smartrefresh.listener.OnLoadMoreListener;
import uilib.smartrefresh.listener.OnRefreshListener;

/**
 * Holds one content view with a header above it and a footer below it. Pulling the content down
 * past the header's height and letting go refreshes; pulling it up past the footer's height loads
 * more. Each stays open until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Fraction of finger travel that becomes spinner travel: a 200 px drag moves the content 100
     * px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Length in milliseconds of every spinner animation, whether springing back or opening to a
     * header or footer.
     */
    private static final int ANIMATION_DURATION = 250;
    /**
     * Header and footer height in dp, used when one is missing or measures to zero height.
     */
    private static final int DEFAULT_SPINNER_DP = 60;

    /**
     * Shared by every instance and consulted only when setupChildren finds no header child.
     */
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    /**
     * Shared by every instance and consulted only when setupChildren finds no footer child.
     */
    private static DefaultRefreshFooterCreator sFooterCreator;

    /**
     * First child that is neither header nor footer; its scroll position decides whether a pull
     * may begin.
     */
    private View mContentView;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    /**
     * Set in onMeasure; the spinner offset at which a pull becomes ReleaseToRefresh, and the
     * offset held while refreshing.
     */
    private int mHeaderHeight;
    /**
     * Set in onMeasure; the upward offset at which a pull becomes ReleaseToLoad, and the offset
     * held while loading.
     */
    private int mFooterHeight;
    private final int mDefaultSpinnerHeight;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private ScrollBoundaryDecider mScrollBoundaryDecider;

    /**
     * Current pull state; in Refreshing, Loading and the two finish states, touches bypass
     * pulling.
     */
    private RefreshState mState = RefreshState.None;
    /**
     * Vertical offset in pixels applied to every child: positive reveals the header, negative the
     * footer, zero is at rest.
     */
    private int mSpinner;
    private final int mTouchSlop;
    private float mTouchX;
    private float mTouchY;
    /**
     * Finger Y and spinner at the moment the drag began, so a drag that catches a partly open
     * spinner continues from it instead of jumping.
     */
    private float mDragStartY;
    private int mDragStartSpinner;
    private boolean mIsBeingDragged;
    /**
     * Running spinner animation, or null; it is canceled when a new touch lands or another
     * animation starts.
     */
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Distance a finger must move before this layout takes over the gesture, scaled for the
        // device.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels, rounded to nearest: at density 3.0 this is 60 × 3 + 0.5 = 180.5,
        // truncated to 180.
        mDefaultSpinnerHeight = (int) (DEFAULT_SPINNER_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        setClipToPadding(false);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs again on attach to pick up children added after inflation; the null checks keep an
        // already found header, footer and content in place.
        setupChildren();
    }

    /**
     * Takes the first RefreshHeader child, the first RefreshFooter child and the first other child
     * as content; a missing header or footer comes from the static creator and is then added as a
     * child.
     */
    private void setupChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContentView == null && child != asView(mRefreshHeader) && child != asView(mRefreshFooter)) {
                mContentView = child;
            }
        }
        if (mRefreshHeader == null && sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
        }
        // Created views are not children yet; views already in the layout are skipped, so nothing
        // is added twice.
        addIfDetached(asView(mRefreshHeader));
        addIfDetached(asView(mRefreshFooter));
    }

    private static View asView(RefreshInternal internal) {
        return internal == null ? null : internal.getView();
    }

    private void addIfDetached(View view) {
        if (view != null && view.getParent() == null) {
            // These plain params fail checkLayoutParams, so addView converts them through
            // generateLayoutParams(LayoutParams) into MarginLayoutParams.
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Every child ends up with MarginLayoutParams, which onMeasure and onLayout cast to for
        // the content.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // A false result makes addView convert the params through generateLayoutParams, so the
        // casts in measure and layout hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = 0;
        int contentHeight = 0;
        View header = asView(mRefreshHeader);
        View footer = asView(mRefreshFooter);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header || child == footer) {
                // Header and footer get the full width exactly and any height they want; they do
                // not count toward this layout's own size.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // A header or footer that measures to 0 still gets the default height, so the
                // release threshold never becomes zero.
                int h = child.getMeasuredHeight() > 0 ? child.getMeasuredHeight() : mDefaultSpinnerHeight;
                if (child == header) {
                    mHeaderHeight = h;
                } else {
                    mFooterHeight = h;
                }
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        // With no header the threshold still has a value, so the state logic in dispatchTouchEvent
        // keeps working.
        if (header == null) {
            mHeaderHeight = mDefaultSpinnerHeight;
        }
        if (footer == null) {
            mFooterHeight = mDefaultSpinnerHeight;
        }
        contentWidth += getPaddingLeft() + getPaddingRight();
        contentHeight += getPaddingTop() + getPaddingBottom();
        // Size is the largest content child plus its margins and the padding, fitted to the
        // parent's spec by resolveSize.
        setMeasuredDimension(resolveSize(Math.max(contentWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View header = asView(mRefreshHeader);
        View footer = asView(mRefreshFooter);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header) {
                // The header's bottom sits on this layout's top edge, so it is out of view until
                // the spinner moves the children down.
                child.layout(0, -child.getMeasuredHeight(), child.getMeasuredWidth(), 0);
            } else if (child == footer) {
                // The footer's top sits on the bottom edge, so it shows only while the spinner is
                // negative.
                int h = getMeasuredHeight();
                child.layout(0, h, child.getMeasuredWidth(), h + child.getMeasuredHeight());
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
        // Reapplied after layout so every child, including one added since the last move, sits at
        // the current offset.
        applySpinner();
    }

    /**
     * Translating all children by the same amount keeps header, content and footer joined: a
     * spinner of 50 shifts each one 50 px down.
     */
    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        applySpinner();
    }

    /**
     * True when refresh is on and the content cannot scroll further up; a set
     * ScrollBoundaryDecider replaces the scroll test.
     */
    private boolean canPullDown() {
        if (!mEnableRefresh || mContentView == null) {
            return false;
        }
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canRefresh(mContentView);
        }
        return !mContentView.canScrollVertically(-1);
    }

    /**
     * The same for load-more, testing whether the content can scroll further down.
     */
    private boolean canPullUp() {
        if (!mEnableLoadMore || mContentView == null) {
            return false;
        }
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canLoadMore(mContentView);
        }
        return !mContentView.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While refreshing, loading or showing a finish, touches go straight to the children and
        // no pull can start.
        if (mState == RefreshState.Refreshing || mState == RefreshState.Loading
                || mState == RefreshState.RefreshFinish || mState == RefreshState.LoadFinish) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                // A finger landing mid-animation stops the spinner where it is, so the drag can
                // take over from there.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                // Children still see the down, but returning true keeps this layout receiving the
                // rest of the gesture even if no child takes it.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mTouchX;
                float dy = ev.getY() - mTouchY;
                if (!mIsBeingDragged) {
                    // A drag starts only past the slop, mostly vertical, and either at the
                    // matching edge or pushing an open spinner back: a downward move with the
                    // spinner at -40 qualifies even when the content could still scroll up.
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)
                            && ((dy > 0 && (canPullDown() || mSpinner < 0)) || (dy < 0 && (canPullUp() || mSpinner > 0)))) {
                        mIsBeingDragged = true;
                        // Starting from the current Y rather than the down point keeps the slop
                        // distance out of the spinner.
                        mDragStartY = ev.getY();
                        mDragStartSpinner = mSpinner;
                        // Children get a cancel so they drop any press or scroll they began during
                        // this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                }
                // Example: drag start Y 300, start spinner 0, finger at 500 gives 0 + (200 × 0.5)
                // = 100.
                int spinner = mDragStartSpinner + (int) ((ev.getY() - mDragStartY) * DRAG_RATE);
                // A pull toward a disabled side is held at zero instead of revealing that header
                // or footer.
                if (spinner > 0 && !mEnableRefresh) {
                    spinner = 0;
                } else if (spinner < 0 && !mEnableLoadMore) {
                    spinner = 0;
                }
                moveSpinner(spinner);
                if (spinner > 0) {
                    // With a header height of 120 px, a spinner of 100 gives PullDownToRefresh and
                    // 130 gives ReleaseToRefresh.
                    setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (spinner < 0) {
                    setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    setState(RefreshState.None);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease();
                    return true;
                }
                // An up without a drag can still leave the spinner off zero, as when a down
                // stopped an animation; onRelease settles it.
                if (mSpinner != 0 || mState != RefreshState.None) {
                    onRelease();
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Release past the threshold starts the work; anything short of it springs back and ends in
     * None.
     */
    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefreshing();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoading();
        } else {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    private void startRefreshing() {
        if (mRefreshHeader != null) {
            // The header is told before the state changes; Refreshing then makes
            // dispatchTouchEvent ignore pulls while the spinner opens.
            mRefreshHeader.onReleased(this, mHeaderHeight, mHeaderHeight);
        }
        setState(RefreshState.Refreshing);
        // The header's start callback and onRefresh run only from this animation's end, once the
        // header is fully shown.
        animateSpinner(mHeaderHeight, () -> {
            if (mRefreshHeader != null) {
                mRefreshHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight);
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
    }

    /**
     * Mirror of startRefreshing for the footer, with a negative target so the content moves up by
     * the footer height.
     */
    private void startLoading() {
        if (mRefreshFooter != null) {
            mRefreshFooter.onReleased(this, mFooterHeight, mFooterHeight);
        }
        setState(RefreshState.Loading);
        animateSpinner(-mFooterHeight, () -> {
            if (mRefreshFooter != null) {
                mRefreshFooter.onStartAnimator(this, mFooterHeight, mFooterHeight);
            }
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
    }

    /**
     * Moves the spinner from its current value to target; end runs when the target is reached, at
     * once if already there, and not at all if the animation is canceled.
     */
    private void animateSpinner(int target, Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target) {
            mAnimator = null;
            if (end != null) {
                end.run();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // onAnimationEnd also follows a cancel, so this flag keeps end from running for a
            // stopped animation.
            private boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // An older animator ending late must not clear the reference to a newer one.
                if (mAnimator == animation) {
                    mAnimator = null;
                }
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    /**
     * Repeats are ignored. The header hears changes into or out of its states and any change to
     * None, and the footer likewise, so PullDownToRefresh to None reaches both.
     */
    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null && (state.isHeader() || old.isHeader() || state == RefreshState.None)) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null && (state.isFooter() || old.isFooter() || state == RefreshState.None)) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // A non-null listener turns load-more on; clearing it leaves the flag as it was.
        if (listener != null) {
            mEnableLoadMore = true;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider boundary) {
        mScrollBoundaryDecider = boundary;
        return this;
    }

    /**
     * Ends refreshing: the header shows its finish for the time it asks, then the content moves back.
     * Does nothing when not refreshing.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        // RefreshFinish keeps touches from pulling during the finish display and makes a second
        // call return early.
        setState(RefreshState.RefreshFinish);
        // With a header returning 500, the content stays open 500 ms and then slides back over 250
        // ms; a negative value counts as 0, and no header means no wait.
        int delay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, true);
        postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(delay, 0));
        return this;
    }

    /**
     * Ends loading: the footer shows its finish for the time it asks, then the content moves back.
     * Does nothing when not loading.
     */
    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState != RefreshState.Loading) {
            return this;
        }
        // LoadFinish blocks pulling during the finish display and makes a second call return
        // early.
        setState(RefreshState.LoadFinish);
        // The footer's returned delay, at least 0, sets how long the content stays up before
        // sliding back.
        int delay = mRefreshFooter == null ? 0 : mRefreshFooter.onFinish(this, true);
        postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(delay, 0));
        return this;
    }
}
