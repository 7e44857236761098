/*
 * A FrameLayout drawn on a white rectangle with a 3 dp elevation for its shadow.
 */
package uilib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import uilib.utils.DipPxUtils;

/**
 * A container drawn on a white card with a soft shadow around it.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        // A radius of 0 dp converts to 0 px, so the corners stay square.
        card.setCornerRadius(DipPxUtils.dip2px(context, 0));
        setBackground(card);
        // The elevation shadow follows the background's outline, here the plain rectangle.
        setElevation(DipPxUtils.dip2px(context, 3));
    }
}
