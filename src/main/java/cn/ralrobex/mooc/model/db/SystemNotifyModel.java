/*
 * Persisted system notification stored in table u_systemNotify_tab through xutils DbUtils. Its
 * primary key notifyId is derived from msgID when saveOrUpdate runs, and all list and count
 * queries are scoped by currentUserId. The extra JSON string is parsed lazily into a cached
 * ExtraInfo, whose activityId picks the notification kind through the isX predicates. canNextSetup
 * reports whether the kind is one of the listed ones. nextSetup reads ids from ExtraInfo and the
 * logged-in Account and opens the matching H5Router page.
 */
package cn.ralrobex.mooc.model.db;

import android.content.Context;

import cn.ralrobex.mooc.H5Router;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import cn.ralrobex.mooc.util.SharedPreferencesUtils;

import xutils.DbUtils;
import xutils.db.annotation.Id;
import xutils.db.annotation.NoAutoIncrement;
import xutils.db.annotation.Table;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

/**
 * 系统通知
 */
@Table(name = "u_systemNotify_tab")
public class SystemNotifyModel {

    /**
     * The key is not auto-incremented, so it must be filled before saving; saveOrUpdate does this
     * from msgID.
     */
    @Id
    @NoAutoIncrement
    public long notifyId;

    /**
     * Owner of the row for query scoping. This is separate from userId, which is not used in the
     * queries.
     */
    public int currentUserId;
    public long notificationId;
    public String msgID;
    public int type;
    public String title;
    public String content;
    public String extra;
    public int userId;
    /**
     * Defaults to the moment of construction; the unpaged findAll sorts on this column.
     */
    public Date notifyDate = Calendar.getInstance().getTime();

