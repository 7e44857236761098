/*
 * Describes one class entry a user can join, and defines the integer result codes of a join
 * attempt. The entry fields are the class code, school, class and ocId ids, the class and course
 * names, and teaches. getMessage turns a result code into the Android string resource id of the
 * reminder to show. CLASS_FAIL, CLASS_CAN_JOIN and every unlisted code get no message.
 */
package services.course.dto;

import cn.ralrobex.mooc.R;

import java.io.Serializable;

/**
 * Project:  mooc
 * Comments: 班级加入状态码
 */

public class ClassListBean implements Serializable{

    /**
     * 加入失败
     */
    public static final int CLASS_FAIL                      = 0;
    /**
     * 可以加入
     */
    public static final int CLASS_CAN_JOIN                  = 1;
    /**
     * 课程码错误
     */
    public static final int CLASS_CODE_WRONG                = 2;
    /**
     * 不允许跨组织加入
     */
    public static final int CLASS_DIFFERENT_ORG             = 3;
    /**
     * 已加入过该课程
     */
    public static final int CLASS_HAS_JOINED                = 4;
    /**
     * 课程已结束
     */
    public static final int CLASS_COURSE_FINISHED           = 5;
    /**
     * 该班级已在列表中
     */
    public static final int CLASS_ALREADY_EXISTED           = 6;
    /**
     * 等待审核
     */
    public static final int CLASS_WAIT_FOR_REVIEW           = 7;
    /**
     * 等待审核，班级转让到其它单位
     */
    public static final int CLASS_WAIT_FOR_REVIEW_TO_ANOTHER =8;

    /**
     * Plain data with no checks on any setter. The int ids read 0 and the strings read null until
     * they are set.
     */
    private String          classCode;
    private String          school;
    private int             classId;
    private int             ocId;
    private String          className;
    private String          courseName;
    private String          teaches;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeaches() {
        return teaches;
    }

    public void setTeaches(String teaches) {
        this.teaches = teaches;
    }

    /**
     * Maps a join result code to an R.string id. For example, 5 (CLASS_COURSE_FINISHED) gives
     * R.string.remind_join_class_course_finished, and 8 gives the reminder for a class transferred
     * to another unit. That is a different message from the one for code 7.
     */
    public static int getMessage(int joinType) {
        // Each case returns directly, so no case falls through into the next one.
        switch (joinType) {
            case CLASS_COURSE_FINISHED:
                return R.string.remind_join_class_course_finished;
            case CLASS_DIFFERENT_ORG:
                return R.string.remind_join_class_course_different_org;
            case CLASS_CODE_WRONG:
                return R.string.remind_join_class_course_code_wrong;
            case CLASS_HAS_JOINED:
                return R.string.remind_join_class_course_has_joined;
            case CLASS_ALREADY_EXISTED:
                return R.string.remind_join_class_course_already_existed;
            case CLASS_WAIT_FOR_REVIEW:
                return R.string.remind_join_class_course_wait_for_preview;
            case CLASS_WAIT_FOR_REVIEW_TO_ANOTHER:
                return R.string.remind_join_class_course_wait_for_preview_to_another;
            // Codes 0 (CLASS_FAIL), 1 (CLASS_CAN_JOIN) and any value outside 0..8 land here.
            // Android uses 0 as the null resource id, so a 0 result means there is nothing to
            // show.
            default:
                return 0;
        }
    }
}
