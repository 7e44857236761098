/*
 * Holds a learner's progress: completed page count, study time, a score, and a percentage capped
 * at 100. calc turns the stored score from a total over pages into a per-page average and derives
 * the percentage from the total page count. It runs only once per object, so completePageSize and
 * the summed score must be set before the first call.
 */
package cn.ralrobex.mooc.record.model;

public class LearnProgress {

    private int completePageSize;

    private long studyTime;


    /**
     * Set by the first calc so later calls return at once.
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

    private int score;

    public int getCompletePageSize() {
        return completePageSize;
    }

    public void setCompletePageSize(int completePageSize) {
        this.completePageSize = completePageSize;
    }

    private int progress;

    public int getProgress() {

        // Capped here as well, since calc is not the only way progress can hold a value.
        if(progress>100){
            return 100;
        }
        return progress;
    }


    public void calc(int totalPageSize) {
        // A second call would divide the already averaged score again.
        if (mIsCalc) return;

        mIsCalc = true;
        int progress =0;
        int score =0;


        if(totalPageSize>0){
            // Truncated percentage: 3 of 8 pages gives 37.5, stored as 37.
            progress = (int)((float)completePageSize/(float)totalPageSize * 100);
            // Average score per page, for example 540 over 8 pages gives 67.5, stored as 67; a
            // totalPageSize of 0 or less leaves both values at 0.
            score = (int)((float)getScore()/(float) totalPageSize);
            if(score>100){
                score=100;
            }
        }

        setScore(score);

        this.progress = progress<=100?progress:100;
    }

    public boolean isComplete() {
        // False before calc, because progress starts at 0.
        return this.progress >= 100;
    }

}