    /**
     * The first call parses extra and caches the result, so later changes to extra are not seen.
     * Missing keys keep the ExtraInfo defaults, and a null or unparseable extra yields an
     * all-default object with activityId "". Keys are read in this order: activityId, id, ocId,
     * scoreType, activityType, classroomId. getInt on "id" throws when the value is not numeric,
     * which ends parsing and leaves the later fields at their defaults.
     */
    public ExtraInfo getExtraInfo() {
        if (extraInfo == null) {
            extraInfo = new ExtraInfo();
            if (extra != null) {
                try {
                    JSONObject json = new JSONObject(extra);
                    if (json.has("activityId"))
                        extraInfo.activityId = json.getString("activityId");
                    if (json.has("id")) extraInfo.id = json.getInt("id");
                    // optInt gives -1 when the key exists but is not numeric, and an absent key
                    // leaves 0. For example, {"ocId":"x"} gives -1, while {} gives 0.
                    if (json.has("ocId")) extraInfo.ocId = json.optInt("ocId", -1);
                    if (json.has("scoreType")) extraInfo.scoreType = json.optInt("scoreType", -1);
                    if (json.has("activityType"))
                        extraInfo.activityType = json.optInt("activityType", -1);
                    if (json.has("classroomId"))
                        extraInfo.classroomId = json.optInt("classroomId", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return extraInfo;
    }

    /**
     * Cache for getExtraInfo; it stays null until the first call.
     */
    public ExtraInfo extraInfo;

    public boolean canNextSetup() {
        // True exactly when activityId matches one of the listed kinds. For example, "zy" gives
        // true, while "cy" (isAddExitClass) and "" give false. Course progress and teaching plan
        // count here even though nextSetup opens nothing for them.
        return isWork() || isGroupWork() || isTest() || isResource() || isTeachPlan() || isCourseProgress() ||
                isExam() || isDiscuss() || isInterlocution() || isVote() || isAttendance() ||
                isAnnouncement() || isPhotoUpload() || isGrade() || isChoose();
    }

    public boolean isWork() {
        // Each predicate compares ignoring case, so "ZY" also matches; each uses a different
        // literal, so at most one predicate other than isPhotoUpload's group is true.
        return "zy".equalsIgnoreCase(getExtraInfo().activityId);
    }

    public boolean isGroupWork() {
        return "xzzy".equalsIgnoreCase(getExtraInfo().activityId);
    }

    public boolean isTest() {
        return "cyzy".equalsIgnoreCase(getExtraInfo().activityId);
    }

    public boolean isResource() {
        return "ziy".equalsIgnoreCase(getExtraInfo().activityId);
    }

    public boolean isCourseProgress() {
        return "kcjd".equalsIgnoreCase(getExtraInfo().activityId);
    }

    public boolean isExam() {
        return "ks".equalsIgnoreCase(getExtraInfo().activityId);
    }

    //点名
    public boolean isAttendance() {
        return "dm".equalsIgnoreCase(getExtraInfo().activityId);
    }

    //投票
    public boolean isVote() {
        return "tp".equalsIgnoreCase(getExtraInfo().activityId);
    }

    //打分
    public boolean isGrade() {
        return "df".equalsIgnoreCase(getExtraInfo().activityId);
    }

    //选人
    public boolean isChoose() {
        return "xr".equalsIgnoreCase(getExtraInfo().activityId);
    }

    //问答
    public boolean isInterlocution() {
        return "qd".equalsIgnoreCase(getExtraInfo().activityId);
    }

    public boolean isAnnouncement() {
        return "gg".equalsIgnoreCase(getExtraInfo().activityId);
    }

    //讨论
    public boolean isDiscuss() {
        return "tl".equalsIgnoreCase(getExtraInfo().activityId);
    }

    //教学计划
    public boolean isTeachPlan() {
        return "jxjh".equalsIgnoreCase(getExtraInfo().activityId);
    }

    //添加或退出班级
    public boolean isAddExitClass() {
        return "cy".equalsIgnoreCase(getExtraInfo().activityId);
    }

    public boolean isPhotoUpload() {
        // Three ids share one kind; nextSetup then chooses the target page by activityType, not by
        // which id matched.
        return "pzsc".equalsIgnoreCase(getExtraInfo().activityId)
                || "pzfx".equalsIgnoreCase(getExtraInfo().activityId)
                || "jtfx".equalsIgnoreCase(getExtraInfo().activityId);
    }


    public void saveOrUpdate(Context context) throws DbException {
        // Long.valueOf throws NumberFormatException for a null or non-numeric msgID. A negative id
        // returns without saving, so "-5" is not stored while "123" becomes key 123.
        notifyId = Long.valueOf(msgID);
        if (notifyId < 0) return;
        DbUtils utils = DbUtils.create(context);
        // An existing row with the same notifyId is replaced rather than duplicated.
        utils.saveOrUpdate(this);
    }

    public void delete(Context context) throws DbException {
        DbUtils utils = DbUtils.create(context);
        utils.delete(this);
    }

    public static List<SystemNotifyModel> findAll(Context context, int currentUserId, int page, int limit) throws DbException {
        DbUtils utils = DbUtils.create(context);
        // page is zero-based, so page 2 with limit 20 reads rows 40 to 59. Rows are ordered by
        // notifyId with the flag set to true, which in xutils means descending.
        return utils.findAll(Selector.from(SystemNotifyModel.class).where("currentUserId", "=", currentUserId).orderBy("notifyId", true).limit(limit).offset(page * limit));
    }

    public static List<SystemNotifyModel> findAll(Context context, int currentUserId, int page) throws DbException {
        // Default page size is 20.
        return findAll(context, currentUserId, page, 20);
    }

    public static List<SystemNotifyModel> findAll(Context context, int currentUserId) throws DbException {
        DbUtils utils = DbUtils.create(context);
        // Returns every row for the user, with no paging, ordered by notifyDate instead of
        // notifyId.
        return utils.findAll(Selector.from(SystemNotifyModel.class).where("currentUserId", "=", currentUserId).orderBy("notifyDate", true));
    }

    public long count(Context context, int currentUserId) throws DbException {
        // Counts only the rows of the given user, even though this is an instance method.
        return DbUtils.create(context).count(Selector.from(getClass()).where("currentUserId", "=", currentUserId));

    }

    public static SystemNotifyModel findOneByNotifyID(Context context, String msgID) throws DbException {
        DbUtils utils = DbUtils.create(context);
        // Matches the primary key, which saveOrUpdate derived from msgID.
        return utils.findFirst(Selector.from(SystemNotifyModel.class).where("notifyId", "=", msgID));
    }

    public static SystemNotifyModel findOneByMSGID(Context context, String msgID) throws DbException {
        DbUtils utils = DbUtils.create(context);
        // Matches the stored msgID column, which is the raw string rather than the parsed key.
        return utils.findFirst(Selector.from(SystemNotifyModel.class).where("msgID", "=", msgID));
    }

    /**
     * Parsed form of extra. Strings default to "" and ints to 0 unless set by getExtraInfo.
     */
    public static class ExtraInfo {

        public String activityId = "";
        public int id;
        public int ocId;
        public int scoreType;
        public int activityType;
        public int classroomId;
    }

    public void nextSetup(Context context) {
        // Without a logged-in account nothing happens, since every branch needs user data or the
        // user id.
        Session session = Session.session();
        Account user = session.getAccount();
        if (null == user) {
            return;
        }
        // Branches are tested in this order. Course progress and teaching plan fall into this
        // empty branch and open nothing. For photo kinds, activityType 908 goes to photoUpload and
        // any other value goes to the share page with classroomId.
        if (isCourseProgress() || isTeachPlan()) {
            //课程进度和教学计划不跳转
        } else if (isWork()) {
            H5Router.stuWorkDeital(context,
                    user.getUserID(),
                    getExtraInfo().id,
                    getExtraInfo().ocId);
        } else if (isGroupWork()) {
            H5Router.groupWorkDetail(context,
                    user.getUserID(),
                    getExtraInfo().id,
                    getExtraInfo().ocId,
                    getExtraInfo().activityType);
        } else if (isTest()) {
            H5Router.stuTestWorkDeital(
                    context,
                    getExtraInfo().id,
                    getExtraInfo().ocId);
        } else if (isResource()) {
            //资源
            try {
                // Before opening a resource, the account profile and the resource id are saved as
                // JSON under "goToResourceDet" in shared preferences. "sex" is stored as true only
                // when the code is 1.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userID", user.getUserID());
                jsonObject.put("loginName", user.getLoginName());
                jsonObject.put("name", user.getUser().getName());
                jsonObject.put("telphone", user.getUser().getTelphone());
                jsonObject.put("email", user.getUser().getEmail());
                jsonObject.put("token", user.getToken());
                jsonObject.put("role", user.getUser().getRole());
                jsonObject.put("sex", user.getUser().getSex() == 1);
                jsonObject.put("avatar", user.getUser().getAvatar());
                jsonObject.put("resourceid", getExtraInfo().id);
                SharedPreferencesUtils.saveMsg(context,
                        "goToResourceDet",
                        jsonObject.toString());
                // Unlike most calls here, ocId is passed before id.
                H5Router.resourceDetail(context,
                        user.getUserID(),
                        getExtraInfo().ocId,
                        getExtraInfo().id,
                        user.getUser().getRole(),
                        0);
            } catch (JSONException e) {
                // If building the JSON fails, the resource page is not opened.
                e.printStackTrace();
            }
        } else if (isExam()) {
            //考试
            H5Router.examDetail(context,
                    user.getUserID(),
                    getExtraInfo().id);
        } else if (isAttendance()) {
            //点名
            H5Router.attendance(context,
                    user.getUserID(),
                    getExtraInfo().id,
                    getExtraInfo().ocId,
                    user.getUser().getRole());
        } else if (isVote()) {
            //投票
            H5Router.voteDetail(context,
                    user.getUserID(),
                    getExtraInfo().id,
                    user.getUser().getRole(),
                    getExtraInfo().ocId,
                    user.isStu());
        } else if (isInterlocution()) {
            //问答
            H5Router.detailInterlocution(context,
                    user.getUserID(),
                    getExtraInfo().id,
                    user.getUser().getRole(),
                    getExtraInfo().ocId);
        } else if (isDiscuss()) {
            //讨论
            H5Router.discussDetail(context,
                    getExtraInfo().id,
                    getExtraInfo().ocId);
        } else if (isAnnouncement()) {
            //公告
            H5Router.detailAnnouncement(context,
                    user.getUserID(),
                    getExtraInfo().ocId,
                    getExtraInfo().id,
                    user.getUser().getRole());
        } else if (isGrade()) {
            //打分
            H5Router.gradeOfStu(context,
                    user.getUserID(),
                    getExtraInfo().id,
                    getExtraInfo().scoreType);
        } else if (isChoose()) {
            //选人
            H5Router.chooseDetail(context,
                    user.getUserID(),
                    getExtraInfo().id,
                    user.getUser().getRole(),
                    getExtraInfo().ocId);
        } else if (isPhotoUpload()) {
            //照片上传
            if (908 == getExtraInfo().activityType) {
                //拍照上传
                H5Router.photoUpload(context,
                        getExtraInfo().id,
                        user.isStu());
            } else {
                //课堂分享
                H5Router.enterSharePhotoUpload(context,
                        user.getUserID(),
                        getExtraInfo().ocId,
                        user.getUser().getRole(),
                        getExtraInfo().classroomId);
            }
        }
    }
}
