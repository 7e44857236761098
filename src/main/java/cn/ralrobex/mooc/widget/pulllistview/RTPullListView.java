/*
 * Turns a vertical drag that starts at, or comes back to, the top of the list into a
 * pull-to-refresh gesture. onTouchEvent measures the drag from startY, halves it, and moves the
 * state through DONE, PULL and RELEASE. Meanwhile updateHeader shifts the header by its top
 * padding and passes the ring its progress. Letting go in RELEASE switches to REFRESHING, pins the
 * header fully open and calls the listener. The header stays open, and touches scroll the list
 * normally, until the caller invokes onRefreshComplete.
 */
package cn.ralrobex.mooc.widget.pulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A ListView that refreshes when pulled down from its top: the header grows with the pull, and
 * letting go past its full height calls the refresh listener and shows a spinner until
 * {@link #onRefreshComplete()}.
 */
public class RTPullListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Share of finger travel the header follows. With density 2 the header is 112 px, so the
     * finger must travel 224 px to reach RELEASE.
     */
    private static final float RATIO = 0.5f;
    private static final int STATE_DONE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private final LinearLayout headerView;
    private final RefreshAnimView animView;
    private final ProgressBar progressBar;
    /**
     * Pull distance in pixels that arms the refresh. A top padding of -headerHeight is the
     * header's hidden resting place.
     */
    private final int headerHeight;
    private int state = STATE_DONE;
    private float startY;
    private boolean recording;
    private OnRefreshListener refreshListener;

    public RTPullListView(Context context) {
        this(context, null);
    }

    public RTPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (56 * density);
        int size = (int) (28 * density);
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
        animView = new RefreshAnimView(context);
        headerView.addView(animView, new LinearLayout.LayoutParams(size, size));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        headerView.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        // The header starts hidden, and passing isSelectable false to addHeaderView keeps it from
        // being selected.
        headerView.setPadding(0, -headerHeight, 0, 0);
        addHeaderView(headerView, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Ends a refresh and hides the header.
     */
    public void onRefreshComplete() {
        // State is set before updateHeader because updateHeader picks the spinner or the ring from
        // it. Progress 0 leaves the ring undrawn.
        state = STATE_DONE;
        updateHeader(-headerHeight);
    }

    private void updateHeader(int topPadding) {
        headerView.setPadding(0, topPadding, 0, 0);
        boolean refreshing = state == STATE_REFRESHING;
        progressBar.setVisibility(refreshing ? VISIBLE : GONE);
        animView.setVisibility(refreshing ? GONE : VISIBLE);
        // Progress is the pull over headerHeight: a 50 px pull on a 112 px header gives padding
        // -62 and progress about 0.45. Past the trigger the value exceeds 1, and RefreshAnimView
        // clamps it.
        animView.setCurrentProgress((topPadding + headerHeight) / (float) headerHeight);
        animView.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag only counts if it starts with the first row showing. During a refresh,
                // touches go to the ListView as usual.
                if (getFirstVisiblePosition() == 0 && state != STATE_REFRESHING) {
                    recording = true;
                    startY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_REFRESHING) {
                    break;
                }
                // Recording also starts when a drag scrolls the list back to its top, and the pull
                // is then measured from that point.
                if (!recording && getFirstVisiblePosition() == 0) {
                    recording = true;
                    startY = ev.getY();
                }
                if (recording) {
                    int pulled = (int) ((ev.getY() - startY) * RATIO);
                    if (pulled > 0 && getFirstVisiblePosition() == 0) {
                        // Example: a 300 px drag gives pulled 150, which on a 112 px header is
                        // RELEASE with padding 38.
                        state = pulled >= headerHeight ? STATE_RELEASE : STATE_PULL;
                        updateHeader(pulled - headerHeight);
                        // Holds the list at the top and consumes the move, so the list does not
                        // scroll while the header follows the finger.
                        setSelection(0);
                        return true;
                    } else if (state != STATE_DONE) {
                        state = STATE_DONE;
                        updateHeader(-headerHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel in RELEASE starts a refresh with the header fully shown at
                // padding 0. The spinner stays until onRefreshComplete.
                recording = false;
                if (state == STATE_RELEASE) {
                    state = STATE_REFRESHING;
                    updateHeader(0);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                    return true;
                } else if (state == STATE_PULL) {
                    state = STATE_DONE;
                    updateHeader(-headerHeight);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
