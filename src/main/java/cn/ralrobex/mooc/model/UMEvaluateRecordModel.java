/*
 * Record of one speech evaluation attempt, built on RecordModel. It holds who ran it, the
 * reference text and type, where it came from (catalog, page, course, item), how long it took, and
 * the result. Error state lives in errorCode: null means none, "-200" marks a normal end set by
 * setEnd, and any other value counts as an error in isError. setSuccess links the success flag to
 * either return code "200" or score -1. getExtraInfo wraps the raw extra info together with
 * extrJsonInfo() into one JSON string.
 */
package cn.ralrobex.mooc.model;

import cn.ralrobex.core.model.RecordModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音测评记录
 */

public class UMEvaluateRecordModel extends RecordModel {

    /**
     * The catalog constants are values for setCatalog; isCourse compares against CATALOG_COURSE.
     * The default catalog of -1 matches none of them.
     */
    public static final int CATALOG_COURSE = 1;
    /**
     * 词典
     */
    public static final int CATALOG_DIC = 2;
    /**
     * 口语测试
     */
    public static final int CATALOG_SPOKENTEST = 3;

    /**
     * 设备类型
     */
    private String device = "android";
    private int userID;
    private String refText;// 评测内容
    private String evaluateType;// 评测类型
    /**
     * 参考id
     */
    private int itemID;
    /**
     * 课程id
     */
    private int courseID;
    /**
     * 额外字段informat
     */
    private String extraInfo;
    private String errorCode;
    private String errorInfo;
    private long timceConsuming;// 语音评测耗时
    private boolean isSuccess;// 是否评测成功
    private int pageID;// 页面id
    public String tokenId;
    public String recordId;
    private boolean response; // 是否收到返回信息
    private String returnCode;// 返回代码，成功时为"200"
    private String returnInfo = "";// 错误消息,或提示消息

    private int score;// 评测成绩，失败时为-1
    /**
     * 页面来源 1课程学习 3口语测试
     */
    private int catalog = -1;

    /**
     * Only user, text and type are set here. The device stays "android", catalog stays -1 and
     * returnInfo stays "", while the other fields keep Java defaults until their setters run.
     */
    public UMEvaluateRecordModel(int userID, String refText, String evaluateType) {
        super();
        this.userID = userID;
        this.refText = refText;
        this.evaluateType = evaluateType;
    }


    public void setError(String errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /**
     * 设置结束状态
     */
    public void setEnd() {
        // "-200" is a sentinel that isError treats as not an error, so a finished record is not
        // reported as failed.
        this.errorCode = "-200";
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean isError() {
        // For example, a null code gives false, "-200" gives false, and "500" gives true.
        return errorCode == null || "-200".equals(getErrorCode()) ? false : true;
    }

    public int getUserID() {
        return userID;
    }

    public String getDevice() {
        return device;
    }

    public String getRefText() {
        return refText;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public String getExtraInfo() {

        // Produces {"baseInfo": extrJsonInfo(), "responseInfo": extraInfo}. With org.json, putting
        // a null extraInfo leaves the responseInfo key out.
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("baseInfo", extrJsonInfo());
            jsObj.put("responseInfo", extraInfo);
            return jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON throws, in which case the raw extraInfo string is
        // returned unwrapped.
        return extraInfo;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public long getEvaluateTime() {
        return timceConsuming;
    }

    public void setEvaluateTime(long time) {
        this.timceConsuming = time;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
        // Success sets returnCode to "200" but leaves score as it was; failure forces score to -1
        // but leaves returnCode untouched.
        if (success) {
            setReturnCode("200");
        } else {
            setScore(-1);
        }
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public int getPageID() {
        return pageID;
    }

    public void setPageID(int pageID) {
        this.pageID = pageID;
    }

    public int getCatalog() {
        return catalog;
    }

    public boolean isCourse() {
        return catalog == CATALOG_COURSE;
    }


    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }
}
