/*
 * Holds string identifiers for application events as public static final String fields, with no
 * methods and no state. Each field is a compile-time String constant, so callers compile the value
 * itself into their own code. A changed value therefore takes effect only in callers that are
 * recompiled. Field names and values often differ in case, prefix or wording, so any code that
 * compares event strings must go by the value and not the field name.
 */
package cn.ralrobex.mooc.util;

/**
 * 定义Application Event Id
 */
public class ApplicationEvents {
    /**
     * The value drops the APPLICATION_EVENT_ID_ part of the field name and is just
     * SPOKEN_WORK_RECORD.
     */
    public static final String APPLICATION_EVENT_ID_SPOKEN_WORK_RECORD="SPOKEN_WORK_RECORD";

    public static final String COURSE_DETAIL="COURSE_DETAIL";//点击首页课程卡片，进入详情

    /**
     * INTO_SECTION_LIST, OPEN_WIFI and SPOKEN_WORK_FROM_PHONE have no prefix, and each value
     * equals its field name exactly.
     */
    public static final String INTO_SECTION_LIST="INTO_SECTION_LIST";

    public static final String OPEN_WIFI="OPEN_WIFI";

    public static final String SPOKEN_WORK_FROM_PHONE="SPOKEN_WORK_FROM_PHONE";

    /**
     * These two values use camelCase and are spelled differently from their upper-case field
     * names, so they must be matched exactly as written in the quotes.
     */
    public static final String QQ_ADD_SHOW="qqAdShow";

    public static final String QQ_ADD_CLICK="qqAdClick";

    /**
     * From here on, every field except UPDATE_USERINFO and UPDATE_USER_PWD carries a
     * um_event_action_ or UM_EVENT_ACTION_ prefix that is not part of the value; for example
     * um_event_action_GO_IN_STUDY_PAGE holds just GO_IN_STUDY_PAGE.
     */
    public static final String um_event_action_GO_IN_STUDY_PAGE="GO_IN_STUDY_PAGE";

    public static final String um_event_action_SEARCH_RESOURCE="SEARCH_RESOURCE";// 搜索资源

    //课程教学活动进入活动列表

    public static final String um_event_action_CLASSROOM_INTO_ACTIVITY_LIST = "CLASSROOM_INTO_ACTIVITY_LIST";

    /**
     * From here through PREVIEW_RESOURCE_DETAILS, the field names switch between lower- and
     * upper-case prefixes, but every value is upper snake-case and starts with CLICK_ or PREVIEW_.
     */
    public static final String um_event_action_CLICK_CHOOSE="CLICK_CHOOSE";//老师点击选人按钮进入选择学生界面
    public static final String UM_EVENT_ACTION_CLICK_CODE="CLICK_CODE";//点击签到时的二维码签到
    public static final String UM_EVENT_ACTION_CLICK_ANSWER="CLICK_ANSWER";//点击随堂练习，教师点击启动按钮
    public static final String UM_EVENT_ACTION_CLICK_VOTE="CLICK_VOTE";//点击投票，老师点击启动按钮时的发送事件
    public static final String UM_EVENT_ACTION_CLICK_HOMEWORK="CLICK_HOMEWORK";//点击课外作业
    public static final String um_event_action_CLICK_CLASSROOM="CLICK_CLASSROOM";//点击课堂记录
    public static final String UM_EVENT_ACTION_CLICK_ATTENDANCE="CLICK_ATTENDANCE";
    public static final String um_event_action_PREVIEW_RESOURCE_DETAILS="PREVIEW_RESOURCE_DETAILS";//点击预览资源列表

    /**
     * The account actions each get their own value: registering, changing a password and
     * recovering a forgotten one.
     */
    public static final String UM_EVENT_ACTION_REGISTER = "REGISTER";
    public static final String UM_EVENT_ACTION_CHANGE_PASSWORD = "CHANGE_PASSWORD";
    public static final String UM_EVENT_ACTION_FORGET_PASSWORD = "FORGET_PASSWORD";
    public static final String UM_EVENT_ACTION_ACTIVATE_COURSE = "ACTIVATE_COURSE";
    /**
     * Joining a class has three separate values, JOIN_CLASS plus a _SUCCESS and a _FAIL variant,
     * so an attempt and each of its outcomes never share one string.
     */
    public static final String UM_EVENT_ACTION_JOIN_CLASS = "JOIN_CLASS";
    public static final String UM_EVENT_ACTION_JOIN_CLASS_SUCCESS = "JOIN_CLASS_SUCCESS";
    public static final String UM_EVENT_ACTION_JOIN_CLASS_FAIL = "JOIN_CLASS_FAIL";

