package cn.ralrobex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.ralrobex.mooc.R;

/**
 * Download button of a chapter section in the offline cache list. It shows one of four states:
 * not downloaded (normal), downloading, waiting in the queue, and downloaded.
 */
public class DownloadRecourseButton extends AppCompatTextView {

    public DownloadRecourseButton(Context context) {
        this(context, null);
    }

    public DownloadRecourseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        normal();
    }

    /**
     * Not downloaded, or stopped: a tap starts the download.
     */
    public void normal() {
        show(R.string.ui2_download_recourse_normal, R.drawable.ui2_download_recourse_normal);
    }

    public void startDownload() {
        show(R.string.ui2_download_recourse_downloading, R.drawable.ui2_download_recourse_downloading);
    }

    public void setDownloadWait() {
        show(R.string.ui2_download_recourse_wait, R.drawable.ui2_download_recourse_wait);
    }

    public void finishDownload() {
        show(R.string.ui2_download_recourse_finish, R.drawable.ui2_download_recourse_finish);
    }

    private void show(int textId, int backgroundId) {
        setText(textId);
        setBackgroundResource(backgroundId);
    }
}
