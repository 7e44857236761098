package uilib.utils;

import android.view.View;

/**
 * ViewUtil plus the measuring and placing helpers the pop-ups use.
 */
public class ViewUtils extends ViewUtil {

    /**
     * A point in window coordinates.
     */
    public static class Location {
        public int x;
        public int y;
    }

    /**
     * Measures a view that may not be attached yet, so getMeasuredWidth/Height give its natural size.
     */
    public static void calcViewSize(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /**
     * The top-left corner of the view in its window.
     */
    public static Location getLocationInWindow(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        Location location = new Location();
        location.x = xy[0];
        location.y = xy[1];
        return location;
    }
}
