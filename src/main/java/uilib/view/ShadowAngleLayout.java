/*
 * A FrameLayout drawn on a white rounded rectangle with an 8 dp radius and lifted by a 3 dp
 * elevation, whose shadow can be switched off later.
 */
package uilib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import uilib.utils.DipPxUtils;

/**
 * A container drawn on a white card with rounded corners and a soft shadow.
 */
public class ShadowAngleLayout extends FrameLayout {

    public ShadowAngleLayout(Context context) {
        this(context, null);
    }

    public ShadowAngleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowAngleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(DipPxUtils.dip2px(context, 8));
        setBackground(card);
        setElevation(DipPxUtils.dip2px(context, 3));
    }

    /**
     * Shows or hides the shadow.
     */
    public void setIsShadowed(boolean isShadowed) {
        // The 3 dp is converted again from the current context, matching the constructor's value;
        // 0 removes the shadow.
        setElevation(isShadowed ? DipPxUtils.dip2px(getContext(), 3) : 0);
    }
}
