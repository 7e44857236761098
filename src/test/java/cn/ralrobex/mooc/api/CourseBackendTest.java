/*
 * Exercises course and class calls against the backend. It covers a teacher's course from creation
 * to deletion, a student joining and leaving a class by its code, announcements and their read
 * flag, repeated member loading and textbook activation codes. Each test registers new accounts,
 * logs in and switches role for teacher steps. The helpers create a course, list the session
 * user's courses, and create a class by posting JSON with the session's token as Authorization.
 * Logging in another account replaces the session's account, which changes whose token later calls
 * carry.
 */
package cn.ralrobex.mooc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.util.URLConstants;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import services.base.PagingRequestModel;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.CourseModel;
import services.course.dto.CreateCourseVO;
import services.course.service.CourseMyService;
import services.course.service.CreateCourseService;
import services.course.service.JoinClassCourseService;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CourseBackendTest extends BackendTestBase {

    /**
     * Every course is created with type 1; the new id is read from the id field of the success
     * data.
     */
    private static int createCourse(String name) throws Exception {
        CreateCourseVO vo = new CreateCourseVO();
        vo.setName(name);
        vo.setType(1);
        Answer created = call(a -> CreateCourseService.createCourse(vo, a));
        return created.json().getInt("id");
    }

    /**
     * Asks for the first page of ten, so a user with more than ten courses would have some left
     * out.
     */
    private static List<CourseModel> myCourses() throws Exception {
        PagingRequestModel page = new PagingRequestModel();
        page.setPageNum(1);
        page.setPageSize(10);
        Answer list = call(a -> CourseMyService.getCourseFromNet(page, a));
        return CourseMyService.parseData(list.data).getCourseList();
    }

    /** What the class-creation web page sends; the app itself has no native call for it. */
    private static JSONObject createClassOnWebPage(int ocId, String name) throws Exception {
        // The reply's result is a JSON string inside the JSON body, hence the two parses; it holds
        // classCode and classId.
        String body = new JSONObject().put("ocId", ocId).put("className", name).toString();
        Request request = new Request.Builder().url(URLConstants.HOST_NEW + "/classes")
                .header("Authorization", Session.session().getAccount().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(new JSONObject(r.body().string()).getString("result"));
        }
    }

    @Test
    public void teacherCreatesEditsListsAndDeletesACourse() throws Exception {
        login(register("secret-1"), "secret-1");
        becomeTeacher();
        int id = createCourse("Algebra");

        CreateCourseVO same = new CreateCourseVO();
        same.setName("Algebra");
        // A second course with the same name is refused, with a failure message that starts with a
        // bracket.
        assertTrue(call(a -> CreateCourseService.createCourse(same, a)).failure.startsWith("["));

        assertEquals(1, call(a -> CreateCourseService.changeCourse(id, "{\"name\":\"Algebra II\"}", a)).code);
        List<CourseModel> courses = myCourses();
        assertEquals(1, courses.size());
        assertEquals("Algebra II", courses.get(0).name);

        // deleteCourse reports through a message callback; its what is passed to Answer.success so
        // call can wait on it, and 1 means the course was deleted.
        Answer deleted = call(a -> new CreateCourseService().deleteCourse(id, m -> {
            a.success(m.what, "", null);
            return true;
        }));
        assertEquals(1, deleted.code);
        assertTrue(myCourses().isEmpty());
    }

    @Test
    public void studentJoinsAClassByItsCodeAndLeavesIt() throws Exception {
        login(register("secret-1"), "secret-1");
        becomeTeacher();
        int ocId = createCourse("Physics");
        String code = createClassOnWebPage(ocId, "Class A").getString("classCode");

        // Logging in the student replaces the teacher in Session, so the calls that follow run as
        // the student.
        int studentId = login(register("secret-2"), "secret-2").getUserID();
        assertTrue(myCourses().isEmpty());
        Answer detail = call(a -> JoinClassCourseService.getClassCourseDetail(code, a));
        JSONObject bean = new JSONObject(detail.json().getString("result"));
        assertEquals("Class A", bean.getString("className"));
        assertEquals(ocId, bean.getInt("ocId"));
        int classId = bean.getInt("classId");

        // checkClassCourse answers 1 before joining and 4 once the student has joined.
        assertEquals(1, call(a -> JoinClassCourseService.checkClassCourse(classId, a)).code);
        assertEquals(1, call(a -> JoinClassCourseService.joinClassCourse(classId, ocId, studentId, a)).code);
        assertEquals(4, call(a -> JoinClassCourseService.checkClassCourse(classId, a)).code);
        assertEquals("Physics", myCourses().get(0).name);
        // AccountApi.getCourse for page 1 lists the joined course as well.
        assertEquals("Physics", call(a -> AccountApi.getCourse(1, a)).json().getJSONArray("courseList").getJSONObject(0).getString("name"));

        // The message's what becomes the code, and its obj is kept as msg.
        Answer left = call(a -> new CreateCourseService().exitClass(classId, m -> {
            a.success(m.what, String.valueOf(m.obj), null);
            return true;
        }));
        assertEquals("out of the class", 4, left.code);
        assertTrue(myCourses().isEmpty());
    }

    @Test
    public void announcementsOfACourseAreListedAndMarkedRead() throws Exception {
        String teacher = register("secret-1");
        login(teacher, "secret-1");
        becomeTeacher();
        int ocId = createCourse("Chemistry");
        String code = createClassOnWebPage(ocId, "Class B").getString("classCode");
        // The announcement is posted straight to the backend with the teacher's token, before the
        // student logs in; the response is closed without being read.
        String body = new JSONObject().put("ocId", ocId).put("subject", "Exam").put("content", "Friday").toString();
        Request post = new Request.Builder().url(URLConstants.HOST_NEW + "/announcements")
                .header("Authorization", Session.session().getAccount().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        new OkHttpClient().newCall(post).execute().close();

        int studentId = login(register("secret-2"), "secret-2").getUserID();
        JSONObject bean = new JSONObject(call(a -> JoinClassCourseService.getClassCourseDetail(code, a)).json().getString("result"));
        int classId = bean.getInt("classId");
        call(a -> JoinClassCourseService.joinClassCourse(classId, ocId, studentId, a));

        Answer latest = call(a -> CourseApi.getNewAnnouncement(ocId, a));
        assertEquals("Exam", latest.json().getString("subject"));
        // Page 1 with size 3; total counts the course's announcements, here the single one posted.
        JSONObject list = call(a -> CourseApi.getAnnouncementList(ocId, 1, 3, a)).json();
        assertEquals(1, list.getInt("total"));
        JSONObject first = list.getJSONArray("announcementList").getJSONObject(0);
        assertEquals(0, first.getInt("read"));

        int announcementId = first.getInt("announcementId");
        assertEquals(1, call(a -> CourseApi.haveReadAnnouncement(announcementId, a)).code);
        assertEquals(1, call(a -> CourseApi.getAnnouncementList(ocId, 1, 3, a)).json()
                .getJSONArray("announcementList").getJSONObject(0).getInt("read"));
        // Once it is read, the newest announcement comes back as empty data.
        assertEquals("", call(a -> CourseApi.getNewAnnouncement(ocId, a)).data);
    }

    @Test
    public void aClassMembersListAskedForAgainHoldsEachMemberOnce() throws Exception {
        login(register("secret-1"), "secret-1");
        becomeTeacher();
        int classId = createClassOnWebPage(createCourse("Biology"), "Class C").getInt("classId");
        // One loader serves both rounds, with a new callback each time, so the second round shows
        // that a repeated request does not add members twice.
        UserLoader loader = new UserLoader(RuntimeEnvironment.getApplication());
        loader.setClassId(classId);
        for (int i = 0; i < 2; i++) {
            Answer members = call(a -> {
                loader.setCallback(new UserLoader.UserCallback() {
                    @Override
                    public void onRequestUserSuccessed(UserInfo user) {
                    }

                    @Override
                    public void onRequestUserFailed() {
                    }

                    @Override
                    public void onRequestUsersSuccessed(List<UserInfo> users) {
                        // Only the list callback completes the Answer, and it carries the list
                        // size as the code.
                        a.success(users.size(), null, null);
                    }

                    @Override
                    public void onRequestUsersFailed() {
                        a.fail("failed");
                    }
                });
                loader.requestUsers();
            });
            // Only the teacher who created the class is a member, so both rounds must count 1.
            assertEquals("the teacher, once", 1, members.code);
        }
    }

    @Test
    public void textbookActivationCodesAreNeverAccepted() throws Exception {
        login(register("secret-1"), "secret-1");
        Answer answer = call(a -> TextBookApi.searchTextBookByCode("ABCD-1234", 0, null, a));
        // Passes when the search fails or answers any code other than 4.
        assertTrue(answer.failure != null || answer.code != 4);
    }
}
