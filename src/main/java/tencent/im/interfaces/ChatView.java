/*
 * Callbacks a chat screen implements for sending text, images, photos, voice, files and video, and
 * for showing a draft.
 */
package tencent.im.interfaces;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

public interface ChatView {

    void sendText();

    void sendImage();

    void sendPhoto();

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    void showCancelSendVoice();

    void hideCancelSendVoice();

    void sendFile();

    void sendVideo(String path);

    void showDraft(TIMMessageDraft draft);

    void sending();
}
