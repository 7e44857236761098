/*
 * Each test plays the app through AppHost step strings that name views by resource name or by
 * shown text, and that mix UI steps with direct backend requests. Every test builds its host in
 * teacherWithClass, either directly or through studentJoinsTeachersClass, and tearDown stops it.
 * login and logout both wait up to ten seconds for the expected screen, so a step that goes wrong
 * fails at the next wait. The request bodies name users, the course and the class by fixed ids, so
 * each setup must run in the same order.
 */
package cn.ralrobex.mooc.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.AppHost;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.classes.activity.ClassesActivity;
import cn.ralrobex.mooc.classes.activity.JoinClassCourseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A teacher's class, joining it by code, its members, details and applications, as the start command plays them. */
@RunWith(RobolectricTestRunner.class)
public class ClassJobsTest {

    /**
     * Set only in teacherWithClass; tearDown depends on every test having called it.
     */
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    private void login(String phone, String password) throws Exception {
        // Uses the password form behind login_other and ticks checkBox before tapping login.
        host.steps("tap login_other", "type userNameInput " + phone, "type passwordInput " + password, "check checkBox", "tap login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
    }

    private void logout() throws Exception {
        // Logged out, the app is started again (the next user's launch).
        host.steps("tap 我的", "tap quit", "tap forward_confirm", "restart");
        // host.describe() is the failure message, so a missed screen reports what the app was
        // showing.
        assertTrue(host.describe(), host.waitFor(LoginActivity.class, 10000));
    }

    /** Teacher 1001 with course 1003 and class 1004 "ClassA" (code 654321); student 1002 registered; the teacher at the class list. */
    private void teacherWithClass(boolean approval) throws Exception {
        host = new AppHost();
        host.launch();
        // Dismisses the first screens, then creates the teacher and registers the student through
        // host commands.
        host.steps("tap forward_confirm", "tap skip_view", "teacher 13900002222 tpass-1", "register 13900001111 secret-1");
        login("13900002222", "tpass-1");
        // Course, class and class code are created by direct requests; the bodies rely on the
        // course and class getting ids 1003 and 1004.
        host.steps("request POST courseapi/courses {\"name\":\"Math\",\"type\":1}",
                "request POST courseapi/classes {\"ocId\":1003,\"className\":\"ClassA\"}",
                "request POST apps/class/updateClassCode {\"userID\":\"1001\",\"classID\":\"1004\",\"classCode\":\"654321\"}");
        if (approval) {
            // Only when approval is wanted is the class updated with status and opt 1, so that
            // joins then wait for the teacher.
            host.steps("request POST apps/class/updateClassInfo {\"userID\":\"1001\",\"classID\":\"1004\",\"status\":\"1\",\"opt\":\"1\"}");
        }
        // Opens the class list through the web bridge command rather than by taps.
        host.steps("page AppListener goToClassList []");
        assertNotNull("the teacher's list shows the class", host.find("ClassA"));
    }

    private void joinByCode(String code) throws Exception {
        // Opens the join screen from middle_text, enters the code and taps join.
        host.steps("tap middle_text", "type code_edit " + code, "tap join_btn");
    }

    /** The student joins ClassA by its code (or applies, where it asks for approval); the teacher is logged in again. */
    private void studentJoinsTeachersClass(boolean approval) throws Exception {
        teacherWithClass(approval);
        // back leaves the class list so that logout can reach the 我的 tab.
        host.steps("back");
        logout();
        login("13900001111", "secret-1");
        joinByCode("654321");
        // join_btn is tapped a second time and 确定 confirms; with approval on, this files an
        // application instead.
        host.steps("tap join_btn", "tap 确定");
        logout();
        login("13900002222", "tpass-1");
    }

    @Test
    public void studentsPendingJoinIsListedAndWithdrawn() throws Exception {
        teacherWithClass(true);
        host.steps("back");
        logout();
        login("13900001111", "secret-1");
        host.steps("page AppListener goToClassList []", "tap 加入班级", "type code_edit 111111", "tap join_btn");
        // After the code 111111 the app stays on the join screen.
        assertTrue("a wrong code is refused", host.current() instanceof JoinClassCourseActivity);
        // The right code then goes through the same double tap and confirmation.
        host.steps("type code_edit 654321", "tap join_btn", "tap join_btn", "tap 确定", "page AppListener goToClassList []");
        assertNotNull("the join waits for the teacher", host.find("申请加入中"));

        // Tapping the pending class shows a dialog; cancel is tapped first, then confirm
        // withdraws, and the wait lets the list reload.
        host.steps("tap ClassA", "tap forward_cancel", "tap forward_confirm", "wait 1000");
        assertNull("withdrawn: the list is reloaded without the class", host.find("ClassA"));
    }

    @Test
    public void teacherRenamesClassAndStudentQuits() throws Exception {
        studentJoinsTeachersClass(false);
        host.steps("page AppListener goToClassList []", "tap ClassA", "tap 详情", "tap detail_classname_rel", "type class_info ClassB", "tap 保存");
        assertNotNull("the details show the new name", host.find("ClassB"));
        // The rename is checked on the backend as well as on screen.
        assertTrue(host.request("GET", "apps/class/classDetailList", "{\"userID\":1001}").contains("\"classname\":\"ClassB\""));
        host.steps("back", "back", "back");
        logout();

        login("13900001111", "secret-1");
        // The student reaches the class under its new name and leaves from its details.
        host.steps("page AppListener goToClassList []", "tap ClassB", "tap 详情", "tap exit_button", "tap forward_confirm", "wait 1000");
        assertNull("the student left; the class list is reloaded", host.find("ClassB"));
    }

    @Test
    public void teacherEditsYearAndCoursesAndDeletesTheClass() throws Exception {
        teacherWithClass(false);
        // The year picker is moved by a held gesture, and the year then shown is read back instead
        // of assumed.
        host.steps("tap ClassA", "tap 详情", "tap detail_year_rel", "holdcancel year_pv 100", "tap 确定");
        String year = ((TextView) host.find("detail_year")).getText().toString();
        // The shown year must match what the backend now returns for the class.
        assertTrue(year, host.request("GET", "apps/class/classDetailList", "{\"userID\":1001}").contains("\"year\":\"" + year + "\""));

        host.steps("tap detail_course_rel", "tap Math", "tap click_space");
        // Deselecting the only course is refused with this toast, so Math stays chosen.
        assertEquals("the last chosen course stays", "请至少保留一门课程", ShadowToast.getTextOfLatestToast());
        host.steps("tap 确定(1)");
        assertEquals("Math", ((TextView) host.find("detail_classcourse")).getText().toString());
        host.steps("back", "back");
        assertNotNull("the list shows the new year on return", host.find(year));

        // Deleting from the details returns straight to ClassesActivity.
        host.steps("tap ClassA", "tap 详情", "tap detail_classdelete", "tap dialog_confirm");
        assertTrue(host.current() instanceof ClassesActivity);
        assertNull("the deleted class is gone from the list", host.find("ClassA"));
        host.steps("tap 创建班级");
        // Create class opens a web page whose URL carries teacher id 1001.
        assertTrue(((WebView) host.find("webView")).getUrl().contains("/#/classroom/createClass/1001/"));
        // The class that page creates is posted directly, and returning to the list shows it.
        host.steps("request POST courseapi/classes {\"ocId\":1003,\"className\":\"ClassC\"}", "back");
        assertNotNull("the created class is listed on return", host.find("ClassC"));
    }

    @Test
    public void teacherAcceptsAPendingJoinThenRemovesTheMember() throws Exception {
        studentJoinsTeachersClass(true);
        // The application is reached from the 课程 tab rather than from the class list.
        host.steps("tap 课程", "tap title", "tap linear", "tap ClassA");
        assertNotNull("the application is listed", host.find("申请加入ClassA"));
        host.steps("tap 同意");
        // Accepting the only application brings the count down to zero.
        assertEquals("新申请(0)", ((TextView) host.find("new_applyCount")).getText().toString());
        host.steps("back", "back", "back", "page AppListener goToClassList []");
        assertNotNull("the student is in the class", host.find("1名学生"));

        // A swipe on the member's row shows 移除, and the removal needs a confirm.
        host.steps("tap ClassA", "swipe 13900001111", "tap 移除", "tap forward_confirm");
        assertNotNull(host.find("暂无班级成员"));
        host.steps("back");
        // The class list picks up the removal when the screen is returned to.
        assertNotNull("the list shows the class without the student on return", host.find("0名学生"));
    }

    @Test
    public void aTapOnAMemberAfterARemovalOpensTheMemberAndRemovesNoOne() throws Exception {
        teacherWithClass(false);
        // A third account is registered so that one student can remain after a removal.
        host.steps("back", "register 13900003333 secret-3");
        logout();
        // Each student logs in, joins by code and logs out in turn.
        for (String[] student : new String[][]{{"13900001111", "secret-1"}, {"13900003333", "secret-3"}}) {
            login(student[0], student[1]);
            joinByCode("654321");
            host.steps("tap join_btn", "tap 确定");
            logout();
        }
        login("13900002222", "tpass-1");
        // After the first student is removed, the second student's row is tapped.
        host.steps("page AppListener goToClassList []", "tap ClassA", "swipe 13900001111", "tap 移除", "tap forward_confirm", "tap 13900003333");
        assertTrue("the tap opens the member's record", host.current() instanceof WebActivity);
        host.steps("back", "back");
        // One student is still counted, so the tap opened the member's record and removed no one.
        assertNotNull("and removes no one", host.find("1名学生"));
    }
}
