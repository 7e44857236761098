package com.zalnotra.tools;

import android.content.Context;
import android.widget.ImageView;

import com.zalnotra.R;
import com.zalnotra.skin.SkinUtil;

/**
 * Picks skin-dependent images for the classroom views.
 */
public class SkinTool {

    private static SkinTool mInstance;

    public static synchronized SkinTool getmInstance() {
        if (mInstance == null) {
            mInstance = new SkinTool();
        }
        return mInstance;
    }

    /** The loading image, light on the deep skin and dark on the light one. */
    public void setLoadingSkin(Context context, ImageView imageView) {
        imageView.setImageResource(SkinUtil.getInstance().isDeepColorMode()
                ? R.drawable.tk_loading : R.drawable.tk_loading_black);
    }
}
