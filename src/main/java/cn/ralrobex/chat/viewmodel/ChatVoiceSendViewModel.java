/*
 * Shows and hides the voice-recording overlay of the chat layout, and uses the overlay's
 * visibility as the only record of whether a voice is being sent.
 */
package cn.ralrobex.chat.viewmodel;

import android.view.View;

import cn.ralrobex.mooc.databinding.ActivityChatBinding;

public class ChatVoiceSendViewModel {

    private final ActivityChatBinding mBinding;


    public ChatVoiceSendViewModel(ActivityChatBinding mBinding) {

        this.mBinding = mBinding;
    }

    public boolean isSendingVoice() {

        return mBinding.voiceSending.getVisibility() == View.VISIBLE;
    }

    public void startSendVoice() {

        if (mBinding.voiceSending.getVisibility() != View.VISIBLE) {
            mBinding.voiceSending.setVisibility(View.VISIBLE);
        }
        // Called again while visible, this only resets the overlay to the recording state.
        mBinding.voiceSending.showRecording();
    }


    /**
     * 结束录音
     */
    public void endSendVoice() {

        mBinding.voiceSending.release();
        // Hiding the overlay is what makes isSendingVoice return false from here on.
        mBinding.voiceSending.setVisibility(View.GONE);
    }

    /**
     * 取消发送语音,显示取消提示界面
     */
    public void showCancelSendVoice() {

        mBinding.voiceSending.showCancel();
    }

    /**
     * 隐藏取消发送语音,隐藏提示界面
     */
    public void hideCancelSendVoice() {

        // Goes back from the cancel prompt to the recording view; visibility stays unchanged.
        mBinding.voiceSending.showRecording();
    }

}
