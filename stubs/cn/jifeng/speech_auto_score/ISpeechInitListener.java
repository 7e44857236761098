// Stand-in for the cloud speech scoring SDK (cn.jifeng.speech_auto_score): engine start-up events.
package cn.jifeng.speech_auto_score;

public interface ISpeechInitListener {
    void onInitStart();

    void onInitSucceed();

    void onInitFailed();
}
