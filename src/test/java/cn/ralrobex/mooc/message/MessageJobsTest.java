package cn.ralrobex.mooc.message;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.ralrobex.mooc.AppHost;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My messages, chat between two accounts, and push notices, as the start command plays them. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    private void steps(String... lines) throws Exception {
        for (String line : lines) {
            host.step(line);
        }
    }

    private void start() throws Exception {
        host = new AppHost();
        host.launch();
        steps("tap forward_confirm", "tap skip_view", "teacher 13900002222 tpass-1", "register 13900001111 secret-1");
    }

    private void login(String phone, String password) throws Exception {
        steps("tap login_other", "type userNameInput " + phone, "type passwordInput " + password, "check checkBox", "tap login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
    }

    private void logout() throws Exception {
        steps("tap 我的", "tap quit", "tap forward_confirm", "restart");
        assertTrue(host.waitFor(LoginActivity.class, 10000));
    }

    @Test
    public void studentWritesToTeacherWhoReadsItAfterLoggingIn() throws Exception {
        start();
        login("13900002222", "tpass-1");
        steps("request POST courseapi/courses {\"name\":\"Math\",\"type\":1}",
                "request POST courseapi/classes {\"ocId\":1003,\"className\":\"ClassA\"}",
                "request POST apps/class/updateClassCode {\"userID\":\"1001\",\"classID\":\"1004\",\"classCode\":\"654321\"}");
        logout();
        login("13900001111", "secret-1");
        steps("tap middle_text", "type code_edit 654321", "tap join_btn", "tap join_btn", "tap 确定",
                "tap 我的", "tap mine_message", "tap 确定", "grant READ_PHONE_STATE", "wait 1000",
                "tap contact_rela", "tap 老师(1)", "tap 13900002222", "type chat_layout hello teacher", "tap 发送", "back", "back");
        logout();

        login("13900002222", "tpass-1");
        steps("tap 我的", "tap mine_message", "wait 1000");
        assertNotNull("the teacher's conversations hold the student's message", host.find("hello teacher"));
        steps("tap 13900001111");
        assertNotNull(host.find("13900001111: hello teacher"));
    }

    @Test
    public void pushNoticeIsStoredAndListed() throws Exception {
        start();
        login("13900001111", "secret-1");
        steps("broadcast cn.jpush.android.intent.NOTIFICATION_RECEIVED cn.jpush.android.MSG_ID=58546978001201 cn.jpush.android.NOTIFICATION_CONTENT_TITLE=新作业 cn.jpush.android.ALERT=数学作业已发布",
                "tap 系统通知", "wait 1000");
        assertNotNull(host.find("新作业"));
        assertNotNull(host.find("数学作业已发布"));
    }
}
