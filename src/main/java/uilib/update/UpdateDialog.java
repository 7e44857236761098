/*
 * Builds a dialog in code with a title, a horizontal progress bar and a percent label, at 80% of
 * the screen width. Callers feed it percentages through setUpdateProgress and must dismiss it
 * themselves, since the back key and outside touches cannot close it.
 */
package uilib.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import uilib.utils.DipPxUtils;

/**
 * Shows the download progress of a new version; it stays until the download ends.
 */
public class UpdateDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView percentView;

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        int pad = DipPxUtils.dip2px(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DipPxUtils.dip2px(context, 8));
        root.setBackground(bg);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(R.string.ui1_update_downloading);
        title.setTextSize(16);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 lets progress values be passed as direct percentages.
        progressBar.setMax(100);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad / 2;
        root.addView(progressBar, lp);

        percentView = new TextView(context);
        percentView.setGravity(Gravity.END);
        percentView.setTextColor(0xFF666666);
        percentView.setText("0%");
        root.addView(percentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Takes a percentage: 42 fills the bar to 42 of 100 and shows 42%. The bar keeps values within
     * 0 to 100, while the label shows the number as given.
     */
    public void setUpdateProgress(int progress) {
        progressBar.setProgress(progress);
        percentView.setText(progress + "%");
    }
}
