package cn.ralrobex.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Download button of a single resource in the offline cache list, with the same states as the
 * section's button.
 */
public class DownloadRecourseItemButton extends DownloadRecourseButton {

    public DownloadRecourseItemButton(Context context) {
        super(context);
    }

    public DownloadRecourseItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
