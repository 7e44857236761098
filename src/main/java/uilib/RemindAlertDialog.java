/*
 * Builds a rounded, white alert dialog entirely in code and configures it through chainable
 * setters. The constructor lays out title, content, a divider and a button row; title and content
 * stay hidden until given non-empty text, and the cancel button and its divider follow the single
 * rule in updateCancel, which every setter touching cancel state re-runs. The alert type only
 * picks the title colour. The window is made transparent and 80% of the screen wide so the rounded
 * background shows.
 */
package uilib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;

import uilib.utils.DipPxUtils;

/**
 * Reminder dialog: a title, a content text and a confirm button, with an optional cancel button.
 * The confirm button closes the dialog after its listener ran (the permission dialogs of DialogUtil
 * leave that to it); the cancel button closes it when no listener is set for it.
 */
public class RemindAlertDialog extends Dialog {

    /**
     * Called with the dialog itself so a handler can dismiss or change it.
     */
    public interface OnRemindClickListener {
        void onClick(RemindAlertDialog remindAlertDialog);
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmView;
    private final TextView cancelView;
    private final View buttonDivider;
    /**
     * Once set by setOnlyConfirm, nothing clears it, so the cancel button stays hidden for the
     * dialog's life.
     */
    private boolean onlyConfirm;
    /**
     * Starts true, so a cancel button appears as soon as it gets text or a listener, unless hidden
     * explicitly.
     */
    private boolean cancelShown = true;
    private OnRemindClickListener confirmClickListener;
    private OnRemindClickListener cancelClickListener;

    /** Kinds of alert, told apart by the colour of the title. */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    public RemindAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    /**
     * @param alertType one of NORMAL_TYPE, ERROR_TYPE, SUCCESS_TYPE, WARNING_TYPE
     */
    public RemindAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp converted to pixels, shared as the padding of title and content.
        int pad = DipPxUtils.dip2px(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DipPxUtils.dip2px(context, 8));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(0xFF666666);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(pad, pad, pad, pad);
        contentView.setVisibility(View.GONE);
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int btnHeight = DipPxUtils.dip2px(context, 48);
        cancelView = new TextView(context);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setTextSize(16);
        cancelView.setTextColor(0xFF999999);
        cancelView.setVisibility(View.GONE);
        // Cancel and confirm each take weight 1 with zero width, so they split the row equally;
        // when cancel is GONE, confirm takes the full width.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, btnHeight, 1));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(0xFFE5E5E5);
        buttonDivider.setVisibility(View.GONE);
        // A one-pixel vertical line between the buttons, shown and hidden together with cancel.
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, btnHeight));
        confirmView = new TextView(context);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setTextSize(16);
        confirmView.setTextColor(0xFF333333);
        // Confirm gets a default label from resources, unlike cancel, which starts empty.
        confirmView.setText(R.string.ok);
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, btnHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The confirm listener runs before dismiss, so it still sees the dialog open; dismiss
        // follows whether or not a listener is set.
        confirmView.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            }
            dismiss();
        });
        // A cancel listener replaces the default dismiss, so it must dismiss the dialog itself to
        // close it.
        cancelView.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        });

        // This only sets the title colour, overriding the colour set above.
        changeAlertType(alertType);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of the root drawable show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the display width in pixels, for example 1080 px gives 864 px;
            // height wraps the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public RemindAlertDialog setTitleText(String text) {
        titleView.setText(text);
        // Empty or null text hides the title instead of leaving an empty padded row.
        titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public RemindAlertDialog setTitleText(int resId) {
        return setTitleText(getContext().getString(resId));
    }

    public RemindAlertDialog setContentText(CharSequence text) {
        contentView.setText(text);
        // Only Spanned text switches the movement method; later plain text keeps the one already
        // set.
        if (text instanceof Spanned) {
            // Lets clickable spans in the content take taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public RemindAlertDialog setContentText(int resId) {
        // getText keeps the resource's styling, so a styled string arrives as Spanned and gets
        // link handling, unlike setTitleText(int), which uses getString.
        return setContentText(getContext().getText(resId));
    }

    public RemindAlertDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public RemindAlertDialog setConfirmText(int resId) {
        return setConfirmText(getContext().getString(resId));
    }

    public RemindAlertDialog setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
        return this;
    }

    public RemindAlertDialog setCancelText(String text) {
        cancelView.setText(text);
        // Text alone is enough to show the cancel button, unless it was hidden.
        updateCancel();
        return this;
    }

    public RemindAlertDialog setCancelText(int resId) {
        return setCancelText(getContext().getString(resId));
    }

    /**
     * Shows the confirm button alone.
     */
    public RemindAlertDialog setOnlyConfirm() {
        onlyConfirm = true;
        updateCancel();
        return this;
    }

    public RemindAlertDialog setConfirmClickListener(OnRemindClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public RemindAlertDialog setCancelClickListener(OnRemindClickListener listener) {
        cancelClickListener = listener;
        // A listener alone also shows the cancel button, even with no label set.
        updateCancel();
        return this;
    }

    /**
     * Shows or hides the cancel button.
     */
    public RemindAlertDialog showCancelButton(boolean show) {
        cancelShown = show;
        updateCancel();
        return this;
    }

    public RemindAlertDialog hideCancel() {
        return showCancelButton(false);
    }

    /**
     * Sets the kind of alert, shown by the colour of the title.
     */
    public void changeAlertType(int alertType) {
        // NORMAL_TYPE and any unknown value share the default colour, the same one the title
        // starts with.
        switch (alertType) {
            case ERROR_TYPE:
                titleView.setTextColor(0xFFE53935);
                break;
            case SUCCESS_TYPE:
                titleView.setTextColor(0xFF43A047);
                break;
            case WARNING_TYPE:
                titleView.setTextColor(0xFFFB8C00);
                break;
            default:
                titleView.setTextColor(0xFF333333);
                break;
        }
    }

    private void updateCancel() {
        // Example: with cancelShown true and onlyConfirm false, text "Cancel" and no listener
        // gives a visible button; after hideCancel or setOnlyConfirm it is hidden whatever the
        // text or listener.
        boolean show = cancelShown && !onlyConfirm && (!TextUtils.isEmpty(cancelView.getText()) || cancelClickListener != null);
        cancelView.setVisibility(show ? View.VISIBLE : View.GONE);
        buttonDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
