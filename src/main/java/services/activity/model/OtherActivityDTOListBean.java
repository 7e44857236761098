/*
 * Describes one activity in a student's list on top of ActivityDTOListBean, tagged with a relation
 * type from the constants. getStuClassroomOrder combines relationType, the inherited getStatus and
 * personStatus into a rank from 1 to 4. compareTo orders items by the inherited getStartDate,
 * latest first. getScore formats the stored score text, and toString prints every field except
 * liveType, plus getFlag.
 */
package services.activity.model;

import cn.ralrobex.mooc.util.StringUtil;

import java.util.List;

public class OtherActivityDTOListBean extends ActivityDTOListBean implements Comparable<OtherActivityDTOListBean> {
    /**
     * 1签到 2投票 3问答 4作业 5小组作业 6 测试 7 直播 8 考试 9 讨论 10 多选题 11打分
     */
    public static final int SIGN = 1;
    public static final int VOTE = 2;
    public static final int ASKANDANSWER = 3;
    public static final int WORK = 4;
    public static final int WORK_GROUP = 5;
    public static final int TEST = 6;
    public static final int LIVE = 7;
    public static final int EXAM = 8;
    public static final int DISCUSS = 9;
    public static final int CHOOSE = 10;
    public static final int GRADE = 11;
    /**
     * 12 falls outside the list in the comment above, and getStuClassroomOrder handles it in its
     * default branch.
     */
    public static final int WEIKE = 12;

    private int relationType;
    private int relationId;
    private long peerReviewDate;
    private int scoreType;
    /**
     * Kept as a String although setRoomId takes an int; it stays null until setRoomId is called.
     */
    private String roomid;
    public int publishStatus;
    public int openState;
    public int postCount;

    /**
     * Starts as the empty string, so getScore returns "0" unless score is filled in.
     */
    private String score = "";
    public int viewNum;
    public int showLevel;
    public String level;
    public int personStatus;
    public int peerStatus;

    public int showExamRecord;
    public int state;
    public int liveType;
    public String anchorName; //直播者用户名称


    public int examType;
    public int studyStatus;
    public String studyRate; //学习进度
    public List<ExamTime> examRelationTimeList;

    // 学生课堂列表的排序权重，数值小的排在前面
    public int getStuClassroomOrder() {
        int stuClassroomOrder;
        switch (relationType) {
            case VOTE:
            case ASKANDANSWER:
            case CHOOSE:
            case GRADE:
            // Relation type 14 has no named constant here but is ranked the same way as VOTE,
            // ASKANDANSWER, CHOOSE and GRADE.
            case 14:
                // Status 2 ranks 1 with personStatus 1 and 2 with personStatus 2. Status 2 with
                // any other personStatus falls through to 4.
                if (getStatus() == 2 && personStatus == 1){
                    stuClassroomOrder = 1;
                } else if (getStatus() == 2 && personStatus == 2) {
                    stuClassroomOrder = 2;
                } else if (getStatus() == 3){
                    stuClassroomOrder = 3;
                } else {
                    stuClassroomOrder = 4;
                }
                break;
            case SIGN:
                // The first two ranks are swapped relative to the case above: status 2 with
                // personStatus 1 ranks 2, and status 2 with any other personStatus ranks 1.
                if (getStatus() == 2 && personStatus == 1) {
                    stuClassroomOrder = 2;
                } else if (getStatus() == 2) {
                    stuClassroomOrder = 1;
                } else if (getStatus() == 3){
                    stuClassroomOrder = 3;
                } else {
                    stuClassroomOrder = 4;
                }
                break;
            // Covers WORK, EXAM, DISCUSS, WEIKE and every other type, and ignores personStatus.
            // Status 2 ranks 1, status 1 ranks 2, status 0 ranks 4, and any other value, 3
            // included, ranks 3.
            default:
                if (getStatus() == 0){
                    stuClassroomOrder = 4;
                }else if (getStatus() == 2) {
                    stuClassroomOrder = 1;
                } else if (getStatus() == 1){
                    stuClassroomOrder = 2;
                } else {
                    stuClassroomOrder = 3;
                }
                break;
        }


        return stuClassroomOrder;
    }

    public String getRoomId() {
        return roomid;
    }

    /**
     * Stores String.valueOf(roomId), so an argument of 42 is later returned by getRoomId as "42".
     */
    public void setRoomId(int roomId) {
        this.roomid = String.valueOf(roomId);
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }
    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public long getPeerReviewDate() {
        return peerReviewDate;
    }

    public void setPeerReviewDate(long peerReviewDate) {
        this.peerReviewDate = peerReviewDate;
    }


    /**
     * An empty score gives "0". Text containing ".0" is cut at its last "." and written back, so
     * "75.0" becomes "75" on this call and all later ones.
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
    @Override
    public String toString() {
        return "OtherActivityDTOListBean{" +
                "relationType=" + relationType +
                ", relationId=" + relationId +
                ", peerReviewDate=" + peerReviewDate +
                ", scoreType=" + scoreType +
                ", roomid=" + roomid +
                ", publishStatus=" + publishStatus +
                ", openState=" + openState +
                ", postCount=" + postCount +
                ", score='" + score + '\'' +
                ", viewNum=" + viewNum +
                ", showLevel=" + showLevel +
                ", level='" + level + '\'' +
                ", personStatus=" + personStatus +
                ", peerStatus=" + peerStatus +
                ", showExamRecord=" + showExamRecord +
                ", state=" + state +
                ", flag=" + getFlag() +
                ", anchorName='" + anchorName + '\'' +
                ", examType=" + examType +
                ", studyStatus=" + studyStatus +
                ", studyRate='" + studyRate + '\'' +
                ", examRelationTimeList=" + examRelationTimeList +
                '}';
    }

    @Override
    public int compareTo(OtherActivityDTOListBean o) {
        // Reverse order by getStartDate: an item starting at 2000 sorts before one starting at
        // 1000, and equal start dates compare as 0.
        if (getStartDate() > o.getStartDate()) return -1;
        if (getStartDate() < o.getStartDate()) return 1;
        return 0;
    }

    /**
     * One start and end time pair, held once per entry of examRelationTimeList.
     */
    public static class ExamTime {
        public long startTime;
        public long endTime;
    }
}
