/*
 * One tile built in code: a vertical, centred LinearLayout holds a square icon with a title under
 * it. setType fills both from a ClassItemType, which pairs a string resource id and a drawable
 * resource id with a tag string.
 */
package cn.ralrobex.mooc.view.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tile of a course's app grid: an icon above its title.
 */
public class MyFragmentClassItemView extends LinearLayout {

    /**
     * What a tile shows, and the tag its tap is told apart by.
     */
    public static class ClassItemType {
        /**
         * A string resource id, passed to TextView.setText(int).
         */
        private final int title;
        /**
         * A drawable resource id, passed to ImageView.setImageResource.
         */
        private final int img;
        private final String tag;

        public ClassItemType(int title, int img, String tag) {
            this.title = title;
            this.img = img;
            this.tag = tag;
        }

        public int getTitle() {
            return title;
        }

        public int getImg() {
            return img;
        }

        public String getTag() {
            return tag;
        }
    }

    private final ImageView imageView;
    private final TextView titleView;

    public MyFragmentClassItemView(Context context) {
        this(context, null);
    }

    public MyFragmentClassItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The sizes below are in dp, turned into pixels by the screen density and truncated by the
        // int cast. At density 2.0 the padding is 20 px above and below, the icon is 80 x 80 px
        // and the title sits 12 px under it. At 1.5 the icon is exactly 60 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        setPadding(0, pad, 0, pad);
        imageView = new ImageView(context);
        int size = (int) (40 * density);
        addView(imageView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (6 * density);
        addView(titleView, lp);
    }

    /**
     * type must not be null. Its tag is not read here, so callers keep it for telling taps apart.
     */
    public void setType(ClassItemType type) {
        imageView.setImageResource(type.getImg());
        titleView.setText(type.getTitle());
    }
}
