/*
 * Spins a view about its center, one full turn every 800 ms at constant speed, repeating until
 * stopAnimation clears it.
 */
package uilib.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Spins a loading indicator.
 */
public class AnimationUtils {

    public static void startAnimation(View view) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        // Linear timing keeps the speed even, with no slowdown where one turn meets the next.
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    public static void stopAnimation(View view) {
        view.clearAnimation();
    }
}
