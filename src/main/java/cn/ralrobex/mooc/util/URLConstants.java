/*
 * Builds and holds the backend web addresses the app uses, tied to a service region. Each URL is a
 * subdomain of DOMAIN made by host(), first for the China domain at class load, then rebuilt by
 * changeDomain when setUserSelectedArea stores a new area in the ACacheUtils cache. The same cache
 * also keeps the upload cloud type, read by getObsType and refreshed by configUploadCloud, and the
 * group homework version, set by configHomework and read by isNewGroupHomework. All URL fields are
 * mutable statics, so readers see whichever region was applied last.
 */
package cn.ralrobex.mooc.util;

import android.content.Context;
import android.util.Log;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;

import org.json.JSONObject;

import uilib.utils.ACacheUtils;

/**
 * 对外接口地址
 */

public class URLConstants {
    /**
     * Assigned only in changeDomain, so it stays null until changeDomain has run once; the same
     * holds for HOST and HOST_NEW.
     */
    public static String COURSE_HOST;
    private static final String GROUP_HOMEWORK_VERSION_KEY = "group_homework_version";
    public static final boolean isGooglePlay = false;
    public static String DOMAIN;

    /**
     * The inline assignment sets DOMAIN to the China host while this first initializer runs. The
     * fields below read DOMAIN in declaration order, so moving this assignment further down would
     * build them with the text null as their domain.
     */
    public static String BACKEND_SERVICE_HOST = host("apps", DOMAIN = getChinaHost());
    public static String BACKEND_HOMEWORK_HOST = host("homework", DOMAIN);
    public static String BACKEND_SERVICE_HOST_NEW = host("courseapi", DOMAIN);
    public static String BACKEND_SERVICE_HOST_COURSE = host("api", DOMAIN);
    public static String BACKEND_SERVICE_HOST_ACTIVITY = host("umobile", DOMAIN) + "/#";
    public static String BACKEND_SERVICE_HOST_WWW = host("www", DOMAIN);
    public static String BACKEND_SERVICE_HOST_PEOPLE = host("mooc", DOMAIN) + "/publicCourse/portal/index.html#/index";
    public static String BACKEND_SERVICE_HOST_PEOPLE_COURSE = host("mooc", DOMAIN) + "/publicCourse/index.html#/index/publicCourse";


    /**
     * Built from the fixed domain in getPeopleChinaHost. changeDomain never rebuilds it, nor
     * STUDY_PEOPLE or STUDY_PEOPLE_OUT, so they keep their class-load values for every area.
     */
    public static String PEOPLE_STUDY_DOMAIN = getPeopleChinaHost();
    /**
     * HOST_TEST is a compile-time constant, so it is usable here even though it is declared
     * further down; the text ends in courseId= so a course id can be appended.
     */
    public static final String STUDY_PEOPLE = host("www", URLConstants.HOST_TEST) + "/ulearning/index.html#learning?courseId=";
    public static final String STUDY_PEOPLE_OUT = getPeopleChinaHost();
    public static final String ALREADY_STUDY = "&activityId=";
    public static String HOST;
    public static String HOST_NEW;

    /**
     * True unless changeDomain picked one of the overseas areas.
     */
    public static boolean isCn = true;


    //忘记密码、激活账号
    public static String FORGET_PWD = BACKEND_SERVICE_HOST_ACTIVITY + "/user/findPassword";
    public static String REGISTER = BACKEND_SERVICE_HOST + "/static/view/accountstu/register.html";
    public static String REGISTER_TEA = BACKEND_SERVICE_HOST + "/static/view/accounttea/register.html";
    public static String CREAT_CLASS = BACKEND_SERVICE_HOST + "/static/view/accounttea/create-class.html";
    /**
     * The two %s slots are filled in order, the homework id first and then the ocId.
     */
    public static String HOMEWORK_INFO_TEA = BACKEND_SERVICE_HOST + "/static/view/pages/hw-status.html?id=%s&ocId=%s";
    public static String HOMEWORK_TEST_INFO_STU = BACKEND_SERVICE_HOST + "/static/view/pagestu/hw-info-test.html?id=%s&ocId=%s";

    public static String TO_REGISTER_URL = BACKEND_SERVICE_HOST_ACTIVITY + "/user/choseRegisterType";
    public static String TO_LOGIN_WITH_SINGLE_SIGN_ON = host("www", DOMAIN) + "/sso/index.html";