    public static final String UM_EVENT_ACTION_SEND_MESSAGE = "SEND_MESSAGE";

    public static final String um_event_action_DISCUSS_LIST="DISCUSS_LIST";
    //课程大纲目录
    public static final String um_event_action_COURSEWARE_CATALOG="COURSEWARE_CATALOG";

    /**
     * The three course-list filters share a CLICK_..._COURSE pattern; the third value is spelled
     * CLICK_All_COURSE with a mixed-case All, and string comparison is case-sensitive.
     */
    public static final String um_event_action_CLICK_IN_PROGRESS_COURSE = "CLICK_IN_PROGRESS_COURSE";
    public static final String um_event_action_CLICK_END_COURSE = "CLICK_END_COURSE";
    public static final String um_event_action_CLICK_ALL_COURSE = "CLICK_All_COURSE";

    public static final String um_event_action_COURSE_EXAM_DETAIL="COURSE_EXAM_DETAIL";

    public static final String um_event_action_COURSE_ACTIVITY_EXAM_DETAIL="COURSE_ACTIVITY_EXAM_DETAIL";
    public static final String um_event_action_COURSE_STRATEGY_DETAIL="COURSE_STRATEGY_DETAIL";
    public static final String UM_EVENT_ACTION_CLICK_COURSE="CLICK_COURSE";//点击选择课程
    /**
     * Unlike the upper-case values around them, these two have lower snake-case values; for
     * example, the class-select field holds course_activity_class_select.
     */
    public static final String UM_EVENT_ACTION_COURSE_ACTIVITY_CLASS_SELECT="course_activity_class_select";
    public static final String UM_EVENT_ACTION_COURSE_ACTIVITY_TEACHER_SELECT="course_activity_teacher_select";
    public static final String UM_EVENT_ACTION_CLICK_MESSAGE="CLICK_MESSAGE";//点击信息
    public static final String UM_EVENT_ACTION_SEND_CLASS_MESSAGE="SEND_CLASS_MESSAGE";
    public static final String UM_EVENT_ACTION_PERSON_INFO="PERSON_INFO";

    public static final String um_event_action_COURSE_SPEECH_DETAIL="COURSE_SPEECH_DETAIL";
    public static final String um_event_action_COURSE_WORD_DICTATE_DETAIL="COURSE_WORD_DICTATE_DETAIL";
    //课堂练习
    public static final String um_event_action_HOMEWORK_LIST="HOMEWORK_LIST";
    /**
     * The seven homework-list values are a status choice (all, submitted, unsubmitted) plus a
     * filter choice (all, group, personal, test). Every one of the seven strings is distinct from
     * the others.
     */
    public static final String um_event_action_HOMEWORK_LIST_STATUS_ALL="HOMEWORK_LIST_FILTER_ALL";
    public static final String um_event_action_HOMEWORK_LIST_STATUS_SUBMITTED="HOMEWORK_LIST_STATUS_SUBMITTED";
    public static final String um_event_action_HOMEWORK_LIST_STATUS_UNSUBMIT="HOMEWORK_LIST_STATUS_UNSUBMIT";
    public static final String um_event_action_HOMEWORK_LIST_FILTER_ALL="HOMEWORK_LIST_STATUS_ALL";
    public static final String um_event_action_HOMEWORK_LIST_FILTER_GROUP="HOMEWORK_LIST_FILTER_GROUP";
    public static final String um_event_action_HOMEWORK_LIST_FILTER_PERSONAL="HOMEWORK_LIST_FILTER_PERSONAL";
    public static final String um_event_action_HOMEWORK_LIST_FILTER_TEST="HOMEWORK_LIST_FILTER_TEST";
    /**
     * These click values are separate from the list-filter values above; for example
     * CLICK_TEST_HOMEWORK is a different string from HOMEWORK_LIST_FILTER_TEST.
     */
    public static final String um_event_action_CLICK_TEST_HOMEWORK = "CLICK_TEST_HOMEWORK";
    public static final String um_event_action_CLICK_GROUP_HOMEWORK="CLICK_GROUP_HOMEWORK";//点击小组作业
    public static final String um_event_action_CLICK_PER_HOMEWORK="CLICK_PER_HOMEWORK";//点击个人作业



