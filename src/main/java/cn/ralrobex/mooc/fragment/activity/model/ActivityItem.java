/*
 * Serializable classroom activity record built from JSON by Gson. Its constants name the numeric
 * activity types and the string codes for attendance, work kind and state. The is-methods compare
 * the status field against the work codes, and isDraft reads allowDraft.
 */
package cn.ralrobex.mooc.fragment.activity.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityItem implements Serializable {

    public static final String STATUS_ATTENDANCE_NOT_SIGN = "0";//考勤未签到
    public static final String STATUS_ATTENDANCE_SIGN = "1";//考勤已签到
    /**
     * Type codes 1, 2, 3 and 5 equal the status numbers ClassroomActivityTypeAdapter posts for the
     * same positions.
     */
    public static final int TYPE_ATTENDANCE = 1;//考勤活动类型
    public static final String STATE_ATTENDANCE_ING = "1";//考勤进行中

    public static final String STATE_ATTENDANCE_END = "0";//考勤已结束

    public static final int TYPE_VOTE = 2;//投票活动类型

    public static final int TYPE_WORK = 3;//作业活动类型

    /**
     * Work kinds are string codes matched with equals against status, so status must hold exactly
     * the same text, for example 9 for the new personal work.
     */
    public static final String STATUS_WRITE_WORK = "1"; //笔头作业
    public static final String STATUS_UPLOAD_WORK = "2";//上传作业
    public static final String STATUS_TEST_WORK = "3";  //在线测试
    public static final String STATUS_SPOKEN_WORK = "4"; //口头作业
    public static final String STATUS_GROUP_WORK = "8"; //组队作业
    public static final String STATUS_NEW_PERSONAL_WORK = "9"; //新版个人作业
    public static final String STATUS_FRONT_WORK = "6"; //课前作业
    public static final String STATUS_AFTER_WORK = "7"; //课后作业

    public static final int TYPE_INTERLOCUTION = 5;//同伴互助活动类型

    public static final String STATE_REFORM = "5";//改进中
    public static final int TYPE_LIVE = 6; //直播;

    private String gainState;
    private String status;
    private String state;
    /**
     * Gson fills fields by their own names here, so JSON keys must match create_time, _id and the
     * rest exactly.
     */
    private long create_time;
    /**
     * _id and id are separate fields; only id has accessors.
     */
    private int _id;
    private int id;
    private String title;
    private int type;
    private int growth;
    private boolean isView;
    private boolean showMonth;
    private ArrayList<ClassesBean> classes;

    //草稿箱状态，值为1标识可以进入草稿值，其他情况不在草稿箱展示
    private int allowDraft;

    private String publishDate;

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public boolean isShowMonth() {
        return showMonth;
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isIsView() {
        return isView;
    }

    public void setIsView(boolean isView) {
        this.isView = isView;
    }

    /**
     * Creates a new Gson per call. Malformed JSON makes Gson throw, and absent keys leave fields
     * at their defaults of 0, false or null.
     */
    public static ActivityItem objectFromData(String str) {
        return new Gson().fromJson(str, ActivityItem.class);
    }


    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public String getGainState() {
        return gainState;
    }

    public void setGainState(String gainState) {
        this.gainState = gainState;
    }


    public ArrayList<ClassesBean> getClasses() {
        // Never returns null: a missing list is replaced by an empty one stored in the field, so
        // later adds through the returned list are kept.
        if (classes == null)
            classes = new ArrayList<>();
        return classes;
    }

    public void setClasses(ArrayList<ClassesBean> classes) {
        this.classes = classes;
    }

    /**
     * Has no fields, so Gson creates an empty object for each entry of classes whatever JSON it
     * holds.
     */
    public static class ClassesBean implements Serializable {
        public ClassesBean() {
            super();
        }
    }

    /**
     * 判断是否为 新版个人作业
     *
     * @return
     */
    public boolean isPersonalWork() {
        return STATUS_NEW_PERSONAL_WORK.equals(status) || "".equals(status);
    }

    /**
     * 判断是否为 笔头作业
     *
     * @return
     */
    public boolean isWriteWork() {
        // Calling equals on the constant keeps these checks free of NullPointerException: a null
        // status just yields false.
        return STATUS_WRITE_WORK.equals(status);
    }

    /**
     * 判断是否为 上传作业
     *
     * @return
     */
    public boolean isUploadWork() {
        return STATUS_UPLOAD_WORK.equals(status);
    }

    /**
     * 判断是否为 测试作业
     *
     * @return
     */
    public boolean isTestWork() {
        return STATUS_TEST_WORK.equals(status);
    }

    /**
     * 判断是否为 口头作业
     *
     * @return
     */
    public boolean isSpokenWork() {
        return STATUS_SPOKEN_WORK.equals(status);
    }

    /**
     * 判断是否为 组队作业
     *
     * @return
     */
    public boolean isGroupWork() {
        return STATUS_GROUP_WORK.equals(status);
    }

    public int getAllowDraft() {
        return allowDraft;
    }

    public void setAllowDraft(int allowDraft) {
        this.allowDraft = allowDraft;
    }

    /**
     * Only the value 1 counts as a draft; 0, the Gson default when the key is absent, and any
     * other value give false.
     */
    public boolean isDraft(){
        return (1 == allowDraft);
    }
}
