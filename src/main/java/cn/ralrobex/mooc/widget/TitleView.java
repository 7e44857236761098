/*
 * A title bar built entirely in code. A RelativeLayout holds the left button, a centred title and
 * a right-hand row with, in order, a middle image, a middle text, a right text and a right image.
 * Every button starts hidden and is shown by its setter. Taps go to an OnTitleClickListener until
 * a screen replaces a button's click listener through showBackButton, setRightButtonClickListener
 * or setMiddleButtonClickListener. getRightButton and getMiddleButton return whichever view of a
 * pair is showing.
 */
package cn.ralrobex.mooc.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;

/**
 * The title bar of a screen: a back button on the left, the title in the middle, and on the right
 * a text or image button with an optional image button beside it.
 */
public class TitleView extends RelativeLayout {

    /**
     * Told of taps on the bar's buttons.
     */
    public interface OnTitleClickListener {
        /**
         * Called for the left button only until showBackButton replaces the listener set in the
         * constructor.
         */
        void onLeftButtonClick(View v);

        /**
         * Fired by both middle views, the image and the text.
         */
        void onMiddleButtonClick(View v);

        /**
         * Fired by both right views, the text and the image.
         */
        void onRightButtonClick(View v);
    }

    private final TextView mLeftButton;
    private final TextView mTitleText;
    private final LinearLayout mRightLayout;
    private final ImageView mMiddleButton;
    private final TextView mMiddleTextView;
    private final TextView mRightTextView;
    private final ImageView mRightImageView;
    /**
     * May stay null. Each click lambda reads it at tap time, so it can be set before or after the
     * buttons are shown.
     */
    private OnTitleClickListener mOnTitleClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Paddings and sizes here are in dp; dp() rounds them to the nearest pixel.
        int pad = dp(12);
        // A background given in XML is applied by the super constructor and kept; white is used
        // only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        setMinimumHeight(dp(48));

