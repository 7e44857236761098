/*
 * Holds what a web application reports about learning: study time, score, completed page count and
 * progress. It turns the raw numbers into capped percentages once. calc needs the raw score, which
 * it divides by the page count, and completePageSize set first. It overwrites score with the
 * per-page average and progress with the completed share, both capped at 100. The mIsCalc flag
 * then makes later calls do nothing.
 */
package services.course.dto;

/**
 * 网页应用的学习记录回传时的数据结构VO（值对象）
 *
 */
public class LearnProgress {

    /**
     * 学习时长
     */
    private long studyTime;
    /**
     * 成绩
     */
    private int score;
    /**
     * 完整完成页面数
     */
    private int completePageSize;
    /**
     * 进度
     */
    private int progress;

    /**
     * 已计算
     */
    private boolean mIsCalc;

    public long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCompletePageSize() {
        return completePageSize;
    }

    public void setCompletePageSize(int completePageSize) {
        this.completePageSize = completePageSize;
    }

    /**
     * 获取进度
     *
     * @return 进度，最大为100
     */
    public int getProgress() {
        // setProgress stores any value, so reads are capped here. Negative values pass through
        // unchanged.
        return Math.min(progress, 100);
    }

    /**
     * 按总页面数计算进度和平均成绩，只计算一次，再次调用无效
     *
     * @param totalPageSize 总页面数
     */
    public void calc(int totalPageSize) {
        if (mIsCalc) {
            return;
        } else {
            mIsCalc = true;
        }
        //防止多次运算，设置 mIsCalc 标注
        int pro = 0, sco = 0;
        // When the page count is zero or negative both results stay 0, so score is reset to 0
        // rather than left raw.
        if (totalPageSize > 0) {
            // For example, 3 of 4 pages done with a raw score of 360 gives pro 75 and sco 90. A
            // raw score of 500 would give 125, which is cut to 100.
            pro = (int) ((float) completePageSize / totalPageSize * 100);
            sco = (int) (getScore() / (float) totalPageSize);
            if(sco>100){
                sco=100;
            }
        }
        setScore(sco);
        progress = Math.min(pro, 100);
    }

    /**
     * 学习是否完成了
     */
    public boolean isComplete() {
        //完成进度是100
        return progress >= 100;
    }

    @Override
    public String toString() {
        return "LearnProgress{" +
                "studyTime=" + studyTime +
                ", score=" + score +
                ", completePageSize=" + completePageSize +
                ", progress=" + progress +
                ", mIsCalc=" + mIsCalc +
                '}';
    }
}