    public static final String um_event_action_LIVE_DETAIL="LIVE_DETAIL";// 直播详情（游客模式,通过扫二维码直播界面）
    public static final String um_event_action_LIVE_LIST="LIVE_LIST";//直播列表

    /**
     * All five values below start with SMALL_APP_, so a string prefix check on the value catches
     * the whole group.
     */
    public static final String um_event_action_SMALL_APP_TEACHING="SMALL_APP_TEACHING";//小程序教学功能
    public static final String um_event_action_SMALL_APP_SPEECH="SMALL_APP_SPEECH";//小程序口语评测功能
    public static final String um_event_action_SMALL_APP_WORD_DICTATE="SMALL_APP_WORD_DICTATE";//小程序听写功能
    public static final String um_event_action_SMALL_APP_MOBILE_EXAM="SMALL_APP_MOBILE_EXAM";// 小程序简易考试功能
    public static final String um_event_action_SMALL_APP_LIVE="SMALL_APP_LIVE";//小程序直播功能

    public static final String um_event_action_JOIN_CLASS_BY_SCAN="JOIN_CLASS_BY_SCAN";//扫码入班
    //消息提醒
    public static final String UM_EVENT_ACTION_MESSAGE_REMIND="MESSAGE_REMIND";//消息提醒

    /**
     * The speech-evaluator pair, SpeechEvaluator and SpeechEvaluatorError, uses CamelCase values,
     * unlike the upper snake-case values beside them.
     */
    public static final String UM_EVENT_ACTION_SPEECH_EVALUATOR="SpeechEvaluator";
    /**
     * These two have no prefix, and each value equals its field name.
     */
    public static final String UPDATE_USERINFO="UPDATE_USERINFO";
    public static final String UPDATE_USER_PWD="UPDATE_USER_PWD";
    public static final String UM_EVENT_ACTION_SPEECH_EVALUATOR_ERROR="SpeechEvaluatorError";
    public static final String UM_EVENT_ACTION_SCAN_CODE_SUCCESS="SCAN_CODE_SUCCESS";
    public static final String UM_EVENT_ACTION_ABOUT_US="ABOUT_US";
    /**
     * Login has a success value and a fail value, while message sending has only SEND_MESSAGE_FAIL
     * here, next to SEND_MESSAGE declared above.
     */
    public static final String UM_EVENT_ACTION_LOGIN_SUCCESS="LOGIN_SUCCESS";
    public static final String UM_EVENT_ACTION_LOGIN_FAIL="LOGIN_FAIL";
    public static final String UM_EVENT_ACTION_SEND_MESSAGE_FAIL="SEND_MESSAGE_FAIL";

    /**
     * From here to the end, every value is the part of the field name after UM_EVENT_ACTION_, in
     * lower case; for example UM_EVENT_ACTION_MINE_HEAD_CHANGE holds mine_head_change.
     */
    public static final String UM_EVENT_ACTION_MINE_HEAD_CHANGE="mine_head_change";
    public static final String UM_EVENT_ACTION_MINE_INTEGRAL_DETAIL="mine_integral_detail";
    public static final String UM_EVENT_ACTION_MINE_BOOKS_CLICK="mine_books_click";

