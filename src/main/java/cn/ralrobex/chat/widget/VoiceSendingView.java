/*
 * Shows the state of a voice message being recorded: an animated microphone while recording, and a
 * cancel image with a highlighted hint once the user moves to cancel. The frame animation is the
 * microphone image's background drawable. showRecording starts it, while showCancel and release
 * stop it. Because showRecording returns early while the animation runs, stopping it in showCancel
 * is what lets a later showRecording switch the views back.
 */
package cn.ralrobex.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrobex.mooc.R;

//显示语音文件正在发送的动画View
public class VoiceSendingView extends RelativeLayout {

    private ImageView micImage;
    private ImageView outside;
    private AnimationDrawable frameAnimation;
    private TextView recordingHint;

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated layout to this view, so the findViewById
        // calls below can find its children.
        LayoutInflater.from(context).inflate(R.layout.voice_sending, this);
        micImage = (ImageView) findViewById(R.id.mic_image);
        micImage.setBackgroundResource(R.drawable.animation_voice);
        // The cast requires the animation_voice drawable to be an AnimationDrawable; any other
        // drawable type fails here during construction.
        frameAnimation = (AnimationDrawable) micImage.getBackground();
        recordingHint = (TextView) findViewById(R.id.recording_hint);
        outside = (ImageView) findViewById(R.id.outside_image);
    }

    //显示语音正在录制
    public void showRecording() {
        // Repeated calls while already recording neither restart the animation nor redo the view
        // changes.
        if (frameAnimation.isRunning()) {
            return;
        }

        frameAnimation.start();

        recordingHint.setText(getContext().getString(R.string.move_up_to_cancel));
        // Clears the cancel background that showCancel puts on the hint.
        recordingHint.setBackgroundColor(Color.TRANSPARENT);
        if (outside.getVisibility() == View.VISIBLE) {
            outside.setVisibility(View.GONE);
        }
        if (micImage.getVisibility() == View.GONE) {
            micImage.setVisibility(View.VISIBLE);
        }
    }

    //显示语音取消按钮
    public void showCancel() {
        frameAnimation.stop();

        recordingHint.setText(getContext().getString( R.string.release_to_cancel));
        recordingHint.setBackgroundResource(R.drawable.recording_cancel_bg);
        if (micImage.getVisibility() == View.VISIBLE) {
            micImage.setVisibility(View.GONE);
        }
        if (outside.getVisibility() == View.GONE) {
            outside.setVisibility(View.VISIBLE);
        }
        recordingHint.setBackgroundResource(R.drawable.recording_cancel_bg);

    }

    //释放资源
    public void release() {
        // Only the animation stops; the views keep whichever state was shown last.
        frameAnimation.stop();
    }
}
