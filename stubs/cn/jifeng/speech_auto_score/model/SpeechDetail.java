// Stand-in for the cloud speech scoring SDK (cn.jifeng.speech_auto_score): a scored recording.
package cn.jifeng.speech_auto_score.model;

import java.util.List;

public class SpeechDetail {
    public String localRecPath;
    public double score;
    public int fluency;
    public int coherence;
    public int pronunciation;
    public int speed;
    public List<SpeechContentDetail> speechContentDetails;
}
