/*
 * A SwipeRefreshLayout that turns off its pull-to-refresh while a chosen ViewGroup is scrolled
 * down. Its own onTouchEvent disables refreshing once that group's scrollY is above 1, and a touch
 * listener set in setViewGroup enables it again when the group is back at 1 or less.
 */
package cn.ralrobex.mooc.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新Layout<br>
 * 在自定义SwipeLayout时让其实现SwipeRefreshLayout.OnRefreshListener，<br>
 * 在初始化的时调用SwipeLayout的setViewGroup把需要包含的父类传进来即可
 */
public class SwipeLayout extends SwipeRefreshLayout{

    /**
     * Stays null until setViewGroup is called. While null, touch handling is just
     * SwipeRefreshLayout's.
     */
    ViewGroup viewGroup;

    public SwipeLayout(Context context, android.util.AttributeSet attrs){
        super(context,attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the group is scrolled past 1px, refresh is disabled before the event passes on, so
        // a downward drag cannot start a refresh mid-content.
        if (viewGroup != null && viewGroup.getScrollY() > 1) {
            setEnabled(false);
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    /**
     * 设置不可下拉的ViewGroup
     * @param viewGroup 需要设置的ViewGroup
     */
    public void setViewGroup(ViewGroup viewGroup) {
        // viewGroup must not be null, because a touch listener is set on it straight away. Any
        // listener it already had is replaced.
        this.viewGroup = viewGroup;
        viewGroup.setOnTouchListener((v, event) -> {
            // Returning false leaves each touch unconsumed, so the group still scrolls while this
            // re-enables refresh near the top.
            if (this.viewGroup.getScrollY() <= 1) {
                setEnabled(true);
            }
            return false;
        });
    }
}