    public static String FEATURE_USE_DESC = host("help", DOMAIN) + "/?page_id=4649";


    public static String UPDATE_NOTIFY = host("help", DOMAIN) + "/?p=2587";

    // 加入班级
    public static String JOIN_CLASS = BACKEND_SERVICE_HOST + "/views/jsp/joinClass.jsp?isMobile=true&token=";


    public static String USER_LOGOUT = BACKEND_SERVICE_HOST_ACTIVITY + "/user/logout";

    public static final int IM_SDK_ID = 1400017889;

    // 生产
    public static final String HOST_TEST = "tongshike.cn";
    public static final String HOST_ZAMBIA = "zambialearning.net";
    public static final String HOST_ASIA = "ulearning.asia";
    public static final String HOST_NET = "ulearningsa.net";
    public static final String HOST_LATIN_AMERICA_PRO = "ulearning.pro";
    public static final String HOST_MALAYSIA = "ulearningmy.net";
    public static final String HOST_CN = "ulearning.cn";
    public static final String HOST_SANDBOX_APP = "ulearning.app";

    /**
     * 海外地址
     */
    public static final int AREA_CN = 0;
    /**
     * Stored as decimal strings under SELECTED_AREA_KEY; changeDomain and getQiNiuDomain switch on
     * these values.
     */
    public static final int AREA_ASIA = 1;

    public static final int AREA_SAND_BOX_APP = 2;
    public static final int AREA_SOUTH_AFRICA = 3;
    public static final int AREA_LATIN_AMERICA_PRO = 4;
    public static final int AREA_ZAMBIA = 5;
    public static final int AREA_MALAYSIA = 6;

    /**
     * Returned when no area has been saved; changeDomain and getQiNiuDomain treat it, like any
     * unlisted value, as the China region.
     */
    public static final int AREA_DEFAULT = -1;

    /**
     * Any stored value other than AREA_CN or AREA_DEFAULT counts, including numbers that no AREA_
     * constant names.
     */
    public static boolean isInternational(Context context) {
        int area = getUserSelectedArea(context);
        return area != AREA_CN && area != AREA_DEFAULT;
    }


    private static final String SELECTED_AREA_KEY = "yxy_selected_area";
    private static final String UPLOAD_CLOUD_KEY = "yxy_upload_cloud";

    /**
     * The area is written to the cache before the URLs are rebuilt, so a later getUserSelectedArea
     * or getQiNiuDomain agrees with the new DOMAIN.
     */
    public static void setUserSelectedArea(Context context, int area) {
        ACacheUtils.get(context).put(SELECTED_AREA_KEY, String.valueOf(area));
        changeDomain(area);
    }


    /**
     * Picks the object storage base from the saved area; AREA_CN, AREA_DEFAULT and unknown values
     * keep the default, and each choice ends in a slash.
     */
    public static String getQiNiuDomain(Context context) {
        int area = getUserSelectedArea(context);
        String domain = "https://leicloud.ulearning.cn/";// 默认路径
        switch (area) {
            case AREA_ASIA:  //  亚洲
                domain = "https://asia-obs.ulearning.asia/";
                break;
            case AREA_ZAMBIA: // 赞比亚
                domain = "https://net-obs.zambialearning.net/";
                break;
            case AREA_SOUTH_AFRICA: // 南非
                domain = "https://net-obs.ulearningsa.net/";
                break;
            case AREA_LATIN_AMERICA_PRO: // 南美
                domain = "https://pro-obs.ulearning.pro/";
                break;
            case AREA_MALAYSIA: // 马来西亚
                domain = "https://net-obs.ulearningmy.net/";
                break;
            case AREA_SAND_BOX_APP: // 编辑环境
                domain = "https://app-obs.ulearning.app/";
                break;
            default:
                break;
        }
        return System.getProperty("mooc.backend") != null ? host("leicloud", DOMAIN) + "/" : domain;
    }

    public static int getUserSelectedArea(Context context) {
        String s = ACacheUtils.get(context).getAsString(SELECTED_AREA_KEY);
        // Empty or missing text gives AREA_DEFAULT; Integer.parseInt throws NumberFormatException
        // on non-numeric text.
        return !StringUtil.isEmpty(s) ? Integer.parseInt(s) : AREA_DEFAULT;

    }

    /**
     * In-memory upload cloud type; 0 means not loaded yet, so getObsType reads the cache on its
     * next call.
     */
    private static int obsType = 0;

