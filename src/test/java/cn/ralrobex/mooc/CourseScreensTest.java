/*
 * Robolectric tests that drive the app's screens through an AppHost, so each course task is
 * carried out the way a teacher or student would do it. The tests then check the result twice:
 * once in the shown views and once in the backend's JSON answers. The host is created by the first
 * login of a test and stopped in tearDown, so login must come before any other helper;
 * courseWithClass logs out and leaves the login screen, and a later login in the same test reuses
 * that host. Every backend answer is a status, a space and a JSON body, so each parse drops
 * everything up to the first space.
 */
package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.activity.course.CourseSearchActivity;
import cn.ralrobex.mooc.activity.course.CourseSelectActivity;
import cn.ralrobex.mooc.activity.course.CreateCourseActivity;
import cn.ralrobex.mooc.activity.course.TeacherCourseAppDetailActivity;
import cn.ralrobex.mooc.activity.course.student.StudentClassRoomActivity;
import cn.ralrobex.mooc.activity.course.student.StudentCourseHomeActivity;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCourseHomeActivity;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCoursewareActivity;
import cn.ralrobex.mooc.classes.activity.JoinClassCourseActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import services.core.Session;

/** Course jobs of teachers and students through the app's screens, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    /**
     * Set by the first login of a test and shared by every helper after it; a second login in the
     * same test keeps it rather than launching again.
     */
    private AppHost host;

    @After
    public void tearDown() {
        // Every test here starts with login or courseWithClass, both of which set host, so it is
        // never null by the time this runs.
        host.stop();
    }

    /**
     * Teachers are made directly on the backend while students register through the host, and both
     * log in through the same form with the fixed password secret-1; the call returns only once
     * MainActivity shows, waiting up to 10000 ms.
     */
    private void login(String phone, boolean teacher) throws Exception {
        // Only the first login launches the app and passes the two opening screens; a second login
        // starts on the login screen where courseWithClass left it.
        if (host == null) {
            host = new AppHost().launch();
            host.tap("forward_confirm");
            host.tap("skip_view");
        }
        if (teacher) {
            host.backend.teacher(phone, "secret-1");
        } else {
            host.register(phone, "secret-1");
        }
        host.tap("login_other");
        host.type("userNameInput", phone);
        host.type("passwordInput", "secret-1");
        host.check("checkBox");
        host.tap("login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
    }

    /** A teacher creates a course from the home tab's title bar, with the first preset cover. */
    private void createCourse(String name) throws Exception {
        // Starts from the 首页 tab, so it works from any MainActivity tab; callers go back from the
        // course home before creating another course.
        host.tap("首页");
        host.tap("middle_text");
        host.type("course_name", name);
        host.tap("创建");
        assertTrue(host.waitFor(TeacherCourseHomeActivity.class, 10000));
    }

    /** The teacher's own courses, as the stand-in holds them. */
    private JSONArray myCourses() throws Exception {
        // The answer looks like "1 {\"courseList\":[...]}"; indexOf(' ') is 1, so substring(2)
        // leaves just the JSON object.
        String answer = host.request("GET", "courseapi/courses", "{\"publishStatus\":\"-1\"}");
        return new JSONObject(answer.substring(answer.indexOf(' ') + 1)).getJSONArray("courseList");
    }

    /**
     * Fetches with its own OkHttpClient, outside the app; try-with-resources closes the response
     * once the body has been read.
     */
    private byte[] download(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    /**
     * Reads the last URL loaded into the WebView with this id through Robolectric's shadow, which
     * records loads even though no page renders; the cast fails if the view is not a WebView.
     */
    private String url(String id) {
        return shadowOf((WebView) host.find(id)).getLastLoadedUrl();
    }

    /**
     * Returns null when no view matches, so an assert can tell a missing view from an empty text.
     */
    private String text(String id) {
        View v = host.find(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /**
     * Covers three cases: an empty name, which must create nothing; a first course; and a second
     * course with the same name, which goes through the 继续创建 confirmation.
     */
    @Test
    public void teacherCreatesACourseWithAPresetCoverAndConfirmsASameName() throws Exception {
        login("13900005551", true);
        // Right after login the title bar's middle_text is reached without tapping 首页 first,
        // unlike in createCourse.
        host.tap("middle_text");
        host.tap("创建");
        assertTrue("an empty name is refused", host.current() instanceof CreateCourseActivity);
        assertEquals(0, myCourses().length());
        host.type("course_name", "代数");
        host.tap("创建");
        assertTrue(host.waitFor(TeacherCourseHomeActivity.class, 10000));
        assertNotNull("the course home is the new course's", host.find("代数"));
        JSONObject course = myCourses().getJSONObject(0);
        // The preset cover went up as a picture and the course keeps its address.
        byte[] cover = download(course.getString("cover"));
        // JPEG data starts with the bytes 0xFF 0xD8. Java bytes are signed, so (byte) 0xFF reads
        // as -1 and must be masked with 0xFF to compare as 255; the length check keeps both
        // indexes in range.
        assertTrue("a JPEG picture", cover.length > 2 && (cover[0] & 0xFF) == 0xFF && (cover[1] & 0xFF) == 0xD8);

        host.back();
        host.tap("middle_text");
        host.type("course_name", "代数");
        host.tap("创建");
        assertNotNull("the same name is asked about", host.find("继续创建"));
        host.tap("继续创建");
        assertTrue(host.waitFor(TeacherCourseHomeActivity.class, 10000));
        // Two entries show that the confirmed duplicate was stored as a course of its own.
        assertEquals(2, myCourses().length());
    }

    @Test
    public void teacherEditsEndsAndDeletesCoursesFromTheCourseHomeMenu() throws Exception {
        login("13900005552", true);
        createCourse("几何");
        host.back();
        createCourse("代数");
        // title_right_image opens the course home's menu; it is tapped again before each menu
        // action because every action closes the menu.
        host.tap("title_right_image");
        host.tap("修改课程");
        host.tap("select_school");
        host.tap("理学院");
        host.tap("确定");
        host.type("course_name", "几何");
        host.tap("保存");
        assertNotNull("the same name is asked about", host.find("继续创建"));
        host.tap("取消");
        assertNull("the saving dialog is closed", host.find("保存中..."));
        host.type("course_name", "代数二");
        host.tap("保存");
        assertTrue(host.waitFor(TeacherCourseHomeActivity.class, 5000));
        assertNotNull("the course home shows the new name", host.find("代数二"));
        // Index 1 is 代数二, the second course created, which assumes the backend lists courses in
        // the order they were created.
        JSONObject course = myCourses().getJSONObject(1);
        assertEquals("代数二", course.getString("name"));
        assertEquals("理学院", course.getString("academyName"));

        host.tap("title_right_image");
        host.tap("结束课程");
        host.tap("确定");
        assertTrue(host.waitFor(MainActivity.class, 5000));
        // After ending, the course's publishStatus is 3; the course list shows this later as the
        // 已结课 status.
        assertEquals(3, myCourses().getJSONObject(1).getInt("publishStatus"));

        host.tap("课程");
        // Rows of the course list are matched by their title with a leading space, as in every tap
        // on a course row in these tests.
        host.tap(" 几何");
        host.tap("title_right_image");
        host.tap("删除课程");
        host.tap("取消");
        assertEquals("a cancelled delete keeps the course", 2, myCourses().length());
        host.tap("title_right_image");
        host.tap("删除课程");
        host.tap("确定");
        assertTrue(host.waitFor(MainActivity.class, 5000));
        assertEquals(1, myCourses().length());
        // Lets the course list reload after the delete before its status text is read.
        host.settle(1000);
        assertEquals("已结课", text("status"));
        host.tap(" 代数二");
        assertTrue(host.waitFor(TeacherCourseHomeActivity.class, 5000));
        assertNotNull("an ended course says so", host.find("course_end_view"));
        assertNull("and has no menu", host.find("title_right_image"));
    }

    @Test
    public void teacherFindsACourseBySearch() throws Exception {
        login("13900005553", true);
        createCourse("代数");
        host.back();
        createCourse("物理");
        host.back();
        createCourse("C++");
        host.back();
        host.tap("课程");
        host.tap("rl_search");
        assertTrue(host.waitFor(CourseSearchActivity.class, 3000));
        host.type("edit_text", "代");
        // Gives the search answer time to arrive before the list is checked; the same wait follows
        // each keyword.
        host.settle(1000);
        assertNotNull(host.find(" 代数"));
        assertNull(host.find(" 物理"));
        host.type("edit_text", "C++");
        host.settle(1000);
        assertNotNull("the keyword is sent as typed", host.find(" C++"));
        host.type("edit_text", "化学");
        host.settle(1000);
        assertNull("nothing matches", host.find("title"));
        host.type("edit_text", "代数");
        // The empty query is typed straight after 代数 with no settle, so the list must clear as
        // soon as the text does.
        host.type("edit_text", "");
        assertNull("an empty query lists nothing", host.find("title"));
        host.type("edit_text", "物");
        host.settle(1000);
        host.tap(" 物理");
        assertTrue(host.waitFor(TeacherCourseHomeActivity.class, 3000));
        assertNotNull(host.find("物理"));
    }

    /** The teacher makes a class of a new course on the class page, with homework and an announcement; its code. */
    private String courseWithClass() throws Exception {
        login("13900005560", true);
        createCourse("代数");
        int ocId = myCourses().getJSONObject(0).getInt("id");
        String answer = host.request("POST", "courseapi/classes", "{\"ocId\":" + ocId + ",\"className\":\"一班\"}");
        // The answer's result field holds JSON as a string, so it is parsed a second time to read
        // classId and classCode.
        JSONObject clazz = new JSONObject(new JSONObject(answer.substring(answer.indexOf(' ') + 1)).getString("result"));
        // The class's settings: leaving it needs the teacher's approval.
        host.request("POST", "apps/class/updateClassInfo", "{\"classID\":" + clazz.getInt("classId") + ",\"userID\":"
                + myCourses().getJSONObject(0).getInt("creator") + ",\"opt\":2,\"status\":1}");
        host.request("POST", "courseapi/homeworks", "{\"ocId\":" + ocId + ",\"homeworkTitle\":\"第一次作业\",\"type\":1}");
        host.request("POST", "courseapi/announcements", "{\"ocId\":" + ocId + ",\"subject\":\"考试通知\",\"content\":\"周五考试\"}");
        host.request("POST", "courseapi/livevideos", "{\"ocId\":" + ocId + ",\"title\":\"函数\"}");
        // Goes back from the course home to MainActivity, where the 我的 tab is found.
        host.back();
        host.tap("我的");
        host.tap("quit");
        host.tap("forward_confirm");
        assertTrue(host.waitFor(LoginActivity.class, 5000));
        return clazz.getString("classCode");
    }

    @Test
    public void studentJoinsTheCoursesClassAndStudiesIt() throws Exception {
        String code = courseWithClass();
        login("13900005561", false);
        host.tap("middle_text");
        host.type("code_edit", "000000");
        host.tap("join_btn");
        host.settle(1000);
        assertTrue("a wrong code joins nothing", host.current() instanceof JoinClassCourseActivity);
        host.type("code_edit", code);
        host.tap("join_btn");
        host.tap("join_btn");
        host.tap("确定");
        assertTrue(host.waitFor(MainActivity.class, 5000));

        host.tap("学习");
        assertEquals("代数", text("title"));
        host.tap("代数");
        assertTrue("a row opens its course", host.current() instanceof WebActivity);
        host.back();

        host.tap("课程");
        host.tap("代数");
        assertTrue(host.waitFor(StudentCourseHomeActivity.class, 5000));
        assertNotNull("the new announcement is shown", host.find("周五考试"));
        host.tap("关闭");
        // This lists the logged-in student's courses; the one course joined is at index 0.
        String answer = host.request("GET", "courseapi/courses/students", "{}");
        int ocId = new JSONObject(answer.substring(answer.indexOf(' ') + 1)).getJSONArray("courseList").getJSONObject(0).getInt("id");
        answer = host.request("GET", "courseapi/announcements", "{\"ocId\":\"" + ocId + "\"}");
        // A read value of 1 shows that opening the course home marked the announcement as read on
        // the backend.
        assertEquals("and marked read", 1, new JSONObject(answer.substring(answer.indexOf(' ') + 1))
                .getJSONArray("announcementList").getJSONObject(0).getInt("read"));
        assertNotNull("this week's homework", host.find("第一次作业"));
        host.tap("作业");
        assertNotNull(host.find("第一次作业"));
        host.back();
        host.tap("课堂");
        assertTrue(host.current() instanceof StudentClassRoomActivity);
        host.back();
        host.tap("讨论");
        assertNotNull("an empty list says so to the student", host.find("暂无活动"));
        host.back();
        host.tap("直播");
        // The live lesson posted by courseWithClass shows as 进行中.
        assertNotNull("the lesson is live", host.find("进行中"));
        host.back();
        host.tap("title_right_image");
        host.tap("退出班级");
        host.tap("确定");
        assertNotNull("the exit waits for the teacher", host.find("退出申请已提交，请等待审核"));
        host.tap("确定");
        host.tap("tv_exitClassCancel");
        assertNull("the exit is taken back", host.find("tv_exitClassCancel"));
        host.back();
        if (!host.waitFor(MainActivity.class, 500)) {
            // Under the host the first back key after the cancel is taken by the screen.
            host.back();
        }
        host.tap("学习");
        // Cancelling the request to leave kept the student in the class, so the course is still
        // listed.
        assertEquals("still studying", "代数", text("title"));
    }

    @Test
    public void homeAndCoursesTabsLoadTheirPagesWhosePlugInCallsWork() throws Exception {
        login("13900005570", false);
        // Built from the backend's own address, so the asserts match whatever address this run
        // uses.
        String backend = "http://" + host.backend.address();
        assertTrue(url("web_view_home").startsWith(backend + "/mooc/publicCourse/portal/index.html"));
        assertTrue("the time goes in its own parameter, not onto the page's name", url("web_view_home").contains("?page=HomeFragment&t="));
        host.tap("课程");
        assertTrue(url("web_view_course").startsWith(backend + "/mooc/publicCourse/index.html#/index/publicCourse"));
        host.page("AppListener", "openNewWindow", "[]");
        assertTrue("a call without its address opens nothing", host.current() instanceof MainActivity);
        host.page("AppListener", "openNewWindow", "[{\"url\":\"" + backend + "/mooc/publicCourse/index.html#/course/1\"}]");
        assertTrue("the page opens a course page", host.waitFor(WebActivity.class, 3000));
        assertEquals(backend + "/mooc/publicCourse/index.html#/course/1", url("webView"));
    }

    @Test
    public void teacherOpensTheCourseHomeTilesAndTeachesABoughtTextbook() throws Exception {
        login("13900005580", true);
        host.backend.entitle(Session.session().getAccount().getUserID(), "高中数学");
        createCourse("代数");
        int ocId = myCourses().getJSONObject(0).getInt("id");
        host.request("POST", "courseapi/homeworks", "{\"ocId\":" + ocId + ",\"homeworkTitle\":\"第一次作业\",\"type\":1}");
        host.back();
        host.tap("课程");
        host.tap(" 代数");
        assertNotNull("this week's activities", host.find("第一次作业"));
        host.tap("作业");
        assertTrue(host.current() instanceof TeacherCourseAppDetailActivity);
        assertNotNull(host.find("第一次作业"));
        host.back();
        // Each of the three tiles opens TeacherCourseAppDetailActivity, and back returns to the
        // course home before the next tile is tapped.
        for (String tile : new String[]{"讨论", "课堂", "直播"}) {
            host.tap(tile);
            assertTrue(tile, host.current() instanceof TeacherCourseAppDetailActivity);
            host.back();
        }

        host.tap("教材");
        host.tap("选择教材");
        assertTrue(host.waitFor(CourseSelectActivity.class, 3000));
        // The number in the button label counts the chosen textbooks; confirming with none chosen
        // must return to the courseware screen with nothing saved.
        host.tap("确定(0)");
        assertTrue("nothing chosen, nothing saved", host.waitFor(TeacherCoursewareActivity.class, 3000));
        assertNotNull(host.find("选择教材"));
        host.tap("选择教材");
        host.tap("高中数学");
        host.tap("确定(1)");
        assertTrue(host.waitFor(TeacherCoursewareActivity.class, 3000));
        // Lets the chosen textbook load before its name and chapters are read.
        host.settle(1000);
        assertEquals("高中数学", text("name"));
        assertNotNull("its chapters", host.find("第1章"));
    }
}
