/*
 * Shows one image at a time and moves between images with a slide animation. The shared state is
 * mImageDrawableIndex. help_imageView1 always shows the image at that index. help_imageView2
 * briefly holds a copy of the outgoing image so that copy can slide away. A dot indicator, sized
 * to the number of images, is added at the bottom of the root layout. Touches on the main image go
 * to a GestureDetector driven by FlingGestureDetector. Its onFling changes the index, swaps the
 * image and starts the animations.
 */
package cn.ralrobex.mooc.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralrobex.core.utils.ScreenUtil;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.util.StyleUtil;
import cn.ralrobex.mooc.view.PageControlView;

/**
 * These are help pages that are swiped through. A left swipe goes forward and closes the page on
 * the last image; a right swipe goes back. The images come in the intent's IMAGES_KEY extra, which
 * must hold at least one image, because index 0 is shown in onCreate.
 */
public class HelpActivity extends BaseActivity {

    /**
     * Drawable resource IDs, in display order, as passed in the intent.
     */
    private int[] mImageDrawables;
    /**
     * Kept in the range 0 to length-1. onFling changes it only after checking the bound in the
     * direction of travel.
     */
    private int mImageDrawableIndex;

    private GestureDetector mGestureDetector;
    private View.OnTouchListener mGestureListener;
    private RelativeLayout mRootLayout;
    private ImageView mImageView;
    /**
     * Overlay used only during a transition. It is made visible with the old image and hidden
     * again when its slide-out ends.
     */
    private ImageView mSnapImaveView;
    private PageControlView mPageControlView;

    public static final String IMAGES_KEY = "images_key";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        mImageDrawables = getIntent().getIntArrayExtra(IMAGES_KEY);

        mImageDrawableIndex = 0;
        mRootLayout = (RelativeLayout) findViewById(R.id.help_rootview);
        mImageView = (ImageView) findViewById(R.id.help_imageView1);
        mImageView.setImageResource(mImageDrawables[mImageDrawableIndex]);
        mGestureDetector = new GestureDetector(new FlingGestureDetector());
        // The detector's answer is inverted. On ACTION_DOWN the detector reports false, because
        // onDown is not overridden, so the listener consumes the event and the image keeps getting
        // the rest of the gesture. A tap-up, which onSingleTapUp reports as handled, is passed on
        // to the view.
        mGestureListener = (v, event) -> {
            return !mGestureDetector.onTouchEvent(event);
        };
        mImageView.setOnTouchListener(mGestureListener);
        mSnapImaveView = (ImageView) findViewById(R.id.help_imageView2);

        mPageControlView = new PageControlView(this);
        // A full-width strip 10dp high for the page dots.
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 10));
        lp.setMargins(StyleUtil.getLearnPageMargin(),
                StyleUtil.getLearnPageSpacing(),
                StyleUtil.getLearnPageMargin(),
                ScreenUtil.dip2px(this, 6));
        // Any non-zero value turns the rule on, so the strip is pinned to the bottom of the root
        // layout.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        mPageControlView.setLayoutParams(lp);
        // One dot per image.
        mPageControlView.setTotalPage(mImageDrawables.length);
        mPageControlView.setSpacing(ScreenUtil.dip2px(this, 6));
        mPageControlView.setHighlightColor(Color.WHITE);

        mRootLayout.addView(mPageControlView);
    }

    class FlingGestureDetector extends GestureDetector.SimpleOnGestureListener {

        /**
         * Reports taps as handled, which the touch listener turns into letting the view handle the
         * tap.
         */
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            try {
                // Rejects mostly vertical gestures. For example, a fling from y=400 to y=700
                // drifts 300 px, which is more than 250, so nothing changes.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;
                // A left swipe needs the start x to exceed the end x by more than 120 px and a
                // horizontal speed above 200 px/s. For example, x 500 → 300 at 800 px/s qualifies.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                    /// 向左滑动，显示下一张，最后一张时关闭页面
                    if (mImageDrawableIndex < (mImageDrawables.length - 1)) {

                        /// 用当前图像作动画的初始画面
                        mSnapImaveView.setImageResource(
                                mImageDrawables[mImageDrawableIndex]);
                        // The overlay now shows the current image, so it can slide out while the
                        // main view changes underneath.
                        mSnapImaveView.setVisibility(View.VISIBLE);

                        /// 显示新的图像
                        mImageDrawableIndex++;
                        // The main view already shows the next image before either animation
                        // starts.
                        mImageView.setImageResource(
                                mImageDrawables[mImageDrawableIndex]);

                        /// 旧图滑出
                        Animation fadeinAnimation =
                                AnimationUtils.loadAnimation(
                                        HelpActivity.this, R.anim.slide_left_out);
                        // Both directions use 500 ms, so the outgoing and incoming slides stay in
                        // step.
                        fadeinAnimation.setDuration(500);
                        fadeinAnimation.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationEnd(Animation animation) {
                                // Hides the overlay once it has slid off, so it doesn't cover the
                                // main image.
                                mSnapImaveView.setVisibility(View.INVISIBLE);
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationStart(Animation animation) {
                            }
                        });
                        mSnapImaveView.startAnimation(fadeinAnimation);

                        /// 新图滑入
                        Animation fadeoutAnimation =
                                AnimationUtils.loadAnimation(
                                        HelpActivity.this, R.anim.slide_left_in);
                        fadeoutAnimation.setDuration(500);
                        fadeoutAnimation.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationEnd(Animation animation) {
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationStart(Animation animation) {
                            }
                        });
                        // Only the left swipe animates the incoming image as well.
                        mImageView.startAnimation(fadeoutAnimation);
                    } else {
                        // A left swipe on the last image closes the screen instead of moving on.
                        finish();
                    }
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY
                        && mImageDrawableIndex > 0) {

                    /// 向右滑动，显示上一张
                    /// 用当前图像作动画的初始画面
                    mSnapImaveView.setImageResource(
                            mImageDrawables[mImageDrawableIndex]);
                    // The right swipe needs index > 0, so a right swipe on the first image does
                    // nothing.
                    mSnapImaveView.setVisibility(View.VISIBLE);

                    /// 显示新的图像
                    mImageDrawableIndex--;
                    mImageView.setImageResource(
                            mImageDrawables[mImageDrawableIndex]);

                    /// 旧图滑出
                    Animation fadeinAnimation =
                            AnimationUtils.loadAnimation(
                                    HelpActivity.this, R.anim.slide_right_out);
                    fadeinAnimation.setDuration(500);
                    fadeinAnimation.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationEnd(Animation animation) {
                            mSnapImaveView.setVisibility(View.INVISIBLE);
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }

                        public void onAnimationStart(Animation animation) {
                        }
                    });
                    // On a right swipe only the outgoing overlay slides, and the earlier image is
                    // already shown beneath it.
                    mSnapImaveView.startAnimation(fadeinAnimation);

                }
            } catch (Exception e) {
                // Any error while handling the fling is printed and swallowed, and the method
                // still returns false.
                e.printStackTrace();
            }

            // Every path returns false, so the fling is never reported as consumed.
            return false;
        }
    }

    /**
     * Thresholds in raw pixels; SWIPE_THRESHOLD_VELOCITY is in pixels per second, as MotionEvent
     * and onFling report them.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

}
