// Stand-in for the cloud speech scoring SDK (cn.jifeng.speech_auto_score): the score of one word or sentence.
package cn.jifeng.speech_auto_score.model;

public class SpeechContentDetail {
    public String text;
    public double score;
}
