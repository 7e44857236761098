/*
 * A modal loading dialog tied to an Activity, with a progress spinner and an optional message
 * line. startLoading shows the spinner and any text. stopLoading hides the spinner and either
 * dismisses at once when there is no text, or shows the text for one second and then dismisses.
 * After that delay it also finishes the activity when finishWhenStop is set. Each start or stop
 * call does nothing once the activity is finishing. Static helpers spin any view endlessly and
 * stop it.
 */
package cn.ralrobex.mooc.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.widget.MyDialog;

public class LoadDialog extends MyDialog {
    private Activity mActivity;
    private ProgressBar loadImag;
    private TextView loadText;
    /**
     * When true, the delayed dismissal after a stop message also finishes the owning activity.
     */
    private boolean finishWhenStop = false;

    public LoadDialog(Context context, int themeResId, View view, int... location) {
        super(context, themeResId, view, location);
        // The context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;

        // The view passed to MyDialog must contain load_img and load_title, or these fields are
        // null and the start and stop methods throw.
        loadImag = getView().findViewById(R.id.load_img);
        loadText = getView().findViewById(R.id.load_title);
    }

    public boolean isFinishWhenStop() {
        return finishWhenStop;
    }

    public void setFinishWhenStop(boolean finishWhenStop) {
        this.finishWhenStop = finishWhenStop;
    }

    public void startLoading() {
        startLoading("");
    }

    public void stopLoading() {
        stopLoading("");
    }

    public void startLoading(String text) {
        if (mActivity != null && !mActivity.isFinishing()) {
            loadImag.setVisibility(View.VISIBLE);
            // Null or empty text hides the message line, so only the spinner shows.
            if (!StringUtil.isEmpty(text)) {
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(text);
            } else {
                loadText.setVisibility(View.GONE);
            }
            show();
        }
    }

    public void startLoading(int stringId) {
        if (mActivity != null && !mActivity.isFinishing()) {
            loadImag.setVisibility(View.VISIBLE);
            // The string is resolved only to check whether it is empty; the view is then set by
            // id.
            String text = getContext().getString(stringId);
            if (!StringUtil.isEmpty(text)) {
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(stringId);
            } else {
                loadText.setVisibility(View.GONE);
            }
            show();
        }
    }

    public void stopLoading(String text) {
        if (mActivity != null && !mActivity.isFinishing()) {
            loadImag.setVisibility(View.GONE);
            // Empty text dismisses right away, and finishWhenStop is not applied on this path.
            if (text == null || text.equals("")) {
                if (!mActivity.isFinishing()) {
                    loadText.setVisibility(View.GONE);
                    dismiss();
                }
            } else {
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(text);
                // A Handler built without a Looper binds to the calling thread, so this must be
                // called on a thread that has one, normally the main thread. The message is sent
                // with a 1000 ms delay. The isDestroyed check skips dismissing when the activity's
                // window is already gone.
                new Handler() {
                    @Override
                    public void dispatchMessage(Message msg) {
                        super.dispatchMessage(msg);
                        if (mActivity.isDestroyed()) {
                            return;
                        }
                        dismiss();
                        if (finishWhenStop && !mActivity.isFinishing()) {
                            mActivity.finish();
                        }
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    public void stopLoading(int stringId) {
        if (mActivity != null && !mActivity.isFinishing()) {
            loadImag.setVisibility(View.GONE);
            // An id of -1 counts as no message. Any other id is resolved, and an id that does not
            // exist makes getString throw Resources.NotFoundException.
            if (stringId == -1 ||
                    getContext().getString(stringId) == null || getContext().getString(stringId).equals("")) {
                if (!mActivity.isFinishing()) {
                    loadText.setVisibility(View.GONE);
                    dismiss();
                }
            } else {
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(stringId);
                new Handler() {
                    @Override
                    public void dispatchMessage(Message msg) {
                        super.dispatchMessage(msg);
                        if (mActivity.isDestroyed()) {
                            return;
                        }
                        dismiss();
                        if (finishWhenStop && !mActivity.isFinishing()) {
                            mActivity.finish();
                        }
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }


    /**
     * The pivot is the centre of the view's current size; for a 48 x 48 view that is (24, 24). A
     * view not yet laid out has size 0, so it turns about its top-left corner. One linear turn
     * takes 1000 ms and repeats until clearnAnimation is called.
     */
    public static void startRotateAnimation(View view) {
        float centerX = view.getWidth() / 2f;
        float centerY = view.getHeight() / 2f;
        RotateAnimation rotateAnim = new RotateAnimation(0, 360, centerX, centerY);
        rotateAnim.setDuration(1000);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnim.setInterpolator(lir);
        view.startAnimation(rotateAnim);
    }

    public static void clearnAnimation(View view) {
        view.clearAnimation();
    }
}
