/*
 * Extends ExpandableListView with pull-down refresh at the top and pull-up load-more at the
 * bottom, using a hidden header and footer whose padding follows the finger. onScroll records
 * whether the list sits at its first or last item. onTouchEvent turns the vertical drag distance
 * into moves on two state machines, refreshstate and loadstate, and
 * changeHeaderByState/changeFooterByState apply the visuals for each settled state. Releasing past
 * the threshold calls the registered listener, and the busy state holds until the caller reports
 * back through onRefreshComplete or onLoadMoreComplete. Only one of the two gestures can run at a
 * time.
 */
package cn.ralrobex.mooc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.pulllistview.RefreshAnimView;

import java.text.SimpleDateFormat;

import uilib.utils.AnimationUtils;

public class MainExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    /**
     * States 0 to 3 belong to refreshstate and 4 to 7 to loadstate, so each field only ever holds
     * values from its own group.
     */
    private static final int REFRESH_DONE      = 0;
    private static final int PULL_TO_REFRESH   = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING        = 3;
    private static final int LOAD_DONE         = 4;
    private static final int PULL_TO_LOAD      = 5;
    private static final int RELEASE_TO_LOAD   = 6;
    private static final int LOADING           = 7;
    /**
     * The header grows by one pixel per three pixels of finger travel, so a 100px header needs a
     * 300px drag to reach the release threshold.
     */
    private static final float REFRESH_RATIO = 3; // Control refresh resistance coefficient, the larger the larger the drop-down height required
    private static final float LOAD_RATIO = 3;    // Control refresh resistance coefficient, the larger the larger the lower pull height is required

    private LinearLayout headerView;
    private RefreshAnimView refreshAnimView;
    private ImageView pb;
    private LinearLayout footerView;
    private RefreshAnimView refreshAnimFootView;
    private ImageView pbfoot;
    private TextView tv_load;

    /**
     * startY is set on ACTION_DOWN and offsetY is recomputed on every ACTION_MOVE as the total
     * distance from that press. Positive means a drag down and negative a drag up.
     */
    private float startY;
    private float offsetY;
    /**
     * isScrollFirst and isScrollLast are kept current by onScroll and gate whether a drag may
     * start a refresh or a load.
     */
    private boolean isScrollFirst;
    private boolean isScrollLast;
    private int totalcount;
    private int refreshstate; 	// The current state of the pull-down refresh
    private int loadstate;			// Pull up load current state
    private boolean isRefreshable;	// Whether to start the pull-down refresh function
    private boolean isLoadable;		// Whether to start the pull up load function
    /**
     * Heights are measured once in init and serve both as the negative padding that hides each
     * view and as the drag threshold.
     */
    private int headerViewHeight;
    private int footerViewHeight;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    public MainExpandableListView(Context context) {
        super(context);
        init(context);
    }

    public MainExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Turn off the overscroll effect on the list
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        setOnScrollListener(this);

        // The header and footer are inflated without a parent, so they usually carry no layout
        // params, and measureView falls back to defaults for them.
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.listview_head_view,null,false);
        refreshAnimView = (RefreshAnimView) headerView.findViewById(R.id.refreshAnimView);
        pb = (ImageView)headerView.findViewById(R.id.pb);

        footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.listview_foot_view,null,false);

        refreshAnimFootView= (RefreshAnimView)footerView.findViewById(R.id.refreshAnimView);
        pbfoot = (ImageView)footerView.findViewById(R.id.pb);
        tv_load =(TextView)footerView.findViewById(R.id.tv_load);

        // Measure header and footer to know their heights
        measureView(headerView);
        // They are measured by hand because they have not been laid out yet, so getMeasuredHeight
        // would otherwise return 0.
        measureView(footerView);
        // Add HeaderView and FooterView
        // Note that addHeaderView()/addFooterView() must be called before setAdapter(), otherwise it will crash.
        this.addHeaderView(headerView, null, true);
        // The list is passed as a ListView, so header and footer count as positions, and
        // totalCount in onScroll includes them.
        this.addFooterView(footerView, null, true);
        // No dividers after the header and before the footer
        setHeaderDividersEnabled(false);
        setFooterDividersEnabled(false);
        // The default is to hide the headerView
        headerViewHeight = headerView.getMeasuredHeight();
        // A negative top padding equal to the header's full height pushes it out of sight.
        // Dragging later raises this value toward 0 or above.
        headerView.setPadding(0, -headerViewHeight, 0, 0);
        // The default is to hide the footerView
        footerViewHeight = footerView.getMeasuredHeight();
        // The footer is hidden the same way, by a negative bottom padding.
        footerView.setPadding(0, 0, 0, -footerViewHeight);

        refreshstate = REFRESH_DONE;
        loadstate = LOAD_DONE;
        // By default, pull-down refresh is on and pull-up load is off
        isRefreshable = true;
        isLoadable = false;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalCount) {
        // Saved so the pull-up branch can call setSelection(totalcount) to keep the list pinned to
        // its end.
        this.totalcount = totalCount;
        // Check if you are scrolling to the top.
        if(firstVisibleItem == 0) {
            isScrollFirst = true;
        } else {
            isScrollFirst = false;
        }

        // Check if you are scrolling to the bottom.
        if(firstVisibleItem + visibleItemCount == totalCount) {
            // True when the last visible position is the last one, the footer included. With 20
            // positions, 8 visible starting at 12 gives 12 + 8 = 20.
            isScrollLast = true;
        } else {
            isScrollLast = false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The record is pressed
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Always measured from the ACTION_DOWN point, not from the previous move, so the
                // header size depends only on the total drag.
                offsetY = event.getY() - startY;
                // Drop-down refresh operation
                if(isRefreshable && offsetY > 0 && loadstate == LOAD_DONE
                        && isScrollFirst && refreshstate != REFRESHING) {
                    // Share of the header revealed, clamped to 1 and fed to the animation. With a
                    // 100px header and a 150px drag, 150 / 3 / 100 = 0.5. The branch needs no load
                    // in progress, the list at its top and no refresh already running.
                    float headerViewShownAreaRatio = (offsetY / REFRESH_RATIO) / headerViewHeight;

                    if (headerViewShownAreaRatio > 1) {
                        headerViewShownAreaRatio = 1;
                    }
                    switch (refreshstate) {
                        case REFRESH_DONE:
                            // The first qualifying move only enters PULL_TO_REFRESH. The threshold
                            // test starts on the next move, though the padding below is already
                            // applied on this one.
                            refreshstate = PULL_TO_REFRESH;
                            break;
                        case PULL_TO_REFRESH:
                            // Holds the list at its first position so the drag grows the header
                            // instead of scrolling the rows.
                            setSelection(0);
                            // Pulled past the height of the headerView: release to refresh
                            if(offsetY / REFRESH_RATIO - headerViewHeight >= 0) {
                                // Reached once the scaled drag equals the header height, as with
                                // 300 / 3 - 100 = 0. From here, lifting the finger starts a
                                // refresh.
                                refreshstate = RELEASE_TO_REFRESH;
                                changeHeaderByState(refreshstate);
                            }
                            break;
                        case RELEASE_TO_REFRESH:
                            setSelection(0);
                            // Pulled back below the height of the headerView
                            if(offsetY / REFRESH_RATIO - headerViewHeight < 0) {
                                refreshstate = PULL_TO_REFRESH;
                                changeHeaderByState(refreshstate);
                            }
                            break;
                        default:
                            break;
                    }
                    // The space that is dragged is the space that is Padding
                    if(refreshstate == PULL_TO_REFRESH || refreshstate == RELEASE_TO_REFRESH) {
                        // Top padding is the scaled drag minus the header height. A 150px drag
                        // gives -50, half hidden, and a 450px drag gives 50, extra space above the
                        // header.
                        headerView.setPadding(0, (int) (offsetY / REFRESH_RATIO - headerViewHeight), 0, 0);
                        refreshAnimView.setCurrentProgress(headerViewShownAreaRatio);
                        refreshAnimView.invalidate();
                    }
                }

                //pull up load
                if(isLoadable && offsetY < 0
                        && refreshstate == REFRESH_DONE
                        && isScrollLast && loadstate != LOADING) {
                    // Mirrors the refresh branch with the drag negated. It runs only when loading
                    // is enabled, the finger moves up, no refresh is active and the list shows its
                    // last position.
                    float footViewShownAreaRatio = (-offsetY / LOAD_RATIO) / footerViewHeight;
                    switch (loadstate) {
                        case LOAD_DONE:
                            loadstate = PULL_TO_LOAD;
                            break;
                        case PULL_TO_LOAD:
                            // Pins the list to its end so the upward drag reveals the footer
                            // instead of scrolling.
                            setSelection(totalcount);
                            if(-offsetY / LOAD_RATIO - footerViewHeight >= 0) {
                                loadstate = RELEASE_TO_LOAD;
                                changeFooterByState(loadstate);
                            }
                            break;
                        case RELEASE_TO_LOAD:
                            setSelection(totalcount);
                            if(-offsetY / LOAD_RATIO - footerViewHeight < 0) {
                                loadstate = PULL_TO_LOAD;
                                changeFooterByState(loadstate);
                            }
                            break;
                        default:
                            break;
                    }

                    if(loadstate == PULL_TO_LOAD || loadstate == RELEASE_TO_LOAD) {
                        // Bottom padding grows by the same rule as the header, scaled upward drag
                        // minus footer height. Here the ratio is clamped only after the padding is
                        // set.
                        footerView.setPadding(0,0,0, (int) (-offsetY / LOAD_RATIO - footerViewHeight));
                        if (footViewShownAreaRatio > 1) {
                            footViewShownAreaRatio = 1;
                        }

                        refreshAnimFootView.setCurrentProgress(footViewShownAreaRatio);
                        refreshAnimFootView.invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:

                // On release, a drag short of the threshold snaps back to done, and one past it
                // starts the work and notifies the listener. The two checks run in sequence, but
                // the first moves the state away from the value the second tests, so only one can
                // fire.
                if(isRefreshable) {
                    // pull down Refresh
                    if(refreshstate == PULL_TO_REFRESH) {
                        refreshstate = REFRESH_DONE;
                        changeHeaderByState(refreshstate);
                    }
                    if(refreshstate == RELEASE_TO_REFRESH) {
                        // REFRESHING blocks new refresh drags and, because loading needs
                        // REFRESH_DONE, load drags too, until onRefreshComplete is called.
                        refreshstate = REFRESHING;
                        changeHeaderByState(refreshstate);
                        if (null != mOnRefreshListener) {
                            mOnRefreshListener.onRefresh();
                        }
                    }
                }
                // pull up Load
                if(isLoadable) {
                    // Same handling for the footer. LOADING blocks further drags until
                    // onLoadMoreComplete, since a refresh needs loadstate to be LOAD_DONE.
                    if(loadstate == PULL_TO_LOAD) {
                        loadstate = LOAD_DONE;
                        changeFooterByState(loadstate);
                    }
                    if(loadstate == RELEASE_TO_LOAD) {
                        loadstate = LOADING;
                        changeFooterByState(loadstate);
                        if (null != mOnLoadMoreListener) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                    }
                }
                break;

        }

        // The event always passes on to ExpandableListView, so normal scrolling and clicks keep
        // working alongside the gesture tracking.
        return super.onTouchEvent(event);
    }



    /**
     * Acts only on the two settled states. Done hides the header and stops the spinner. Refreshing
     * sets padding 0 to show the whole header and swaps the pull animation for the spinning image.
     * Pull and release states change nothing here, because onTouchEvent sets the padding itself.
     */
    private void changeHeaderByState(int state) {
        switch (state) {
            case REFRESH_DONE:
                headerView.setPadding(0, -1 * headerViewHeight, 0, 0);
                refreshAnimView.setVisibility(View.VISIBLE);
                AnimationUtils.stopAnimation(pb);
                pb.setVisibility(View.GONE);
                break;
            case REFRESHING:
                headerView.setPadding(0, 0, 0, 0);
                refreshAnimView.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                AnimationUtils.startAnimation(pb);
                break;
            default:
                break;
        }
    }
    /**
     * Also sets the footer label for the pull and release states, so the text tells the user
     * whether releasing will load.
     */
    private void changeFooterByState(int state) {
        switch (state) {
            case LOAD_DONE:
                footerView.setPadding(0, 0, 0, -1 * footerViewHeight);
                refreshAnimFootView.setVisibility(View.VISIBLE);
                pbfoot.setVisibility(View.GONE);
                tv_load.setText(R.string.text_pull_up_load_more);
                AnimationUtils.stopAnimation(pbfoot);
                break;
            case PULL_TO_LOAD:
                tv_load.setText(R.string.text_pull_up_load_more);
                break;
            case RELEASE_TO_LOAD:
                tv_load.setText(R.string.text_disentangle_load_more);
                break;
            case LOADING:
                tv_load.setText(R.string.loading);
                footerView.setPadding(0, 0, 0, 0);
                refreshAnimFootView.setVisibility(View.GONE);
                pbfoot.setVisibility(View.VISIBLE);
                AnimationUtils.startAnimation(pbfoot);
                break;
            default:
                break;
        }
    }

    // set a listener for pull-down refresh
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        mOnRefreshListener = refreshListener;
    }
    // callback interface for pull-down refresh
    public interface OnRefreshListener {
        public void onRefresh();
    }

    @Override
    public void setEmptyView(final View view){
        super.setEmptyView(view);
        if(view==null) return;
        // Touches on the empty view are fed into this list's onTouchEvent, so a pull there runs
        // the same refresh gesture. The list is made visible first so its header can show.
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(MainExpandableListView.this.getVisibility() != View.VISIBLE) {
                    MainExpandableListView.this.setVisibility(View.VISIBLE);
                }
                MainExpandableListView.this.onTouchEvent(event);
                // Returning false leaves the event unconsumed, so the empty view's own touch
                // handling still runs.
                return false;
            }
        });

    }

    /**
     * Must be called after onRefresh has finished. Until then refreshstate stays REFRESHING and
     * neither gesture can start.
     */
    public void onRefreshComplete() {
        refreshstate = REFRESH_DONE;
        changeHeaderByState(refreshstate);
    }

    // Set pull-up load listener
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }
    // Pull-up load callback interface
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }
    // Pull the call after the load is complete
    public void onLoadMoreComplete() {
        // Returns the footer to hidden and LOAD_DONE, which unblocks both gestures after
        // onLoadMore.
        loadstate = LOAD_DONE;
        changeFooterByState(loadstate);
    }

    /**
     * Start the pull-down refresh feature
     */
    public void setIsRefreshable(boolean isRefreshable) {
        // Read on each move and on release. Turning it off during a drag stops the header updates
        // and skips the release handling.
        this.isRefreshable = isRefreshable;
    }
    /**
     * Start pull up loading
     */
    public void setIsLoadable(boolean isLoadable) {
        // Off by default after init, so the footer gesture stays inactive until this is called
        // with true.
        this.isLoadable = isLoadable;
    }
    // ///////////////////////////////TOOLS

    private void measureView(View child) {
        // Falls back to match-parent width and wrap-content height when the view has no layout
        // params.
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The parent spec passed here is 0, unspecified with no size, so only the measured height
        // is relied on.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed positive height is measured exactly. Wrap or match heights are measured
        // unspecified, so the content decides.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

}
