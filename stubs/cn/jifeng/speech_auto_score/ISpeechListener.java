// Stand-in for the cloud speech scoring SDK (cn.jifeng.speech_auto_score): events of one scored recording.
package cn.jifeng.speech_auto_score;

import cn.jifeng.speech_auto_score.model.SpeechDetail;

public interface ISpeechListener {
    void onBegin();

    void onVolume(float volume);

    void onResult(SpeechDetail speechDetail, String currentPagePath);

    void onEnd();

    void onFailed(int errorCode, String errorDescription);

    void onResponse(boolean success, String data);
}
