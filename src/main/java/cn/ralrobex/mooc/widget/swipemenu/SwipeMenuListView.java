/*
 * Wraps the caller's adapter so every row is a RowLayout: the item view in front, and behind it a
 * strip of buttons built from a SwipeMenuCreator at the end edge. A horizontal drag past the touch
 * slop, on a row that has buttons, is taken over in onInterceptTouchEvent or else in onTouchEvent,
 * and slides the row's content. On release the row opens or closes depending on whether more than
 * half of the menu is showing. mOpenRow tracks the open row so that a touch on another row closes
 * it.
 */
package cn.ralrobex.mooc.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows slide left to reveal the buttons the {@link SwipeMenuCreator} made; tapping
 * one tells the {@link OnMenuItemClickListener}. One row is open at a time.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /**
         * @return true to keep the row open, false to close it
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Called once per new RowLayout, never per position, so a recycled row keeps the menu it was
     * built with.
     */
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Pixels a finger may move before a drag counts as a swipe.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    /**
     * Row under the current gesture's down event, or null over a header, footer or empty space. A
     * swipe only moves this row.
     */
    private RowLayout mTouchRow;
    /**
     * Row left open by the last swipe. It is closed when a later gesture starts on another row.
     */
    private RowLayout mOpenRow;
    /**
     * Content offset at the down event, so dragging an open row resumes from where it is: an open
     * row at -200 dragged right by 50 ends at -150.
     */
    private float mStartTranslation;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null passes through unchanged. Any other adapter is wrapped so its rows come back as
        // RowLayouts.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private RowLayout rowAt(float x, float y) {
        // pointToPosition gives an adapter position; subtracting the first visible position turns
        // it into a child index.
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        // Header and footer views are not RowLayouts, so touches on them never swipe.
        return child instanceof RowLayout ? (RowLayout) child : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
            mTouchRow = rowAt(ev.getX(), ev.getY());
            // Closing the old row on every down on a different row keeps at most one row open.
            if (mOpenRow != null && mOpenRow != mTouchRow) {
                mOpenRow.close();
                mOpenRow = null;
            }
            mStartTranslation = mTouchRow == null ? 0 : mTouchRow.getOffset();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            // Takes the gesture from the row, whose views would otherwise keep it.
            mSwiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                // This is reached when no child took the gesture. A swipe found here sends the
                // ListView a copy of the event as a cancel, so its press, scroll and click
                // handling stops.
                if (!mSwiping && isHorizontalSwipe(ev)) {
                    mSwiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Offset is measured from the down point, and setOffset clamps it to the
                    // menu's width.
                    mTouchRow.setOffset(mStartTranslation + dx);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // The row opens once more than half of the menu is uncovered: with a 240 px
                    // menu, an offset of -130 opens and -100 closes.
                    if (-mTouchRow.getOffset() > mTouchRow.getMenuWidth() / 2f) {
                        mTouchRow.open();
                        mOpenRow = mTouchRow;
                    } else {
                        mTouchRow.close();
                        mOpenRow = null;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // Example with slop 16: dx 30 and dy 10 is a swipe, while dx 30 and dy 40 is a scroll.
        // Rows with no buttons never swipe.
        return mTouchRow != null && mTouchRow.hasMenu()
                && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    /**
     * Passes each call to the wrapped adapter and wraps its views in RowLayouts. The observer
     * relays the inner adapter's change notices so the ListView refreshes when it notifies.
     */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            // View types come straight from the inner adapter, so a recycled row's content is of
            // the type that adapter expects for its convertView.
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row;
            if (convertView instanceof RowLayout) {
                row = (RowLayout) convertView;
                // A reused row is closed first so it does not show as open at its new position.
                // Its old content is offered back to the inner adapter for reuse.
                row.close();
                row.setContent(mAdapter.getView(position, row.getContent(), parent));
            } else {
                // A new row gets a fresh menu filled by the creator. With no creator the menu
                // stays empty and the row cannot swipe.
                SwipeMenu menu = new SwipeMenu(getContext());
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new RowLayout(getContext(), menu);
                row.setContent(mAdapter.getView(position, null, parent));
            }
            // Saved for the button click handler, which reads it at click time.
            row.position = position;
            return row;
        }
    }

    /**
     * A FrameLayout that holds the button strip at the end edge and the item content added after
     * it. The content therefore draws on top and covers the strip until its translationX moves it
     * left.
     */
    private class RowLayout extends FrameLayout {
        private final SwipeMenu menu;
        private final LinearLayout menuView;
        private View content;
        int position;

        RowLayout(Context context, SwipeMenu menu) {
            super(context);
            this.menu = menu;
            setLayoutParams(new AbsListViewParams());
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                LinearLayout button = new LinearLayout(context);
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.getBackground());
                if (item.getIcon() != null) {
                    ImageView icon = new ImageView(context);
                    icon.setImageDrawable(item.getIcon());
                    button.addView(icon);
                }
                if (item.getTitle() != null) {
                    TextView title = new TextView(context);
                    title.setText(item.getTitle());
                    title.setTextColor(0xFFFFFFFF);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    button.addView(title);
                }
                final int index = i;
                // A missing listener counts as false, so the row closes after the tap and mOpenRow
                // is cleared if it pointed to this row.
                button.setOnClickListener(v -> {
                    boolean keepOpen = mOnMenuItemClickListener != null
                            && mOnMenuItemClickListener.onMenuItemClick(position, this.menu, index);
                    if (!keepOpen) {
                        close();
                        if (mOpenRow == this) {
                            mOpenRow = null;
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            }
            // Hidden while the row is closed, so a tap on the row never reaches a button behind it.
            menuView.setVisibility(INVISIBLE);
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }

        boolean hasMenu() {
            return !menu.getMenuItems().isEmpty();
        }

        View getContent() {
            return content;
        }

        void setContent(View view) {
            // Swaps only when the inner adapter returns a different view; a reused view stays
            // attached.
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        int getMenuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        float getOffset() {
            return content == null ? 0 : content.getTranslationX();
        }

        void setOffset(float offset) {
            if (content != null) {
                // Keeps the content between fully closed and fully open: with a 240 px menu, -300
                // becomes -240 and 20 becomes 0.
                float x = Math.max(-getMenuWidth(), Math.min(0, offset));
                content.setTranslationX(x);
                menuView.setVisibility(x < 0 ? VISIBLE : INVISIBLE);
            }
        }

        void open() {
            if (content != null) {
                menuView.setVisibility(VISIBLE);
                content.animate().translationX(-getMenuWidth()).setDuration(150).start();
            }
        }

        void close() {
            if (content != null) {
                // Cancelling first stops an open animation from finishing after the close has
                // begun. The strip is hidden only when the slide back ends.
                content.animate().cancel();
                content.animate().translationX(0).setDuration(150)
                        .withEndAction(() -> menuView.setVisibility(INVISIBLE)).start();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The row is as tall as its content, and the strip is forced to that height and to the
            // menu's total width, so the buttons fill the row's height.
            if (content != null) {
                measureChild(content, widthMeasureSpec, heightMeasureSpec);
                int height = content.getMeasuredHeight();
                menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * ListView needs its children to carry AbsListView.LayoutParams; these give full width and
     * wrapped height.
     */
    private static class AbsListViewParams extends android.widget.AbsListView.LayoutParams {
        AbsListViewParams() {
            super(MATCH_PARENT, WRAP_CONTENT);
        }
    }
}
