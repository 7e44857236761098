/*
 * Checks against the live backend that a teacher can create a live broadcast for a class and that
 * a student who then joins that class sees it. The course is created through the app's own
 * service, while the class and the live are created by postOnWebPage, which sends the same JSON a
 * web page would with the session token. lives reads the course's live list through ActivityApi,
 * and liveAccess asks whether the current account may create lives. Both helpers read Session, so
 * they answer for whichever account logged in last, which is why each login precedes the queries
 * meant for that account.
 */
package cn.ralrobex.mooc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.util.URLConstants;

import com.google.gson.Gson;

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
import org.robolectric.annotation.Config;

import services.activity.AccessModel;
import services.activity.ActivityApi;
import services.activity.model.ActivityRequestModel;
import services.activity.model.LiveItemModelDto;
import services.activity.model.LiveModelDto;
import services.core.Session;
import services.course.dto.CreateCourseVO;
import services.course.service.CreateCourseService;
import services.course.service.JoinClassCourseService;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LiveBackendTest extends BackendTestBase {

    /** What a web page sends (the class and live-creation pages); the app has no native call for it. */
    private static JSONObject postOnWebPage(String path, JSONObject body) throws Exception {
        // The Authorization header takes the token of the account now in Session, so a login must
        // come before any call.
        Request request = new Request.Builder().url(URLConstants.HOST_NEW + path)
                .header("Authorization", Session.session().getAccount().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        // try-with-resources closes the response, which also releases its body.
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            // The reply's "result" field holds a second JSON object written as a string, so it is
            // parsed twice; a reply without "result" throws JSONException.
            return new JSONObject(new JSONObject(r.body().string()).getString("result"));
        }
    }

    /**
     * Asks for page 1 with page size 20 of the course's lives, sending -1 for both class and user.
     */
    private static List<LiveItemModelDto> lives(int ocId) throws Exception {
        ActivityRequestModel model = new ActivityRequestModel();
        model.setOcId(ocId);
        model.setPageNum(1);
        model.setPageSize(20);
        model.setClassId(-1);
        model.setUserId(-1);
        // The answer's data string is parsed as LiveModelDto and its list is returned; an empty
        // list makes the later get(0) fail.
        return new Gson().fromJson(call(a -> ActivityApi.getLiveList(model, a)).data, LiveModelDto.class).getList();
    }

    private static AccessModel liveAccess() throws Exception {
        int me = Session.session().getAccount().getUserID();
        // The logged-in user's id goes in first, and 6 is passed as given.
        return new Gson().fromJson(call(a -> CourseApi.liveAccess(me, 6, a)).data, AccessModel.class);
    }

    @Test
    public void teacherCreatesALiveThatItsClassSees() throws Exception {
        login(register("secret-1"), "secret-1");
        becomeTeacher();
        // After becomeTeacher, the teacher may create lives.
        assertTrue(liveAccess().isCanAccess());
        CreateCourseVO vo = new CreateCourseVO();
        vo.setName("Optics");
        vo.setType(1);
        // The id from the creation reply is the ocId that both the class and the live are tied to.
        int ocId = call(a -> CreateCourseService.createCourse(vo, a)).json().getInt("id");
        // The reply's classId is the one the live is bound to through classIds, and the one the
        // student later joins.
        JSONObject clazz = postOnWebPage("/classes", new JSONObject().put("ocId", ocId).put("className", "Class L"));
        postOnWebPage("/livevideos", new JSONObject().put("ocId", ocId).put("title", "Lenses")
                .put("classIds", new org.json.JSONArray().put(clazz.getInt("classId"))));
        // The live's title comes back in the className field of the list item.
        assertEquals("Lenses", lives(ocId).get(0).getClassName());

        // From here on Session holds the second account, so lives and liveAccess answer for the
        // student.
        int studentId = login(register("secret-2"), "secret-2").getUserID();
        assertFalse("students create no lives", liveAccess().isCanAccess());
        int classId = clazz.getInt("classId");
        // The student joins with the ids the teacher's steps produced, so the live bound to that
        // class becomes visible.
        call(a -> JoinClassCourseService.joinClassCourse(classId, ocId, studentId, a));
        List<LiveItemModelDto> seen = lives(ocId);
        assertEquals(1, seen.size());
        assertEquals(1, seen.get(0).getStatus());
        // Exactly one live is listed, with status 1 and a room id of nine characters.
        assertEquals(9, seen.get(0).getRoomid().length());
    }
}