    public static final String UM_EVENT_ACTION_STUDENT_BOOK_CLICK="student_book_click";
    /**
     * Loading book content and caching a book each come as a pair of _success and _fail values.
     */
    public static final String UM_EVENT_ACTION_COURSE_BOOKCONTENT_LOAD_SUCCESS="course_bookcontent_load_success";
    public static final String UM_EVENT_ACTION_COURSE_BOOKCONTENT_LOAD_FAIL="course_bookcontent_load_fail";
    public static final String UM_EVENT_ACTION_COURSE_BOOK_PROGRESS_TEACHER="course_book_progress_teacher";
    public static final String UM_EVENT_ACTION_COURSE_BOOK_CHANGE_ADMIN="course_book_change_admin";
    public static final String UM_EVENT_ACTION_COURSE_BOOK_CACHE_SUCCESS="course_book_cache_success";
    public static final String UM_EVENT_ACTION_COURSE_BOOK_CACHE_FAIL="course_book_cache_fail";
    public static final String UM_EVENT_ACTION_COURSE_BOOK_PREVIEW="course_book_preview";
    public static final String UM_EVENT_ACTION_COURSE_MANAGE_CLICK_TEACHER="course_manage_click_teacher";

    /**
     * The seven ..._public values further down cover answer, attendance, vote, grade, and personal
     * and group work, one value per activity kind.
     */
    public static final String UM_EVENT_ACTION_COURSE_KAOHE_CLICK_STUDENT="course_kaohe_click_student";
    public static final String UM_EVENT_ACTION_COURSE_CLASS_CLICK_STUDENT="course_class_click_student";
    public static final String UM_EVENT_ACTION_COURSE_ACTIVITY_TYPE_SELECT="course_activity_type_select";
    public static final String UM_EVENT_ACTION_COURSE_ACTIVITY_ANSWER_PUBLIC="course_activity_answer_public";
    public static final String UM_EVENT_ACTION_COURSE_ACTIVITY_ATTENDANCE_PUBLIC="course_activity_attendance_public";
    public static final String UM_EVENT_ACTION_COURSE_ACTIVITY_VOTE_PUBLIC="course_activity_vote_public";
    public static final String UM_EVENT_ACTION_COURSE_ACTIVITY_GRADE_PUBLIC="course_activity_grade_public";
    public static final String UM_EVENT_ACTION_COURSE_ACTIVITY_WORK_PERSONAL_PUBLIC="course_activity_work_personal_public";
    public static final String UM_EVENT_ACTION_COURSE_ACTIVITY_WORK_GROUP_PUBLIC="course_activity_work_group_public";
    public static final String UM_EVENT_ACTION_COURSE_SEARCH="course_search";
    public static final String UM_EVENT_ACTION_COURSE_DELETE="course_delete";
    public static final String UM_EVENT_ACTION_COURSE_CREATE="course_create";
    public static final String UM_EVENT_ACTION_COURSE_MODIFY_ACADEMY="course_modify_academy";
    public static final String UM_EVENT_ACTION_COURSE_END="course_end";
    /**
     * The five values starting course_guide_ share that prefix, and so do the four values starting
     * course_resource_ at the end.
     */
    public static final String UM_EVENT_ACTION_COURSE_GUIDE_IMPORT_BOOK="course_guide_import_book";
    public static final String UM_EVENT_ACTION_COURSE_GUIDE_PERSONAL="course_guide_personal";
    public static final String UM_EVENT_ACTION_COURSE_GUIDE_TEAM="course_guide_team";
    public static final String UM_EVENT_ACTION_COURSE_GUIDE_SETCLASS="course_guide_setclass";
    public static final String UM_EVENT_ACTION_COURSE_GUIDE_ADD_TEACHER="course_guide_add_teacher";
    public static final String UM_EVENT_ACTION_COURSE_PUBLISH_NOTICE="course_publish_notice";
    public static final String UM_EVENT_ACTION_COURSE_DETAIL_NOTICE="course_detail_notice";
    public static final String UM_EVENT_ACTION_COURSE_RESOURCE_LINK_ADD="course_resource_link_add";
    public static final String UM_EVENT_ACTION_COURSE_RESOURCE_FILE_ADD="course_resource_file_add";
    public static final String UM_EVENT_ACTION_COURSE_RESOURCE_PICTEXT_ADD="course_resource_pictext_add";
    public static final String UM_EVENT_ACTION_COURSE_RESOURCE_DETAIL="course_resource_detail";

}