    /**
     * 域名切换
     */
    public static void changeDomain(int area) {

        // Cleared first so that only the AREA_CN and default branches set it back to true.
        isCn = false;

        switch (area) {
            case AREA_CN:
                DOMAIN = getChinaHost();
                isCn = true;
                break;
            case AREA_ASIA:
                DOMAIN = HOST_ASIA;
                break;
            case AREA_SOUTH_AFRICA:
                DOMAIN = HOST_NET;
                break;
            case AREA_LATIN_AMERICA_PRO:
                DOMAIN = HOST_LATIN_AMERICA_PRO;
                break;
            case AREA_ZAMBIA:
                DOMAIN = HOST_ZAMBIA;
                break;
            case AREA_MALAYSIA:
                DOMAIN = HOST_MALAYSIA;
                break;
            case AREA_SAND_BOX_APP:
                DOMAIN = HOST_SANDBOX_APP;
                break;
            // AREA_DEFAULT and any unlisted value fall back to the China host.
            default:
                isCn = true;
                DOMAIN = getChinaHost();
                break;
        }

        Log.i("zzy2", "currentDoMain:" + DOMAIN);
        // Base hosts are rebuilt before the page URLs below, because those concatenate
        // BACKEND_SERVICE_HOST and BACKEND_SERVICE_HOST_ACTIVITY and would otherwise keep the
        // previous region.
        BACKEND_SERVICE_HOST_WWW = host("www", DOMAIN);
        BACKEND_SERVICE_HOST = host("apps", DOMAIN);
        BACKEND_SERVICE_HOST_NEW = host("courseapi", DOMAIN);
        BACKEND_SERVICE_HOST_COURSE = host("api", DOMAIN);
        BACKEND_SERVICE_HOST_ACTIVITY = host("umobile", DOMAIN) + "/#";
        BACKEND_HOMEWORK_HOST = host("homework", DOMAIN);
        BACKEND_SERVICE_HOST_PEOPLE = host("mooc", DOMAIN) + "/publicCourse/portal/index.html#/index";
        BACKEND_SERVICE_HOST_PEOPLE_COURSE = host("mooc", DOMAIN) + "/publicCourse/index.html#/index/publicCourse";
        TO_LOGIN_WITH_SINGLE_SIGN_ON = host("www", DOMAIN) + "/sso/index.html";

        FORGET_PWD = BACKEND_SERVICE_HOST_ACTIVITY + "/user/findPassword";
        REGISTER = BACKEND_SERVICE_HOST + "/static/view/accountstu/register.html";
        REGISTER_TEA = BACKEND_SERVICE_HOST + "/static/view/accounttea/register.html";
        CREAT_CLASS = BACKEND_SERVICE_HOST + "/static/view/accounttea/create-class.html";
        HOMEWORK_INFO_TEA = BACKEND_SERVICE_HOST + "/static/view/pages/hw-status.html?id=%s&ocId=%s";
        HOMEWORK_TEST_INFO_STU = BACKEND_SERVICE_HOST + "/static/view/pagestu/hw-info-test.html?id=%s&ocId=%s";
        TO_REGISTER_URL = BACKEND_SERVICE_HOST_ACTIVITY + "/user/choseRegisterType";

        FEATURE_USE_DESC = host("help", DOMAIN) + "/?page_id=4649";

        UPDATE_NOTIFY = host("help", DOMAIN) + "/?p=2587";
        JOIN_CLASS = BACKEND_SERVICE_HOST + "/views/jsp/joinClass.jsp?isMobile=true&token=";

        USER_LOGOUT = BACKEND_SERVICE_HOST_ACTIVITY + "/user/logout";




        REGISTER = BACKEND_SERVICE_HOST + "/static/view/accountstu/register.html";
        REGISTER_TEA = BACKEND_SERVICE_HOST + "/static/view/accounttea/register.html";
        CREAT_CLASS = BACKEND_SERVICE_HOST + "/static/view/accounttea/create-class.html";
        HOMEWORK_INFO_TEA = BACKEND_SERVICE_HOST + "/static/view/pages/hw-status.html?id=%s&ocId=%s";
        HOMEWORK_TEST_INFO_STU = BACKEND_SERVICE_HOST + "/static/view/pagestu/hw-info-test.html?id=%s&ocId=%s";

        FEATURE_USE_DESC = host("help", DOMAIN) + "/?page_id=4649";

        UPDATE_NOTIFY = host("help", DOMAIN) + "/?p=2587";
        JOIN_CLASS = BACKEND_SERVICE_HOST + "/views/jsp/joinClass.jsp?isMobile=true&token=";

        // These aliases are set only here, after their sources, so they mirror the region just
        // applied.
        HOST = BACKEND_SERVICE_HOST;
        HOST_NEW = BACKEND_SERVICE_HOST_NEW;
        COURSE_HOST = BACKEND_SERVICE_HOST_COURSE;
    }

