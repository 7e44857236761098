/*
 * Gives view helpers for layout inflation, a camera-to-view coordinate matrix, and a modal
 * drop-down of coursewares under an anchor view that reports the picked row through
 * SelectIndexCallback.
 */
package cn.ralrobex.mooc.util;

import android.content.Context;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;

import cn.ralrobex.mooc.adapter.SpinnerListAdapter;
import cn.ralrobex.mooc.entity.Courseware;

import java.util.List;

public class ViewUtil {
    /**
     * With a parent, LayoutInflater attaches the layout to it and returns the parent, not the new
     * view; without one it returns the new root detached, with no layout params from a parent.
     */
    public static View inflate(Context context, ViewGroup parent, int resource) {
        return parent != null ?
                LayoutInflater.from(context).inflate(resource, parent)
                : LayoutInflater.from(context).inflate(resource, null, false);
    }

    public static LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each post call appends a step, so points are mirrored, rotated, scaled from the 2000-unit
     * span to the target size, then shifted to the center. For 1080 by 1920 with no mirror or
     * rotation, (-1000, -1000) becomes (-540, -960) after scaling and (0, 0) after the shift.
     */
    public static void prepareMatrix(Matrix matrix, boolean mirror, int orientation, int targetWidth, int targetHeight) {
        // Mirror horizontally when requested.
        matrix.setScale(mirror ? -1 : 1, 1);


        matrix.postRotate(orientation);
        // Camera driver coordinates range from (-1000, -1000) to (1000, 1000).
        // UI coordinates range from (0, 0) to (width, height).
        matrix.postScale(targetWidth / 2000f, targetHeight / 2000f);
        matrix.postTranslate(targetWidth / 2f, targetHeight / 2f);
    }

    public static void showCourseListWindow(Context context,
                                            View anchorView,
                                            List<Courseware> list,
                                            SelectIndexCallback liveCallback) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        // Width is read at call time, so an anchor not yet laid out gives width 0.
        listPopupWindow.setWidth(anchorView.getWidth());
        listPopupWindow.setAdapter(new SpinnerListAdapter(context, list));
        listPopupWindow.setModal(true);
        listPopupWindow.setAnchorView(anchorView);
        // The popup is dismissed before the callback runs with the clicked row position.
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            listPopupWindow.dismiss();
            liveCallback.select(position);
        });
        listPopupWindow.show();
    }

    /**
     * Receives the zero-based row position picked in showCourseListWindow.
     */
    public interface SelectIndexCallback {
        void select(int index);
    }
}
