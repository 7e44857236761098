/*
 * Holds one scoring rule as plain fields: a rule code, a time range, a full score, a score and a
 * title.
 */
package services.course.dto;

import java.io.Serializable;

/** One rule of the course score. */
public class RulesBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int calculationRule;
    /**
     * Two ints with no check that minTime is at most maxTime.
     */
    private int maxTime;
    private int minTime;
    private int fullScore;
    /**
     * A String while fullScore is an int, so comparing the two needs a parse first, and that parse
     * fails on text that is not a number.
     */
    private String score;
    private String title;

    public int getCalculationRule() {
        return calculationRule;
    }

    public void setCalculationRule(int calculationRule) {
        this.calculationRule = calculationRule;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public int getFullScore() {
        return fullScore;
    }

    public void setFullScore(int fullScore) {
        this.fullScore = fullScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
