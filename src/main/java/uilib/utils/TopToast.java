/*
 * Builds a full-width toast at the top of the screen, styled for success or error. makeText keeps
 * a single static Toast and replaces it on each call. It inflates layout_top_toast, sizes the
 * content row to the screen width and 50dp high, and fills in the text, icon and colours. It
 * returns the toast without showing it, so callers must call show().
 */
package uilib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrobex.core.utils.ScreenUtil;
import cn.ralrobex.mooc.R;

public class TopToast extends Toast {
    /**
     * 错误
     */
    public static final int TYPE_ERROR = 0;
    /**
     * 成功
     */
    public static final int TYPE_SUCCESS = 1;


    /**
     * This is kept between calls so that a new toast can cancel the previous one; it holds the
     * Context from the latest call.
     */
    private static Toast mToast = null;


    public TopToast(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    public static Toast makeText(Context context, CharSequence text, int duration,int type) {
        if (mToast == null) {
            mToast = new Toast(context);
        }else {
            // Cancelling the old toast first stops toasts from queueing up when makeText is called
            // many times in a row.
            mToast.cancel();
            mToast = new Toast(context);
        }

        LayoutInflater inflate = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.layout_top_toast, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.contentLayout);
        // The cast requires contentLayout to sit inside a LinearLayout, so that its params are
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layout.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        layoutParams.height = ScreenUtil.dip2px(context,50);
        layout.setLayoutParams(layoutParams);

        TextView tv = (TextView) v.findViewById(R.id.tv_toast);
        ImageView toImg = (ImageView) v.findViewById(R.id.img_toast);
        // A null text is shown as an empty string.
        tv.setText(text == null ? "" : text);
        // Any type other than TYPE_SUCCESS gets the error style, not only TYPE_ERROR.
        if (type == TYPE_SUCCESS) {
            v.setBackgroundColor(v.getResources().getColor(R.color.right2));
            toImg.setImageResource(R.drawable.popup_complete);
            tv.setTextColor(context.getResources().getColor(R.color.right1));
        } else {
            v.setBackgroundColor(v.getResources().getColor(R.color.red2));
            toImg.setImageResource(R.drawable.popup_fail);
            tv.setTextColor(context.getResources().getColor(R.color.main_color));
        }

        mToast.setView(v);
        mToast.setGravity(Gravity.TOP, 0, 0);
        mToast.setDuration(duration);

        return mToast;

    }
}
