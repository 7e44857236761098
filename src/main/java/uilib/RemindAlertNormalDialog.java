/*
 * Builds a rounded, white message dialog in code with a message and a button row, configured
 * through chainable setters. Unlike RemindAlertDialog, it has no title, confirm starts with no
 * label, and each button's listener replaces dismiss rather than running before it. The cancel
 * button and the divider follow updateButtons, which runs only when the cancel text or the confirm
 * visibility changes.
 */
package uilib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import uilib.utils.DipPxUtils;

/**
 * Dialog for a positive action: a message with a confirm button and an optional cancel button.
 * Both buttons dismiss the dialog when no listener is set for them.
 */
public class RemindAlertNormalDialog extends Dialog {

    /**
     * Receives the dialog so the handler decides whether and when to dismiss it.
     */
    public interface OnNormalClickListener {
        void onClick(RemindAlertNormalDialog dialog);
    }

    private final TextView messageView;
    private final TextView confirmView;
    private final TextView cancelView;
    private final View buttonDivider;
    private OnNormalClickListener confirmClickListener;
    private OnNormalClickListener cancelClickListener;

    public RemindAlertNormalDialog(Context context) {
        // Type 0 matches RemindAlertDialog.NORMAL_TYPE and keeps the default message colour.
        this(context, 0);
    }

    /**
     * @param alertType the kind of alert, as in {@link RemindAlertDialog}; shown by the message's colour
     */
    public RemindAlertNormalDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels, used as padding on all sides of the message.
        int pad = DipPxUtils.dip2px(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DipPxUtils.dip2px(context, 8));
        root.setBackground(bg);

        messageView = new TextView(context);
        messageView.setTextSize(15);
        messageView.setTextColor(0xFF333333);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(pad, pad, pad, pad);
        // Only ERROR_TYPE and WARNING_TYPE recolour the message; SUCCESS_TYPE and other values
        // keep the default.
        if (alertType == RemindAlertDialog.ERROR_TYPE) {
            messageView.setTextColor(0xFFE53935);
        } else if (alertType == RemindAlertDialog.WARNING_TYPE) {
            messageView.setTextColor(0xFFFB8C00);
        }
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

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
        // Cancel and confirm share the row by weight 1 each; a hidden cancel leaves confirm the
        // whole width.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, btnHeight, 1));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(0xFFE5E5E5);
        buttonDivider.setVisibility(View.GONE);
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, btnHeight));
        confirmView = new TextView(context);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setTextSize(16);
        // No default text is set here, so callers give confirm a label with setConfirmText.
        confirmView.setTextColor(0xFF1E88E5);
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, btnHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // With a listener set, tapping confirm does not close the dialog unless the listener
        // dismisses it.
        confirmView.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        cancelView.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of the display width, height wrapping the content; the transparent background
            // lets the rounded corners show.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public RemindAlertNormalDialog setMessage(CharSequence message) {
        // The message view is always visible, even when the text is empty or null.
        messageView.setText(message);
        return this;
    }

    public RemindAlertNormalDialog setMessage(int resId) {
        // getText keeps any styling from the resource string.
        return setMessage(getContext().getText(resId));
    }

    public RemindAlertNormalDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public RemindAlertNormalDialog setConfirmText(int resId) {
        return setConfirmText(getContext().getString(resId));
    }

    public RemindAlertNormalDialog setCancelText(String text) {
        cancelView.setText(text);
        updateButtons();
        return this;
    }

    public RemindAlertNormalDialog setCancelText(int resId) {
        return setCancelText(getContext().getString(resId));
    }

    public RemindAlertNormalDialog hideConfirmButton() {
        confirmView.setVisibility(View.GONE);
        // Confirm cannot be shown again afterwards; updateButtons then hides the divider, leaving
        // cancel shown alone if it has text.
        updateButtons();
        return this;
    }

    public RemindAlertNormalDialog setConfirmClickListener(OnNormalClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public RemindAlertNormalDialog setCancelClickListener(OnNormalClickListener listener) {
        cancelClickListener = listener;
        // Unlike setCancelText, this does not re-run updateButtons, so a listener without cancel
        // text leaves the button hidden.
        return this;
    }

    private void updateButtons() {
        // Cancel shows only with non-empty text; the divider needs both buttons visible. Example:
        // cancel text "No" with confirm hidden shows cancel alone, without divider.
        boolean showCancel = !TextUtils.isEmpty(cancelView.getText());
        cancelView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        buttonDivider.setVisibility(showCancel && confirmView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
}
