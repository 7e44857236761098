/*
 * Holds the plan of one chapter and answers two yes-or-no questions about its state string.
 */
package services.course.dto;

import java.io.Serializable;

/** The plan of a chapter (nodeID); state "planned", "normal" or "locked". */
public class TextBookPlanItemDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int nodeID;
    private String state;
    private PlanStateBean planState;
    /**
     * An int, not a boolean; nothing here gives its values a meaning.
     */
    private int hide;

    /**
     * Compares with the literal first, so a null state gives false instead of throwing; a "locked"
     * or unknown state gives false from both checks.
     */
    public boolean isPlanned() {
        return "planned".equals(state);
    }

    public boolean isNormal() {
        return "normal".equals(state);
    }

    public int getNodeID() {
        return nodeID;
    }

    public void setNodeID(int nodeID) {
        this.nodeID = nodeID;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public PlanStateBean getPlanState() {
        return planState;
    }

    public void setPlanState(PlanStateBean planState) {
        this.planState = planState;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

}
