// Stand-in for the app's backend: the in-memory state its endpoints work on (accounts, codes, sessions, courses, classes, files).
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** All state of one stand-in run; every method is called under the server's lock. */
class Store {

    static final int ROLE_TEA = 8;
    static final int ROLE_STU = 9;
    /** The colleges of a school, as its administration sets them up. */
    static final String[] COLLEGES = {"文学院", "理学院", "工学院"};

    static class User {
        int id;
        String loginName;
        String passwordMd5;
        String cellphone = "";
        String email = "";
        String name = "";
        String studentId = "";
        String avatar = "";
        int sex = -1;
        int role = ROLE_STU;
        int orgId;
        int permission;
    }

    static class Course {
        int id;
        String name;
        String cover;
        int type;
        int academyId;
        String academyName;
        int creator;
        int publishStatus;
        boolean deleted;
        /** Teachers who have opened the course. */
        final List<Integer> enteredBy = new ArrayList<>();
        /** The textbooks the course teaches (ids of bought textbooks). */
        final List<Integer> textbookIds = new ArrayList<>();
    }

    static class Clazz {
        int id;
        int ocId;
        String name;
        String code;
        final List<Integer> students = new ArrayList<>();
        /** 1: a join (exitApproval: an exit) waits for the teacher's approval. */
        int joinApproval;
        int exitApproval;
        String year = "";
        /** Comma-separated ids of the courses the class studies. */
        String courseIds = "";
        long createDate;
        /** Join and exit applications waiting for the teacher. */
        final List<Integer> joining = new ArrayList<>();
        final List<Integer> quitting = new ArrayList<>();
        /** When each user's latest application was made. */
        final Map<Integer, Long> appliedAt = new LinkedHashMap<>();
    }

    static class Announcement {
        int id;
        int ocId;
        String subject;
        String content;
        long createDate;
        final List<Integer> readBy = new ArrayList<>();
    }

    static class Resource {
        int id;
        int ocId;
        int parentId;
        String title;
        /** 0 is a folder. */
        int type;
        int creator;
        /** 1: every class of the course sees it; otherwise only the classes listed. */
        int share = 1;
        long createTime;
        /** A file, picture or link: where it is kept (the upload's key) or the link, and its size. */
        String url;
        long size;
        final List<Integer> classIds = new ArrayList<>();
    }

    static class Homework {
        int id;
        int ocId;
        String title;
        /** The homework type the lists filter on (2 group, 3 test, ...). */
        int type;
        int publisher;
        long startTime;
        long endTime;
        final List<Integer> classIds = new ArrayList<>();
    }

    /** A discussion the teacher published (the discussion page's POST); for the classes listed, or all when none. */
    static class Discussion {
        int id;
        int ocId;
        String title;
        String content;
        int publisher;
        long startTime;
        /** 0: always open. */
        long endTime;
        long createDate;
        int isTop;
        final List<Integer> classIds = new ArrayList<>();
    }

    /** A class activity (1 roll call, 2 vote, 3 question, 4 choosing, 5 grading), as its publishing page makes it. */
    static class ClassActivity {
        int id;
        int ocId;
        int type;
        String title;
        int publisher;
        long startTime;
        long endTime;
        final List<Integer> classIds = new ArrayList<>();
    }

    static class Live {
        int id;
        int ocId;
        int anchor;
        String title;
        /** The live room's number (serial). */
        String roomid;
        long beginDate;
        long endDate;
        final List<Integer> classIds = new ArrayList<>();
    }

    /** A textbook the school bought: its course (chapters, sections, pages) and the users it was bought for. */
    static class Textbook {
        int id;
        String name;
        /** End of the licence (epoch ms). */
        long limit;
        /** The wholepage course as the reader gets it. */
        com.google.gson.JsonObject course;
        final List<Integer> entitled = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new LinkedHashMap<>();
    /** verKey → captcha text; a key is used once. */
    final Map<String, String> captchas = new LinkedHashMap<>();
    /** "purpose:phone or mail" → code sent. */
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<Integer, Course> courses = new LinkedHashMap<>();
    final Map<Integer, Clazz> classes = new LinkedHashMap<>();
    final Map<Integer, Announcement> announcements = new LinkedHashMap<>();
    final Map<Integer, Resource> resources = new LinkedHashMap<>();
    final Map<Integer, Homework> homeworks = new LinkedHashMap<>();
    /** Feedback sent by users: userId, content, contact. */
    final List<com.google.gson.JsonObject> feedbacks = new ArrayList<>();
    /** User id → chat messages received and not yet cleared. */
    final Map<Integer, Integer> unreadIm = new LinkedHashMap<>();
    final Map<Integer, Live> lives = new LinkedHashMap<>();
    final Map<Integer, Discussion> discussions = new LinkedHashMap<>();
    final Map<Integer, ClassActivity> classActivities = new LinkedHashMap<>();
    final Map<Integer, Textbook> textbooks = new LinkedHashMap<>();
    /** User id → the speech evaluations the app reported (addRequest, then addResponse with the score). */
    final Map<Integer, List<com.google.gson.JsonObject>> spokenRecords = new LinkedHashMap<>();
    /** User id → "courseId:chapterId:itemId:pageId" → the page's study record last uploaded (studyrecord/update). */
    final Map<Integer, Map<String, com.google.gson.JsonObject>> studyRecords = new LinkedHashMap<>();
    /** Upload tokens handed out and not yet used. */
    final Map<String, String> uploadTokens = new LinkedHashMap<>();
    /** "host-or-prefix/key" → bytes stored by a PUT. */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    int nextId() {
        return ids.incrementAndGet();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    User byLogin(String name) {
        if (name == null) {
            return null;
        }
        String n = name.trim();
        for (User u : users.values()) {
            if (n.equals(u.loginName) || (!u.cellphone.isEmpty() && n.equals(u.cellphone))) {
                return u;
            }
        }
        return null;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && !u.cellphone.isEmpty() && phone.trim().equals(u.cellphone)) {
                return u;
            }
        }
        return null;
    }

    /** Checks and uses a captcha: true when the key was issued with this text. */
    boolean useCaptcha(String verKey, String text) {
        String want = verKey == null ? null : captchas.remove(verKey);
        return want != null && text != null && want.equalsIgnoreCase(text.trim());
    }

    String issueCode(String purpose, String target) {
        String code = digits(6);
        codes.put(purpose + ":" + target, code);
        return code;
    }

    /** Checks and uses a sent code. */
    boolean useCode(String purpose, String target, String code) {
        String key = purpose + ":" + target;
        String want = codes.get(key);
        if (want != null && want.equals(code)) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    /** The course's creator or a student of one of its classes. */
    boolean inCourse(int ocId, int userId) {
        Course c = courses.get(ocId);
        if (c == null || c.deleted) {
            return false;
        }
        if (c.creator == userId) {
            return true;
        }
        for (Clazz k : classes.values()) {
            if (k.ocId == ocId && k.students.contains(userId)) {
                return true;
            }
        }
        return false;
    }

    Clazz classByCode(String code) {
        for (Clazz c : classes.values()) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }
}