    /** The host of a subdomain: the backend named by the system property mooc.backend when set. */
    public static String host(String sub, String domain) {
        String backend = System.getProperty("mooc.backend");
        return backend != null ? "http://" + backend + "/" + sub : String.format("https://%s.%s", sub, domain);
    }

    /**
     * Returns HOST_CN; used for the class-load default and by changeDomain for the China region
     * and unknown areas.
     */
    public static String getChinaHost() {
        return HOST_CN;
    }


    /**
     * Uses a fixed domain rather than DOMAIN, so the result is the same whichever area is
     * selected.
     */
    public static String getPeopleChinaHost() {
        return host("mooc", "ralrobex.cn") + "/ulearning/index.html#learning?courseId=";
    }


    private static void saveOBSType(Context context, int type) {
        ACacheUtils.get(context).put(UPLOAD_CLOUD_KEY, String.valueOf(type));
    }

    private static int savedOBSType(Context context) {
        String s = ACacheUtils.get(context).getAsString(UPLOAD_CLOUD_KEY);
        // Nothing saved yields type 1.
        return StringUtil.isEmpty(s) ? 1 : Integer.parseInt(s);
    }

    /**
     * Only a positive cached value skips the cache read; a 0 or negative type left by
     * configUploadCloud causes a fresh read, which gives the saved type or 1. The application
     * instance serves as context, so no Context is needed.
     */
    public static int getObsType() {
        if (obsType > 0) {
            Log.d("zb", "obsType:" + obsType);
            return obsType;
        }
        obsType = savedOBSType(MainApplication.getInstance());
        Log.d("zb", "obsType:" + obsType);
        return obsType;
    }


    public static void configUploadCloud(Context mContext) {
        // Once type 2 is in effect, no request is made.
        if (URLConstants.getObsType() == 2) {
            return;
        }

        UploadUtil.getUploadCloudType(new UploadUtil.UploadTypeCallback() {
            @Override
            public void onResult(int status, String msg, int type) {
                // The returned type replaces obsType whatever the status, but only status 1 with
                // type 2 is persisted; any other type lasts only until the process ends.
                obsType = type;
                if (status == 1) {
                    if (type == 2) {

                        saveOBSType(mContext, type);

                    }
                }
                Log.d("zb", "上传类型：" + obsType);

            }
        });

    }


    private static void saveGrouphomeworkVersion(Context context, int version) {
        ACacheUtils.get(context).put(GROUP_HOMEWORK_VERSION_KEY, String.valueOf(version));
    }

    /**
     * True only when the last stored result is positive; before any configHomework success the
     * missing value reads as 0.
     */
    public static boolean isNewGroupHomework(Context context) {
        return savedGrouphomeworkVersion(context) > 0;
    }

    private static int savedGrouphomeworkVersion(Context context) {
        String s = ACacheUtils.get(context).getAsString(GROUP_HOMEWORK_VERSION_KEY);
        return StringUtil.isEmpty(s) ? 0 : Integer.parseInt(s);
    }

    /**
     * The version is saved under one key with no ocId in it, so the most recent successful call
     * decides isNewGroupHomework for every course.
     */
    public static void configHomework(int ocId) {
        Context context = MainApplication.getInstance();
        UserApi.getNewGroupHomework(ocId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String object) {
                if (code == 1) {
                    try {

                        JSONObject json = new JSONObject(object);
                        // optInt yields 0 when result is absent or not numeric, which stores the
                        // old-version value; a JSON parse failure is caught and leaves the stored
                        // value unchanged.
                        int version = json.optInt("result");
                        Log.d("zb", "当前请求到的是否使用新版小组作业" + version);
                        saveGrouphomeworkVersion(context, version);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                Log.d("zb", "当前请求是否新版小组作业：" + msg);
            }
        });
    }
}
