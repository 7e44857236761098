/*
 * Every test first builds a teacher, a student, one course and two classes through AppHost, partly
 * by tapping the UI and partly by raw server requests. Later steps and assertions refer to the ids
 * 1001 to 1006 that these objects are expected to get in creation order. After the teacher posts
 * discussions, activities or homework, studentLogsIn switches accounts, and the tests check the
 * course's tabs. Some request replies are also checked for the server's validation message.
 */
package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the teacher's publishing pages make (discussions, class activities, homework), as the course's student studies it. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivitiesTest {

    /**
     * Created in teacherWithClass, which every test calls first; tearDown stops it.
     */
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * All accounts use the password secret-1; the login must reach MainActivity within ten
     * seconds.
     */
    private void login(String phone) throws Exception {
        host.steps("tap login_other", "type userNameInput " + phone, "type passwordInput secret-1", "check checkBox", "tap login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
    }

    /** Student 1001, teacher 1002 (logged in) with course 1003, its class 1004 (the student in it) and 1005 (joins wait). */
    private void teacherWithClass() throws Exception {
        host = new AppHost().launch();
        host.steps("tap forward_confirm", "tap skip_view", "register 13900008881 secret-1", "teacher 13900008880 secret-1");
        login("13900008880");
        // The two-second wait lets the course creation finish before going back. The requests then
        // run in order, because each one names ids (1003, 1004, 1005) that the earlier steps are
        // expected to have produced.
        host.steps("tap middle_text", "type course_name 代数", "tap 创建", "wait 2000", "back",
                "request POST courseapi/classes {\"ocId\":1003,\"className\":\"一班\"}",
                "request POST courseapi/classes {\"ocId\":1003,\"className\":\"二班\"}",
                "request POST apps/class/updateClassInfo {\"classID\":1005,\"userID\":1002,\"opt\":1,\"status\":1}",
                "request POST courseapi/classes/1004/user/addClass?ocId=1003 [1001]");
    }

    private void studentLogsIn() throws Exception {
        // Quitting from the Mine tab and confirming must land on LoginActivity within five seconds
        // before the student logs in.
        host.steps("tap 我的", "tap quit", "tap forward_confirm");
        assertTrue(host.waitFor(LoginActivity.class, 5000));
        login("13900008881");
    }

    @Test
    public void studentListsAndOpensTheDiscussionAndClassActivityOfTheCourse() throws Exception {
        teacherWithClass();
        // A blank title is refused, so the next discussion is expected to take id 1006, as the
        // asserted URL shows.
        assertTrue("a discussion needs a title", host.request("POST", "courseapi/forum/discussions", "{\"ocId\":1003,\"title\":\" \"}").contains("请输入讨论标题"));
        host.steps("request POST courseapi/forum/discussions {\"ocId\":1003,\"title\":\"讨论一\",\"classIds\":[1004]}",
                "request POST courseapi/classActivity {\"ocId\":1003,\"type\":2,\"title\":\"投票一\"}");
        studentLogsIn();

        host.steps("tap 课程", "tap 代数");
        // The course page shows a count of one discussion for this week.
        assertNotNull("this week's discussion", host.find("讨论 1"));
        host.steps("tap 讨论", "tap 讨论一");
        assertTrue("a row opens the discussion's page", host.current() instanceof WebActivity);
        // The URL ends with the discussion id 1006 followed by the course id 1003.
        assertTrue(shadowOf((WebView) host.find("webView")).getLastLoadedUrl().endsWith("/mdiscuss/#/postDetails/1006/1003"));
        host.steps("back", "back", "tap 课堂");
        // The vote was posted with no start or end time, and its row reads 进行中.
        assertEquals("进行中", ((TextView) host.find("status")).getText().toString());
        host.steps("tap 投票一");
        assertTrue(host.current() instanceof WebActivity);
    }

    @Test
    public void theClassRoomsLiveAccessCheckTakesItsSpinnerAway() throws Exception {
        teacherWithClass();
        // The one-second wait lets the live access check answer before the page is checked.
        host.steps("tap 课程", "tap title", "tap 课堂", "tap pop_img", "tap 直播", "wait 1000");
        assertTrue("access granted: the creation page", host.current() instanceof WebActivity);
        host.back();
        // The decor view being the whole screen means no dialog window is still on top.
        assertSame("no spinner left over the class room", host.current().getWindow().getDecorView(), host.screen());
    }

    @Test
    public void anEndedRollCallTheStudentMissedReadsAbsentInTheClassRoomList() throws Exception {
        // Taken before setup, so the roll call runs from two hours ago to one hour ago and is
        // already over.
        long now = System.currentTimeMillis();
        teacherWithClass();
        host.steps("request POST courseapi/classActivity {\"ocId\":1003,\"type\":1,\"title\":\"点名一\",\"startTime\":" + (now - 7200_000L)
                + ",\"endTime\":" + (now - 3600_000L) + "}");
        studentLogsIn();
        host.steps("tap 课程", "tap 代数", "tap 课堂");
        assertNotNull(host.find("点名一"));
        // An ended roll call the student never answered reads 缺勤.
        assertEquals("缺勤", ((TextView) host.find("status")).getText().toString());
    }

    @Test
    public void runningHomeworkIsToBeHandedInEndedReadsMissedAndTheStudyTabListsTheCourseOnce() throws Exception {
        long now = System.currentTimeMillis();
        teacherWithClass();
        // 旧作业 runs from nine days ago to an hour ago, so it has ended. 作业一 started an hour ago and
        // has no end time.
        host.steps("request POST courseapi/homeworks {\"ocId\":1003,\"homeworkTitle\":\"旧作业\",\"startTime\":" + (now - 9 * 24 * 3600_000L)
                + ",\"endTime\":" + (now - 3600_000L) + "}");
        host.steps("request POST courseapi/homeworks {\"ocId\":1003,\"homeworkTitle\":\"作业一\",\"type\":1,\"startTime\":" + (now - 3600_000L) + "}");
        // An end time one millisecond before the start is rejected with this message.
        assertTrue(host.request("POST", "courseapi/homeworks", "{\"ocId\":1003,\"homeworkTitle\":\"作业二\",\"startTime\":" + now
                + ",\"endTime\":" + (now - 1) + "}").contains("结束时间须晚于开始时间"));
        studentLogsIn();
        // The student's application to the second class waits for the teacher.
        host.steps("request POST courseapi/classes/1005/user/addClass?ocId=1003 [1001]");
        host.steps("tap 学习");
        assertEquals("代数", ((TextView) host.find("title")).getText().toString());
        host.steps("tap 代数");
        // The course opens with the class id 1004, the class the student was actually added to.
        assertTrue(shadowOf((WebView) host.find("webView")).getLastLoadedUrl().endsWith("courseId=1003&activityId=1004"));
        host.steps("back", "tap 课程", "tap 代数", "tap 作业");
        assertNotNull(host.find("作业一"));
        assertEquals("a running homework waits for the student", "未提交", ((TextView) host.find("status")).getText().toString());
        String end = ((TextView) host.find("endDate")).getText().toString();
        // For a homework posted without an end time, the expected end is its start plus seven
        // days: now minus one hour plus 604800000 ms, compared by date prefix.
        assertTrue(end, end.startsWith(services.utils.DateUtil.toSimpleDateString(now - 3600_000L + 7 * 24 * 3600_000L)));
        host.steps("tap 已结束");
        // The ended tab leaves out the running homework, so the only status shown belongs to 旧作业.
        assertNull("the ended tab lists only the ended homework", host.find("作业一"));
        assertEquals("ended and not handed in", "已截止未提交", ((TextView) host.find("status")).getText().toString());
    }
}
