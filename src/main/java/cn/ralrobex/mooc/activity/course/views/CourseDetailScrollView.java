/*
 * A plain ScrollView subclass that adds no behaviour of its own; its three constructors only
 * forward to the matching ScrollView ones.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CourseDetailScrollView extends ScrollView {
    public CourseDetailScrollView(Context context) {
        super(context);
    }

    public CourseDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseDetailScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
