package cn.ralrobex.mooc.util;

/*
 * Wire format shared with the backend (a stand-in of it must do the same):
 * - Request payload (getCStr): the JSON text of the parameters, UTF-8, in standard Base64 with
 *   padding and no line breaks; callers send it as the single field "y", e.g. {"y":"eyJsb2dp..."}.
 * - Response payload (getRStr): the reply's field "result" holds the JSON text of the result
 *   (e.g. the account of a login), UTF-8, in the same Base64; getRStr gives the JSON text back.
 * - Login token "ut" (getLoginString): lowercase hex MD5 of loginName + ":" + password, the
 *   password exactly as sent beside it (already an MD5 hex for the password login).
 */

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.courseparse.StoreCourse;
import cn.ralrobex.mooc.manager.ManagerFactory;

import services.core.Session;
import services.course.dto.CourseListBean;
import services.course.dto.CourseListDTO;
import services.course.service.CourseListService;

public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean eqStr(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    public static boolean containsChinese(String s) {
        return s != null && CHINESE.matcher(s).find();
    }

    /** A link to download: http:// or https://. */
    public static boolean validUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        String u = url.trim().toLowerCase();
        return u.startsWith("http://") || u.startsWith("https://");
    }

    /** Null gives ""; otherwise the text without surrounding blanks and without line breaks or tabs. */
    public static String replaceNull(String s) {
        if (s == null) {
            return "";
        }
        return s.replaceAll("[\\r\\n\\t]", "").trim();
    }

    /** A new file name without Chinese characters or spaces. */
    public static String getFileName() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The name with all but its first character masked, e.g. "Zhang" gives "Z****". */
    public static String getSafeUserName(String name) {
        if (isEmpty(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(name.charAt(0));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /** The ids joined with ",". */
    public static String List2S(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /** The titles of the stored courses with these ids, joined with ","; unknown ids are left out. */
    public static String getCourse(String[] courseIds) {
        StringBuilder sb = new StringBuilder();
        if (courseIds == null) {
            return "";
        }
        for (String id : courseIds) {
            if (id == null || id.trim().isEmpty()) {
                continue;
            }
            StoreCourse course = ManagerFactory.managerFactory().courseManager().getStoreCourse(id.trim());
            String title = course == null ? selectableCourseTitle(id.trim()) : course.getTitle();
            if (title == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(title);
        }
        return sb.toString();
    }

    /** A course's title from the list the class course picker last loaded (CourseListService's cache), or null. */
    private static String selectableCourseTitle(String id) {
        CourseListDTO list = CourseListService.getCache(MainApplication.getInstance(), Session.session().getAccount().getUserID());
        List<CourseListBean> all = new ArrayList<>();
        if (list != null && list.getCampusList() != null) all.addAll(list.getCampusList());
        if (list != null && list.getOutsideList() != null) all.addAll(list.getOutsideList());
        for (CourseListBean c : all) {
            if (id.equals(String.valueOf(c.getId()))) return c.getTitle();
        }
        return null;
    }

    /** Request payload: Base64 of the JSON text (see the top of this file). */
    public static String getCStr(String json) {
        if (json == null) {
            return "";
        }
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** Response payload: the JSON text from the Base64 "result" field; "" when it is no Base64. */
    public static String getRStr(String result) {
        if (isEmpty(result)) {
            return "";
        }
        try {
            return new String(Base64.getDecoder().decode(result.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Login token "ut": MD5 hex of loginName + ":" + password (see the top of this file). */
    public static String getLoginString(String loginName, String password) {
        String s = (loginName == null ? "" : loginName) + ":" + (password == null ? "" : password);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