        mLeftButton = new TextView(context);
        // A TextView is used so the same button can show this glyph, an image through
        // setLeftButtonImage, or a word through setLeftButtonText.
        mLeftButton.setText("\u2039");
        mLeftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mLeftButton.setTextColor(0xFF333333);
        mLeftButton.setGravity(Gravity.CENTER);
        mLeftButton.setPadding(pad, 0, pad, 0);
        // Hidden until a listener, a back button or a left text is set.
        mLeftButton.setVisibility(GONE);
        // The bar's own height: a match_parent child would stretch a wrap_content bar to the whole screen.
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(mLeftButton, leftLp);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleText.setTextColor(0xFF333333);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        // The title is capped at three fifths of the screen width. On a 1080 px wide screen, a
        // long title is cut with an ellipsis at 648 px.
        mTitleText.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 5);
        mTitleText.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than in the space between the side buttons.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(mTitleText, titleLp);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        // A fixed 48 dp height, for the same reason as the left button; the row's MATCH_PARENT
        // children fill that height.
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(mRightLayout, rightLp);

        mMiddleButton = new ImageView(context);
        mMiddleButton.setPadding(pad / 2, 0, pad / 2, 0);
        mMiddleButton.setVisibility(GONE);
        // 44 dp wide and as tall as the row.
        mRightLayout.addView(mMiddleButton, new LinearLayout.LayoutParams(dp(44), LinearLayout.LayoutParams.MATCH_PARENT));

        mMiddleTextView = new TextView(context);
        mMiddleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMiddleTextView.setTextColor(0xFF333333);
        mMiddleTextView.setGravity(Gravity.CENTER);
        mMiddleTextView.setPadding(pad / 2, 0, pad / 2, 0);
        mMiddleTextView.setVisibility(GONE);
        mRightLayout.addView(mMiddleTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        mRightTextView = new TextView(context);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTextView.setTextColor(0xFF333333);
        mRightTextView.setGravity(Gravity.CENTER);
        mRightTextView.setPadding(pad, 0, pad, 0);
        mRightTextView.setVisibility(GONE);
        mRightLayout.addView(mRightTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Screens also set the right word through getRightTextView(): it shows while it has one.
        mRightTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRightTextView.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRightImageView = new ImageView(context);
        mRightImageView.setPadding(pad / 2, 0, pad, 0);
        mRightImageView.setVisibility(GONE);
        // 48 dp wide; the larger right padding keeps the icon off the bar's edge.
        mRightLayout.addView(mRightImageView, new LinearLayout.LayoutParams(dp(48), LinearLayout.LayoutParams.MATCH_PARENT));

        // Each tap reads mOnTitleClickListener as it is then, so a listener set later still gets
        // the tap.
        mLeftButton.setOnClickListener(v -> {
            if (mOnTitleClickListener != null) {
                mOnTitleClickListener.onLeftButtonClick(v);
            }
        });
        // One listener is shared by the middle image and text, so both report a middle tap.
        OnClickListener middle = v -> {
            if (mOnTitleClickListener != null) {
                mOnTitleClickListener.onMiddleButtonClick(v);
            }
        };
        mMiddleButton.setOnClickListener(middle);
        mMiddleTextView.setOnClickListener(middle);
        // Shared by the right text and image in the same way.
        OnClickListener right = v -> {
            if (mOnTitleClickListener != null) {
                mOnTitleClickListener.onRightButtonClick(v);
            }
        };
        mRightTextView.setOnClickListener(right);
        mRightImageView.setOnClickListener(right);
        // Ids by which the image buttons are found (they show no word).
        mMiddleButton.setId(R.id.title_middle_image);
        mRightImageView.setId(R.id.title_right_image);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12 dp at density 1.5 is 18.0 + 0.5, cast to 18, and 13 dp
        // is 19.5 + 0.5, cast to 20.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
        // Setting a listener also shows the left button.
        mLeftButton.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setTitle(int resId) {
        mTitleText.setText(resId);
    }

    public TextView getTitleText() {
        return mTitleText;
    }

    /**
     * Shows the back button; a tap finishes the screen.
     */
    public void showBackButton() {
        // This replaces the left button's click listener from the constructor, so
        // onLeftButtonClick is no longer called for it.
        showBackButton(v -> {
            // Walks the ContextWrapper chain, since a view's context may wrap the Activity. If
            // none is found, the tap does nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    public void showBackButton(OnClickListener listener) {
        mLeftButton.setVisibility(VISIBLE);
        mLeftButton.setOnClickListener(listener);
    }

    /**
     * Shows an image in place of the back arrow.
     */
    public void setLeftButtonImage(int resId) {
        // The text is cleared so only the drawable shows, as the start compound drawable of the
        // same TextView. Visibility is left as it was.
        mLeftButton.setText("");
        mLeftButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftButtonImageGone() {
        mLeftButton.setVisibility(GONE);
    }

    /**
     * Shows a text as the left button, in place of the back arrow.
     *
     * @param colorId    the text colour resource, or -1 to keep it
     * @param textSizeSp the text size, or -1 to keep it
     * @param paddingDp  the side padding, or -1 to keep it
     */
    public void setLeftButtonText(int resId, int colorId, int textSizeSp, int paddingDp) {
        mLeftButton.setText(resId);
        // A size of 0 or less gives 15 sp.
        mLeftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp > 0 ? textSizeSp : 15);
        if (colorId != -1) {
            // Resources.getColor takes a colour resource id, not a colour value.
            mLeftButton.setTextColor(getResources().getColor(colorId));
        }
        // A padding of 0 is applied; only negative values leave the current padding.
        if (paddingDp >= 0) {
            mLeftButton.setPadding(dp(paddingDp), 0, dp(paddingDp), 0);
        }
        mLeftButton.setVisibility(VISIBLE);
    }

    public View getmLeftButton() {
        return mLeftButton;
    }

    public void setRightButtonText(String text) {
        mRightTextView.setText(text);
        // Empty or null text hides the button.
        mRightTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightButtonText(int resId) {
        setRightButtonText(getResources().getString(resId));
    }

    public void setRightButtonText(int resId, int colorId) {
        setRightButtonText(getResources().getString(resId), colorId, -1, -1);
    }

    public void setRightButtonText(int resId, int colorId, int textSizeSp, int paddingDp) {
        setRightButtonText(getResources().getString(resId), colorId, textSizeSp, paddingDp);
    }

    /**
     * @param colorId    the text colour resource
     * @param textSizeSp the text size, or -1 to keep it
     * @param paddingDp  the side padding, or -1 to keep it
     */
    public void setRightButtonText(String text, int colorId, int textSizeSp, int paddingDp) {
        setRightButtonText(text);
        // colorId has no keep value here: it is always resolved as a resource id.
        mRightTextView.setTextColor(getResources().getColor(colorId));
        if (textSizeSp > 0) {
            mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
        if (paddingDp >= 0) {
            mRightTextView.setPadding(dp(paddingDp), 0, dp(paddingDp), 0);
        }
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    /**
     * Shows an image as the right button; 0 hides it.
     */
    public void setRightButtonImage(int resId) {
        // 0 means no image: the button is hidden instead of loading a resource.
        if (resId == 0) {
            mRightImageView.setVisibility(GONE);
        } else {
            mRightImageView.setImageResource(resId);
            mRightImageView.setVisibility(VISIBLE);
        }
    }

    public void hideRightImage() {
        mRightImageView.setVisibility(GONE);
    }

    /**
     * The right button that shows: the text when it has any, else the image.
     */
    public View getRightButton() {
        // When the text is hidden, the image view is returned whether it shows or not.
        return mRightTextView.getVisibility() == VISIBLE ? mRightTextView : mRightImageView;
    }

    public void setRightButtonClickListener(OnClickListener listener) {
        // This replaces the click listeners set in the constructor on both views, so
        // onRightButtonClick no longer fires for them.
        mRightTextView.setOnClickListener(listener);
        mRightImageView.setOnClickListener(listener);
    }

    public void setRightButtonClickable(boolean clickable) {
        mRightTextView.setClickable(clickable);
        mRightImageView.setClickable(clickable);
        // Disabled views ignore taps. Only the text is dimmed, to half opacity, while the image
        // keeps full alpha.
        mRightTextView.setEnabled(clickable);
        mRightImageView.setEnabled(clickable);
        mRightTextView.setAlpha(clickable ? 1f : 0.5f);
    }

    public void setMiddleButtonImage(int resId) {
        if (resId == 0) {
            mMiddleButton.setVisibility(GONE);
        } else {
            mMiddleButton.setImageResource(resId);
            mMiddleButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows a text as the middle button, in place of its image.
     *
     * @param textSizeSp the text size, or -1 to keep it
     * @param paddingDp  the side padding, or -1 to keep it
     */
    public void setMiddleButtonText(int resId, int colorId, int textSizeSp, int paddingDp) {
        mMiddleTextView.setText(resId);
        mMiddleTextView.setTextColor(getResources().getColor(colorId));
        if (textSizeSp > 0) {
            mMiddleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
        if (paddingDp >= 0) {
            mMiddleTextView.setPadding(dp(paddingDp), 0, dp(paddingDp), 0);
        }
        // The text takes the image's place. A later setMiddleButtonImage with a non-zero id shows
        // the image again but does not hide the text.
        mMiddleTextView.setVisibility(VISIBLE);
        mMiddleButton.setVisibility(GONE);
    }

    /**
     * The middle button that shows: the text when set, else the image.
     */
    public View getMiddleButton() {
        // When the text is hidden, the image view is returned whether it shows or not.
        return mMiddleTextView.getVisibility() == VISIBLE ? mMiddleTextView : mMiddleButton;
    }

    public void setMiddleButtonClickListener(OnClickListener listener) {
        // This replaces the click listeners set in the constructor, so onMiddleButtonClick no
        // longer fires for either view.
        mMiddleButton.setOnClickListener(listener);
        mMiddleTextView.setOnClickListener(listener);
    }

    private static Activity findActivity(Context context) {
        // Unwraps nested wrappers until an Activity turns up. A context that is not a
        // ContextWrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
