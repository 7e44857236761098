/*
 * Each test starts a fresh AppHost through start, or through studentInClassOnContacts, which
 * builds on it, and tearDown stops that host. The shared setup has the teacher create a course, a
 * class and its code by requests, then the student joins and opens the contacts page of my
 * messages. Assertions read the screen with host.find, the IM SDK's conversation list through
 * conversation and lastText, the latest toast, or the sounds the host recorded as played.
 */
package cn.ralrobex.mooc.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import cn.ralrobex.chat.view.ChatActivity;
import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.AppHost;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My messages, chat between two accounts, and push notices, as the start command plays them. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Assigned in start; every test reaches start, so tearDown always has a host.
     */
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    private void start() throws Exception {
        host = new AppHost();
        host.launch();
        // Dismisses the first screens, then creates the teacher account and registers the student.
        host.steps("tap forward_confirm", "tap skip_view", "teacher 13900002222 tpass-1", "register 13900001111 secret-1");
    }

    private void login(String phone, String password) throws Exception {
        host.steps("tap login_other", "type userNameInput " + phone, "type passwordInput " + password, "check checkBox", "tap login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
    }

    private void logout() throws Exception {
        // restart relaunches the app after quitting, so the next login begins from a fresh start.
        host.steps("tap 我的", "tap quit", "tap forward_confirm", "restart");
        assertTrue(host.waitFor(LoginActivity.class, 10000));
    }

    /** The teacher's class ClassA (group 1004), joined by the student, who is on the contacts of my messages. */
    private void studentInClassOnContacts() throws Exception {
        start();
        login("13900002222", "tpass-1");
        host.steps("request POST courseapi/courses {\"name\":\"Math\",\"type\":1}",
                "request POST courseapi/classes {\"ocId\":1003,\"className\":\"ClassA\"}",
                "request POST apps/class/updateClassCode {\"userID\":\"1001\",\"classID\":\"1004\",\"classCode\":\"654321\"}");
        logout();
        login("13900001111", "secret-1");
        // The student joins by code, opens my messages, confirms the prompt, grants
        // READ_PHONE_STATE and waits before opening contacts.
        host.steps("tap middle_text", "type code_edit 654321", "tap join_btn", "tap join_btn", "tap 确定",
                "tap 我的", "tap mine_message", "tap 确定", "grant READ_PHONE_STATE", "wait 1000", "tap contact_rela");
    }

    private static TIMConversation conversation(TIMConversationType type, String peer) {
        // A linear scan over the SDK's conversations, matched on both type and peer id.
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            if (c.getType() == type && c.getPeer().equals(peer)) {
                return c;
            }
        }
        // null here is how the tests show that a conversation was deleted.
        return null;
    }

    private static String lastText(TIMConversation c) {
        // Returns null when there is no conversation or when the last message's first element is
        // not text; otherwise returns that text.
        return c == null || !(c.getLastMsg().getElement(0) instanceof TIMTextElem) ? null : ((TIMTextElem) c.getLastMsg().getElement(0)).getText();
    }

    @Test
    public void studentWritesToTeacherWhoReadsItAfterLoggingIn() throws Exception {
        studentInClassOnContacts();
        // The student writes twice: from the contacts list and again after finding the teacher by
        // search.
        host.steps("tap 老师(1)", "tap 13900002222", "type chat_layout hello teacher", "tap 发送", "back",
                "tap rl_search", "type et_search 2222", "tap 13900002222", "type input and hello again", "tap btn_send", "back", "back", "back");
        // Quits without a restart, unlike logout; the login that follows uses the form directly.
        host.steps("tap 我的", "tap quit", "tap forward_confirm");

        login("13900002222", "tpass-1");
        host.steps("tap 我的", "wait 1000");
        // Both unsent-to-read messages make the badge show 2.
        assertEquals("both messages count as unread", "2", ((TextView) host.find("unread_num")).getText().toString());
        host.steps("tap mine_message", "wait 1000");
        // Opening my messages is checked against the server's unread count, which must drop to 0.
        assertTrue("opening my messages clears them", host.request("GET", "apps/im/getUnreadImMsgNum", "{}").contains("\"data\":0"));
        assertNotNull("the teacher's conversations hold the student's message", host.find("and hello again"));
        host.steps("tap 13900001111");
        assertNotNull(host.find("13900001111: hello teacher"));
        host.steps("back", "tap contact_rela");
        // Contacts are rebuilt for the teacher, who sees the student under 同学(1).
        assertNotNull("the teacher's own contacts, not the student's", host.find("同学(1)"));
    }

    @Test
    public void classGroupMessageReachesTheTeacherWhoNeverOpenedTheGroup() throws Exception {
        studentInClassOnContacts();
        host.steps("tap 班级群(1)", "tap ClassA", "type input hello class", "tap btn_send", "back", "back");
        logout();
        login("13900002222", "tpass-1");
        host.steps("tap 我的", "tap mine_message", "wait 1000");
        // The group's row is shown by the class's group id, 1004.
        assertNotNull("the class teacher is in the class's group", host.find("1004"));
        host.steps("tap 1004");
        assertNotNull("the group's row opens the group chat", host.find("13900001111: hello class"));
    }

    @Test
    public void chatFromClassDetailsReachesTheTappedMember() throws Exception {
        studentInClassOnContacts();
        // The chat is opened from the teacher's entry in the class details instead of from
        // contacts.
        host.steps("back", "tap 首页", "page AppListener goToClassList []", "tap ClassA", "tap 详情", "tap 13900002222",
                "type input hello from details", "tap btn_send", "back", "back", "back", "back");
        logout();
        login("13900002222", "tpass-1");
        host.steps("tap 我的", "tap mine_message", "wait 1000", "tap 13900001111");
        assertNotNull("the teacher has the student's conversation", host.find("13900001111: hello from details"));
    }

    @Test
    public void groupMessageForwardedToTeacherThenConversationDeletedBySwipe() throws Exception {
        studentInClassOnContacts();
        // The group message is long-pressed and forwarded to the teacher, and the first
        // confirmation is cancelled.
        host.steps("tap 班级群(1)", "tap ClassA", "type input to forward", "tap btn_send", "longpress to forward", "tap forward",
                "tap contact_rela", "tap 老师(1)", "tap 13900002222", "tap forward_cancel");
        // After the cancel, the last text to the teacher is anything but the forwarded one, null
        // included.
        assertNotEquals("a cancelled forward sends nothing", "to forward", lastText(conversation(TIMConversationType.C2C, "13900002222")));
        // The second attempt is confirmed.
        host.steps("tap 13900002222", "tap forward_confirm");
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        assertEquals("to forward", lastText(conversation(TIMConversationType.C2C, "13900002222")));

        host.steps("back", "back", "tap mine_message", "wait 1000");
        assertNotNull(host.find("13900002222"));
        // A swipe on the teacher's row reveals 删除, which removes both the row and the SDK
        // conversation.
        host.steps("swipe 13900002222", "tap 删除");
        assertNull("the row leaves the list", host.find("13900002222"));
        assertNull(conversation(TIMConversationType.C2C, "13900002222"));
        assertNotNull("the class group's conversation stays, named as its class", host.find("ClassA"));
    }

    @Test
    public void contactSearchedChatKeepsDraftAndHistoryVoicePlays() throws Exception {
        studentInClassOnContacts();
        // 9999 matches no contact, so the empty-result view appears.
        host.steps("tap rl_search", "type et_search 9999");
        assertNotNull("no match is told", host.find("search_empty_textview"));
        // A message is sent and a draft is typed but not sent, then the chat is left and reopened.
        host.steps("type et_search 2222", "tap 13900002222", "type input hello teacher", "tap btn_send", "type input my draft",
                "back", "tap 13900002222");
        assertTrue(host.current() instanceof ChatActivity);
        assertEquals("my draft", ((TextView) host.find("input")).getText().toString());
        assertNotNull("the earlier message shows", host.find("hello teacher"));

        // In the class group the voice hold is repeated after 确定 and the RECORD_AUDIO grant.
        host.steps("back", "tap search_cancel", "tap 班级群(1)", "tap ClassA", "tap btn_voice",
                "hold voice_panel 2000", "tap 确定", "grant RECORD_AUDIO", "hold voice_panel 2000");
        // The cast assumes the group's last message is the recorded voice.
        TIMSoundElem voice = (TIMSoundElem) conversation(TIMConversationType.Group, "1004").getLastMsg().getElement(0);
        assertTrue(host.sounds.isEmpty());
        // The voice bubble is labelled with its duration followed by ″, and tapping it should play
        // the file.
        host.steps("tap " + voice.getDuration() + "″");
        // The first sound played is the voice message's own file path.
        assertEquals(voice.getPath(), host.sounds.get(0));
    }

    @Test
    public void pushNoticeIsStoredListedAndOpened() throws Exception {
        start();
        login("13900001111", "secret-1");
        // A push broadcast carries the message id, title, alert and an EXTRA JSON with activityId,
        // id and ocId.
        host.steps("broadcast cn.jpush.android.intent.NOTIFICATION_RECEIVED cn.jpush.android.MSG_ID=58546978001201 cn.jpush.android.NOTIFICATION_CONTENT_TITLE=新作业 cn.jpush.android.ALERT=数学作业已发布 cn.jpush.android.EXTRA={\"activityId\":\"zy\",\"id\":5,\"ocId\":1003}",
                "tap 系统通知", "wait 1000");
        assertNotNull(host.find("新作业"));
        assertNotNull(host.find("数学作业已发布"));

        // Opening the same message id leads to a WebActivity.
        host.steps("back", "broadcast cn.jpush.android.intent.NOTIFICATION_OPENED cn.jpush.android.MSG_ID=58546978001201");
        assertTrue(host.current() instanceof WebActivity);
        String url = shadowOf((WebView) host.find("webView")).getLastLoadedUrl();
        // The loaded URL carries id 5 and ocId 1003 from the EXTRA JSON, after a numeric path
        // segment.
        assertTrue(url, url.matches(".*/homework/#/stuDetail/\\d+/5\\?ocId=1003.*"));
    }
}
