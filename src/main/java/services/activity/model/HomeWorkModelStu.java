/*
 * Adds a student's view of a homework item to HomeWorkModel: time status, state, person and peer
 * status, level fields and a score shown as text.
 */
package services.activity.model;

import cn.ralrobex.mooc.util.StringUtil;

public class HomeWorkModelStu extends HomeWorkModel {
    public final static int TIME_STATUS_NOT_START = 1;
    public final static int TIME_STATUS_IN_PROGRESS = 2;
    public final static int TIME_STATUS_END = 3;

    public int timeStatus;
    public int scoreTitle;
    private String score;
    private int state;
    public int personStatus;
    public int peerStatus;
    public int showLevel;
    public String level;
    public int status;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Same rule as ClassRoomItemModelDto.getScore: an empty score gives "0", and "90.0" is trimmed
     * to "90" and stored back.
     */
    public String getScore() {
        if (StringUtil.isEmpty(score)) {
            return "0";
        } else {
            if (score.contains(".0"))
                score = score.substring(0, score.lastIndexOf("."));
        }
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
