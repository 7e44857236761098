package com.zalnotra.ui.live;

import android.content.Context;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the chat view beside the live video of a large class.
 */
public class TKLiveChatQAContainer extends FrameLayout {

    public TKLiveChatQAContainer(Context context) {
        super(context);
    }

    /** Shows the given view as the only content, taking it from any former parent. */
    public void setChatView(View chatView) {
        removeAllViews();
        if (chatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) chatView.getParent()).removeView(chatView);
        }
        addView(chatView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
