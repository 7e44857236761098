package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.activity.MainActivity;

import com.lannonia.LannoNia;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.room.RoomClient;
import com.zalnotra.ui.activity.LargeClassRoomActivity;
import com.zalnotra.ui.activity.OneToManyActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Live classes through the live page's plug-in calls: the room, its small window, leaving, recordings. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {

    private static final String LIVE = "page LivePlugin startPlay [\"{\\\"sdkType\\\":1,\\\"host\\\":\\\"live.example\\\","
            + "\\\"serial\\\":\\\"123456789\\\",\\\"port\\\":443,\\\"liveType\\\":0%s}\"]";

    private AppHost host;

    @After
    public void tearDown() {
        // The room stand-in lives as long as the test JVM: the next test's process starts outside a room.
        TKRoomManager.getInstance().leaveRoom();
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
        String course = host.request("POST", "courseapi/courses", "{\"name\":\"Optics\",\"type\":1}");
        int ocId = new JSONObject(course.substring(course.indexOf(' ') + 1)).getInt("id");
        for (String step : new String[]{"back", "tap 课程", "tap title", "tap img_publish", "tap 直播"}) {
            host.step(step);
        }
        assertTrue(host.current() instanceof WebActivity);
        host.request("POST", "courseapi/livevideos", "{\"ocId\":" + ocId + ",\"title\":\"Lenses\"}");
        host.step("back");
        host.step("tap 直播");
        for (int i = 0; i < 20 && host.find("Lenses") == null; i++) {
            host.settle(250);
        }
        host.step("tap Lenses");
        assertTrue("the live page", host.waitFor(WebActivity.class, 5000));
    }

    private void joinAllowingMicrophoneAndCamera(String extra) throws Exception {
        host.step(String.format(LIVE, extra));
        for (String step : new String[]{"tap 确定", "grant RECORD_AUDIO", "tap 确定", "grant CAMERA"}) {
            host.step(step);
        }
    }

    @Test
    public void teacherJoinsGoesToTheSmallWindowComesBackAndLeaves() throws Exception {
        teacherOnTheLivePage("13900002221");
        host.step(String.format(LIVE, ""));
        host.step("tap 确定");
        host.back();
        host.step("tap 确定");
        host.back();
        assertEquals("refused: no room", "相机或麦克风权限获取失败，请在设置中开启", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof WebActivity);

        joinAllowingMicrophoneAndCamera("");
        assertTrue(host.current() instanceof OneToManyActivity);
        assertTrue(LannoNia.isLive());
        assertNotNull("own video", host.find("txt_video_name"));

        host.step("tap 小窗");
        assertTrue(host.current() instanceof WebActivity);
        host.step("tap tk_float_video");
        assertTrue("the room again", host.current() instanceof OneToManyActivity);

        host.step("tap 离开");
        assertTrue(host.current() instanceof WebActivity);
        assertFalse(LannoNia.isLive());
        assertNull(host.find("tk_float_video"));
    }

    @Test
    public void aStudentsRoomClosesWhenTheTeacherLeaves() throws Exception {
        teacherOnAPage("13900002222");
        joinAllowingMicrophoneAndCamera(",\\\"userrole\\\":2");
        assertTrue(host.current() instanceof OneToManyActivity);
        RoomUser student = new RoomUser();
        student.role = 2;
        RoomClient.getInstance().onRoomUserLeaved(student);
        host.settle(500);
        assertTrue("a student leaving changes nothing", host.current() instanceof OneToManyActivity);

        RoomUser teacher = new RoomUser();
        teacher.role = 0;
        RoomClient.getInstance().onRoomUserLeaved(teacher);
        host.settle(1000);
        assertTrue(host.current() instanceof WebActivity);
        assertFalse(LannoNia.isLive());
    }

    @Test
    public void aRecordingListsItsRecordAndPlaysIt() throws Exception {
        teacherOnAPage("13900002223");
        host.step("page LivePlugin startPlay [\"{\\\"sdkType\\\":1,\\\"liveType\\\":1,\\\"host\\\":\\\"rec.example\\\",\\\"port\\\":443,"
                + "\\\"recordpath\\\":\\\"https://rec.example/r/1.mp4\\\",\\\"recordtitle\\\":\\\"Lenses, part 1\\\"}\"]");
        assertTrue(host.current() instanceof LargeClassRoomActivity);
        assertNotNull("nothing plays yet", host.find("直播尚未开始"));
        host.step("tap playBackList");
        assertNotNull(host.find("回放列表（1）"));
        host.step("tap Lenses, part 1");
        assertNull("the list closes", host.find("playback_list_rv"));
        assertNull("the record plays", host.find("tv_live_status"));
    }
}
