/*
 * Pairs a course's total score with the list of rules that make it up.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.List;

/** How a course's score is computed. */
public class CalculationRuleDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A string, not a number, so callers must parse it before doing arithmetic.
     */
    private String totalScore;
    private List<RulesBean> rules;

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public List<RulesBean> getRules() {
        return rules;
    }

    public void setRules(List<RulesBean> rules) {
        this.rules = rules;
    }

}
