package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.course.CourseSearchActivity;
import cn.ralrobex.mooc.activity.course.CreateCourseActivity;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCourseHomeActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Course jobs of teachers and students through the app's screens, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    private void login(String phone, boolean teacher) throws Exception {
        if (host == null) {
            host = new AppHost().launch();
            host.tap("forward_confirm");
            host.tap("skip_view");
            host.tap("chinaLayout");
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
        host.tap("首页");
        host.tap("middle_text");
        host.type("course_name", name);
        host.tap("创建");
        assertTrue(host.waitFor(TeacherCourseHomeActivity.class, 10000));
    }

    /** The teacher's own courses, as the stand-in holds them. */
    private JSONArray myCourses() throws Exception {
        String answer = host.request("GET", "courseapi/courses", "{\"publishStatus\":\"-1\"}");
        return new JSONObject(answer.substring(answer.indexOf(' ') + 1)).getJSONArray("courseList");
    }

    private byte[] download(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    private String text(String id) {
        View v = host.find(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    @Test
    public void teacherCreatesACourseWithAPresetCoverAndConfirmsASameName() throws Exception {
        login("13900005551", true);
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
        assertTrue("a JPEG picture", cover.length > 2 && (cover[0] & 0xFF) == 0xFF && (cover[1] & 0xFF) == 0xD8);

        host.back();
        host.tap("middle_text");
        host.type("course_name", "代数");
        host.tap("创建");
        assertNotNull("the same name is asked about", host.find("继续创建"));
        host.tap("继续创建");
        assertTrue(host.waitFor(TeacherCourseHomeActivity.class, 10000));
        assertEquals(2, myCourses().length());
    }

    @Test
    public void teacherEditsEndsAndDeletesCoursesFromTheCourseHomeMenu() throws Exception {
        login("13900005552", true);
        createCourse("几何");
        host.back();
        createCourse("代数");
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
        JSONObject course = myCourses().getJSONObject(1);
        assertEquals("代数二", course.getString("name"));
        assertEquals("理学院", course.getString("academyName"));

        host.tap("title_right_image");
        host.tap("结束课程");
        host.tap("确定");
        assertTrue(host.waitFor(MainActivity.class, 5000));
        assertEquals(3, myCourses().getJSONObject(1).getInt("publishStatus"));

        host.tap("课程");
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
        host.settle(1000);
        assertEquals("已结课", text("status"));
        host.tap(" 代数二");
        assertTrue(host.waitFor(TeacherCourseHomeActivity.class, 5000));
        assertNotNull("an ended course says so", host.find("course_end_view"));
        assertNull("and has no menu", host.find("title_right_image"));
    }
}
