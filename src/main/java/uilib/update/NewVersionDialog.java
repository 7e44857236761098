/*
 * Builds a rounded white dialog in code with a title, a scrolling description and two equal
 * buttons, later and update now, and sizes it to 80% of the screen width. Button taps go to the
 * set OnClickListener; without one, later cancels the dialog and update now does nothing.
 * setForceUpdate hides the later button and blocks back-key and outside-touch dismissal.
 */
package uilib.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import uilib.utils.DipPxUtils;

/**
 * Tells of a new version with its description; the user updates now or later. A forced update
 * offers no "later" and cannot be dismissed.
 */
public class NewVersionDialog extends Dialog {

    /**
     * With a listener set, the dialog leaves closing to it: neither callback dismisses the dialog.
     */
    public interface OnClickListener {
        void onCancel();

        void onUpdate();
    }

    private final TextView descView;
    private final TextView cancelView;
    private OnClickListener onClickListener;

    public NewVersionDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView, since a window refuses feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DipPxUtils.dip2px(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DipPxUtils.dip2px(context, 8));
        root.setBackground(bg);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView title = new TextView(context);
        title.setText(R.string.ui1_new_version_title);
        title.setTextSize(18);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        descView = new TextView(context);
        descView.setTextSize(14);
        descView.setTextColor(0xFF666666);
        // Ten lines at most; longer text scrolls inside the view through the movement method.
        descView.setMaxLines(10);
        descView.setMovementMethod(new ScrollingMovementMethod());
        descView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(descView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int btnHeight = DipPxUtils.dip2px(context, 44);
        cancelView = new TextView(context);
        cancelView.setText(R.string.ui1_update_later);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setTextColor(0xFF999999);
        cancelView.setTextSize(16);
        // Zero width with weight 1 splits the row evenly; when later is gone, update now takes the
        // whole row.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, btnHeight, 1));
        TextView updateView = new TextView(context);
        updateView.setText(R.string.ui1_update_now);
        updateView.setGravity(Gravity.CENTER);
        updateView.setTextColor(0xFF1E88E5);
        updateView.setTextSize(16);
        buttons.addView(updateView, new LinearLayout.LayoutParams(0, btnHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onCancel();
            } else {
                // Without a listener, later cancels the dialog, which also fires any cancel
                // listener set on it.
                cancel();
            }
        });
        updateView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onUpdate();
            }
        });
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Width is 80% of the screen: on a 1080 px wide screen, 864 px.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setUpdateDesc(String desc) {
        descView.setText(desc);
    }

    /**
     * Forced: later is hidden and the back key and outside touches no longer cancel; passing false
     * restores all three.
     */
    public void setForceUpdate(boolean force) {
        cancelView.setVisibility(force ? View.GONE : View.VISIBLE);
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }
}
