/*
 * Static helpers for Views with no state of their own: focus, visibility, scrolling a list,
 * inflating layouts, the soft keyboard, and a matrix that maps camera coordinates onto a view.
 * Each helper gets the system services it needs from the Context or View passed in.
 */
package uilib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

/**
 * View的工具类
 */
public class ViewUtil {

    /**
     * 设置View的焦点
     *
     * @param view       所要设置焦点的 View
     * @param hasFocuses 是否获取焦点，true:有焦点，false:没有焦点
     */
    public static void setViewFocus(View view, boolean hasFocuses) {

        // Both flags are set so that focus also works in touch mode; passing false makes the view
        // unfocusable but does not clear focus it already has.
        view.setFocusable(hasFocuses);
        view.setFocusableInTouchMode(hasFocuses);

        if (hasFocuses) {
            view.requestFocus();
        }
    }

    /**
     * 设置View的显示状态
     *
     * @param view    所要设置显示状态的 View
     * @param visible 是否显示，View.VISIBLE：显示，View.GONE：消失
     */
    public static void setViewDisplay(View view, int visible) {
        view.setVisibility(visible);
    }

    /**
     * 设置 ListView 的滚动条位置到最底部
     */
    public static void setListViewSelectionBottom(ListView lv) {
        // Selects the last row, at index count − 1.
        lv.setSelection(lv.getCount() - 1);
    }

    /**
     * View 的装配
     */
    public static View inflate(Context context, ViewGroup root, int resource) {
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root, the layout is attached and the root itself is returned; with null, the new
        // view is returned detached.
        return root != null ? li.inflate(resource, root) : li.inflate(resource,
                null);
    }

    /**
     * 隐藏系统键盘
     */
    public static void hideKeyBoard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity with a focused view; otherwise the resulting exception
        // is swallowed and the keyboard stays as it is.
        if (inputMethodManager.isActive() && context != null) {
            try {
                inputMethodManager.hideSoftInputFromWindow(((Activity) context)
                        .getWindow().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 隐藏系统键盘
     */
    public static void hideKeyBoard(View view) {
        // Uses the given view's window token, so any view attached to the keyboard's window will
        // do.
        if (((InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).isActive()) {
            ((InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示系统键盘
     */
    public static void showKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 强制显示键盘
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 获取 LayoutInflater
     *
     * @return android.view.LayoutInflater
     */
    public static LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 构造把相机坐标（-1000~1000）映射到 View 坐标的矩阵
     * 说明:matrix前摄像头镜像 屏幕旋转角度 view的height width
     */
    public static void prepareMatrix(Matrix matrix, boolean mirror, int displayOrientation,
                                     int viewWidth, int viewHeight) {
        // Need mirror for front camera.
        matrix.setScale(mirror ? -1 : 1, 1);
        // Rotate with the display orientation.
        matrix.postRotate(displayOrientation);
        // Camera driver coordinates range from -1000 to 1000.
        int focusesW = 2000;
        int focusesH = 2000;
        // The 2000-unit camera range is scaled to the view, then the origin moves to the centre.
        // With a 1000×2000 view, no mirror and 0°, camera (1000,1000) becomes (500,1000) and then
        // (1000,2000), the bottom-right corner; (-1000,-1000) becomes (0,0).
        matrix.postScale(viewWidth / (float) focusesW, viewHeight / (float) focusesH);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }

}
