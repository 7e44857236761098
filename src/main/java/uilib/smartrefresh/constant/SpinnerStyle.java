/*
 * Five placement modes for the spinner view: moved, stretched, pinned behind or in front, or
 * layout-high.
 */
package uilib.smartrefresh.constant;

public enum SpinnerStyle {
    /**
     * 平移
     */
    Translate,

    /**
     * 拉伸
     */
    Scale,

    /**
     * 固定在后面
     */
    FixedBehind,

    /**
     * 固定在前面
     */
    FixedFront,

    /**
     * 和布局一样高
     */
    MatchLayout,
}
