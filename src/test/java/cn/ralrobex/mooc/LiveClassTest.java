/*
 * Robolectric tests of live classes, started the way a page of the app starts them: a page
 * LivePlugin startPlay call sent through host.step. Each step is one space-separated command such
 * as tap, grant, back, room, roomjoin or roomleave. Every test first reaches a WebActivity page
 * through teacherOnAPage, and some also prepare rooms and their users before joining. tearDown
 * leaves the room, because the room manager keeps its state for the whole JVM and the next test
 * would otherwise start inside a room.
 */
package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.activity.MainActivity;

import com.lannonia.LannoNia;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.ui.activity.LargeClassRoomActivity;
import com.zalnotra.ui.activity.OneToManyActivity;
import com.zalnotra.ui.activity.OneToOneActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.tkwebrtc.SurfaceViewRenderer;

/** Live classes through the live page's plug-in calls: the room, its small window, leaving, recordings. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {

    /**
     * The startPlay argument is a JSON array holding one string that is itself JSON, which is why
     * the quotes are escaped twice. The first %s is the room serial; the second is either empty or
     * extra fields that begin with a comma, such as userrole.
     */
    private static final String LIVE = "page LivePlugin startPlay [\"{\\\"sdkType\\\":1,\\\"host\\\":\\\"live.example\\\","
            + "\\\"serial\\\":\\\"%s\\\",\\\"port\\\":443,\\\"liveType\\\":0%s}\"]";

    private AppHost host;

    @After
    public void tearDown() {
        // The room stand-in lives as long as the test JVM: the next test's process starts outside a room.
        TKRoomManager.getInstance().leaveRoom();
        // Gives the leave time to take effect before the host is stopped.
        host.settle(200);
        host.stop();
    }

    /** A teacher on a page of the app (its resources page), where the live page's calls are made. */
    private void teacherOnAPage(String phone) throws Exception {
        host = new AppHost().launch();
        for (String step : new String[]{"tap forward_confirm", "tap skip_view", "teacher " + phone + " secret-2",
                "tap login_other", "type userNameInput " + phone, "type passwordInput secret-2", "check checkBox", "tap login"}) {
            host.step(step);
        }
        assertTrue(host.waitFor(MainActivity.class, 10000));
        host.step("tap 我的");
        host.step("tap mine_resource");
        assertTrue(host.current() instanceof WebActivity);
    }

    /**
     * The teacher creates a live lesson of a course (course home -> + -> 直播 opens the creation page,
     * which sends it) and opens it from the course's live list: the live page.
     */
    private void teacherOnTheLivePage(String phone) throws Exception {
        teacherOnAPage(phone);
        // The course is made directly on the backend, and its id is read from the JSON after the
        // answer's status and space.
        String course = host.request("POST", "courseapi/courses", "{\"name\":\"Optics\",\"type\":1}");
        int ocId = new JSONObject(course.substring(course.indexOf(' ') + 1)).getInt("id");
        // Opens the course row and then the + and 直播 entries, which together open the lesson
        // creation page; the lesson is then posted to the backend directly.
        for (String step : new String[]{"back", "tap 课程", "tap title", "tap img_publish", "tap 直播"}) {
            host.step(step);
        }
        assertTrue(host.current() instanceof WebActivity);
        host.request("POST", "courseapi/livevideos", "{\"ocId\":" + ocId + ",\"title\":\"Lenses\"}");
        host.step("back");
        host.step("tap 直播");
        // Polls up to 20 times at 250 ms, at most about 5 s, for the lesson's row to appear.
        for (int i = 0; i < 20 && host.find("Lenses") == null; i++) {
            host.settle(250);
        }
        host.step("tap Lenses");
        assertTrue("the live page", host.waitFor(WebActivity.class, 5000));
    }

    /**
     * Each 确定 answers the app's own explanation before the system permission is granted,
     * microphone first and then camera.
     */
    private void joinAllowingMicrophoneAndCamera(String serial, String extra) throws Exception {
        host.step(String.format(LIVE, serial, extra));
        for (String step : new String[]{"tap 确定", "grant RECORD_AUDIO", "tap 确定", "grant CAMERA"}) {
            host.step(step);
        }
    }

    @Test
    public void teacherJoinsRefusesTheSmallWindowThenAllowsIt() throws Exception {
        teacherOnTheLivePage("13900002221");
        // Prepares the room under the same serial that the startPlay call uses next.
        host.step("room 555000222 10");
        host.step(String.format(LIVE, "555000222", ""));
        host.step("tap 确定");
        // Each back dismisses a system permission request without granting it, first the
        // microphone and then the camera.
        host.back();
        host.step("tap 确定");
        host.back();
        assertEquals("refused: no room", "相机或麦克风权限获取失败，请在设置中开启", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof WebActivity);

        joinAllowingMicrophoneAndCamera("555000222", "");
        assertTrue("the school's large class", host.current() instanceof LargeClassRoomActivity);
        assertTrue(LannoNia.isLive());

        host.step("tap 小窗");
        assertNotNull("drawing over other apps is asked for", host.find("需要悬浮窗权限"));
        host.step("back");
        assertTrue("refused: still in the room", host.current() instanceof LargeClassRoomActivity);
        assertNull(host.find("tk_float_video"));

        for (String step : new String[]{"tap 小窗", "tap 确定", "grant SYSTEM_ALERT_WINDOW", "back"}) {
            host.step(step);
        }
        assertTrue(host.current() instanceof WebActivity);
        assertFalse("the app left view on the settings screen: the class closed", LannoNia.isLive());
        assertNull(host.find("tk_float_video"));
    }

    @Test
    public void aOneToOneRoomShowsItsTwoUsers() throws Exception {
        teacherOnAPage("13900002224");
        host.step("room 555000111 0");
        host.step("roomjoin 555000111 0 王老师");
        joinAllowingMicrophoneAndCamera("555000111", ",\\\"userrole\\\":2");
        assertTrue(host.current() instanceof OneToOneActivity);
        assertNotNull("the teacher", host.find("王老师"));
        // The student is shown under the phone number the account was made with.
        assertNotNull("the student", host.find("13900002224"));
    }

    @Test
    public void aStudentSeesTheTeacherInTheSmallWindowAndLeavesWithTheTeacher() throws Exception {
        teacherOnAPage("13900002222");
        host.step("roomjoin 555000333 0 王老师");
        joinAllowingMicrophoneAndCamera("555000333", ",\\\"userrole\\\":2");
        assertTrue(host.current() instanceof OneToManyActivity);
        assertNotNull("the teacher's video", host.find("王老师"));
        host.step("grant SYSTEM_ALERT_WINDOW"); // allowed before, in the system's settings
        host.step("tap 小窗");
        assertTrue(host.current() instanceof WebActivity);
        assertNotNull("the small window", host.find("tk_float_video"));
        host.step("tap tk_float_video");
        assertTrue("the room again", host.current() instanceof OneToManyActivity);

        host.step("roomjoin 555000333 2 小明");
        host.step("roomleave 555000333 小明");
        assertTrue("a student leaving changes nothing", host.current() instanceof OneToManyActivity);
        host.step("roomleave 555000333 王老师");
        assertTrue(host.current() instanceof WebActivity);
        assertFalse(LannoNia.isLive());
    }

    @Test
    public void aRoomJoinedAgainDrawsItsVideosInTheNewScreen() throws Exception {
        teacherOnAPage("13900002226");
        host.step("roomjoin 555000555 0 王老师");
        joinAllowingMicrophoneAndCamera("555000555", ",\\\"userrole\\\":2");
        assertTrue(host.current() instanceof OneToManyActivity);
        host.step("tap 离开");
        assertTrue(host.current() instanceof WebActivity);
        host.step(String.format(LIVE, "555000555", ",\\\"userrole\\\":2"));
        assertTrue(host.current() instanceof OneToManyActivity);
        List<SurfaceViewRenderer> videos = new ArrayList<>();
        renderers(host.current().getWindow().getDecorView(), videos);
        assertFalse("the teacher's video", videos.isEmpty());
        for (SurfaceViewRenderer video : videos) {
            assertSame("made for the shown screen, not the left one", host.current(), video.getContext());
        }
    }

    /**
     * Walks the view tree depth-first in child order and collects each SurfaceViewRenderer without
     * looking inside it.
     */
    private static void renderers(View view, List<SurfaceViewRenderer> found) {
        if (view instanceof SurfaceViewRenderer) {
            found.add((SurfaceViewRenderer) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                renderers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void aStudentOfALargeClassWatchesTheTeachersStream() throws Exception {
        teacherOnAPage("13900002225");
        host.step("room 555000444 10");
        host.step("roomjoin 555000444 0 王老师");
        joinAllowingMicrophoneAndCamera("555000444", ",\\\"userrole\\\":2");
        assertTrue(host.current() instanceof LargeClassRoomActivity);
        assertNull("the live has begun", host.find("直播尚未开始"));
        assertTrue("the server's stream of the room plays", host.sounds.get(host.sounds.size() - 1).endsWith("/live/555000444.flv"));
        host.step("roomleave 555000444 王老师");
        assertTrue(host.current() instanceof WebActivity);
    }

    @Test
    public void aRecordingListsItsRecordAndPlaysIt() throws Exception {
        teacherOnAPage("13900002223");
        host.step("page LivePlugin startPlay [\"{\\\"sdkType\\\":1,\\\"liveType\\\":1,\\\"host\\\":\\\"rec.example\\\",\\\"port\\\":443,"
                + "\\\"recordpath\\\":\\\"http://$BACKEND/leicloud/coursePlayer.zip\\\",\\\"recordtitle\\\":\\\"Lenses, part 1\\\"}\"]");
        assertTrue(host.current() instanceof LargeClassRoomActivity);
        assertNotNull("nothing plays yet", host.find("直播尚未开始"));
        host.step("tap playBackList");
        assertNotNull(host.find("回放列表（1）"));
        host.step("tap Lenses, part 1");
        assertNull("the list closes", host.find("playback_list_rv"));
        assertNull("the record plays", host.find("tv_live_status"));
    }
}
