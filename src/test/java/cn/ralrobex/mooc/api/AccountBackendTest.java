/*
 * Drives the app's API classes against the backend that BackendTestBase starts, with a new account
 * per test from register. Each request goes through call, which idles the main looper until the
 * ApiCallback answers. The login helper stores the account in Session, so later calls carry its
 * token. The tests cover password and SMS login, image-captcha checks, and session-bound calls
 * before and after logout. They also cover the role switch, avatar upload, unread chat counts and
 * a download made after logout.
 */
package cn.ralrobex.mooc.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.util.EncryptUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UploadUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import services.base.BaseService;
import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AccountBackendTest extends BackendTestBase {

    @Test
    public void registeredAccountLogsInWithItsPasswordOnly() throws Exception {
        String phone = register("secret-1");

        // The login call can throw a checked exception, so the lambda rethrows it unchecked to fit
        // Consumer.
        Answer wrong = call(a -> {
            try {
                AccountApi.login(phone, EncryptUtils.md5Encrypt("secret-2"), a);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // A wrong password ends in fail, not in success with an error code.
        assertNotNull(wrong.failure);

        Account account = login(phone, "secret-1");
        assertEquals(phone, account.getLoginName());
        assertTrue(account.getUserID() > 0);
        assertTrue(Session.session().isLoginSuccess());

        // Registering the same phone again is refused, with the backend's message as msg.
        Answer twice = call(a -> UserApi.registerByPhone(phone, "other", phone, "000000", a));
        assertEquals("user has been existed", twice.msg);
    }

    @Test
    public void smsLoginNeedsTheCodeSentToThePhone() throws Exception {
        String phone = register("secret-1");
        String[] cap = captcha();
        assertEquals(1, call(a -> UserApi.getSmsVerifyCode(phone, "86", cap[0], cap[1], a)).code);
        String code = backend.sentCode(phone);

        // Picks a code that surely differs from the one sent: 654321 if the sent code is 123456,
        // otherwise 123456.
        String other = code.equals("123456") ? "654321" : "123456";
        assertFalse(call(a -> UserApi.login(phone, other, a)).code == 1);

        Answer ok = call(a -> UserApi.login(phone, code, a));
        assertEquals(1, ok.code);
        // The result field goes through StringUtil.getRStr before parsing, the same way the login
        // helper reads it.
        Account account = Account.parseJson(StringUtil.getRStr(ok.json().optString("result")));
        assertEquals(phone, account.getLoginName());
        assertNotNull(account.getToken());
    }

    @Test
    public void smsCodeIsRefusedWithAWrongImageCode() throws Exception {
        String phone = register("secret-1");
        String[] cap = captcha();
        // Appending 9 makes the image answer wrong, so no SMS code is recorded for the phone.
        Answer sent = call(a -> UserApi.getSmsVerifyCode(phone, "86", cap[0], cap[1] + "9", a));
        assertFalse(sent.code == 1);
        assertNull(backend.sentCode(phone));
    }

    @Test
    public void startCallsAnswerForTheLoggedInUserAndRefuseWithoutSession() throws Exception {
        String phone = register("secret-1");
        // The session still holds the empty Account set in pointAtBackend, so the class-room call
        // fails.
        assertNotNull(call(a -> UserApi.getSmartClassRoom(1, a)).failure);

        Account account = login(phone, "secret-1");
        Answer menu = call(a -> UserApi.getSmartClassRoom(account.getUserID(), a));
        assertEquals(1, menu.code);
        // A newly registered student gets permission 0.
        assertEquals(0, menu.json().getJSONObject("result").getInt("permission"));

        Answer update = call(a -> ConfigApi.checkUpdate(a));
        assertEquals(0, new JSONObject(update.data).optInt("versionCode"));
        assertEquals(1, call(a -> ConfigApi.getSpeechVersion(a)).code);

        // enter answers 200, unlike the 1 that the other calls here use.
        Answer enter = call(a -> UserApi.enter(phone, account.getPassword(), a));
        assertEquals(200, enter.code);

        assertEquals(1, call(a -> UserApi.logout(a)).code);
        // After logout the same call for the same user fails again.
        assertNotNull(call(a -> UserApi.getSmartClassRoom(account.getUserID(), a)).failure);
    }

    @Test
    public void roleSwitchTurnsAStudentIntoATeacher() throws Exception {
        login(register("secret-1"), "secret-1");
        assertTrue(Session.session().getAccount().isStu());
        Account teacher = becomeTeacher();
        assertEquals(UserInfo.ROLE_TEA, teacher.getUser().getRole());
    }

    @Test
    public void uploadedAvatarIsStoredServedAndSetOnTheUser() throws Exception {
        Account account = login(register("secret-1"), "secret-1");
        File file = File.createTempFile("head", ".png");
        byte[] bytes = "avatar bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);

        String[] key = new String[1];
        // upload2Qiniu blocks, so it runs on its own thread while this one idles the main looper,
        // which lets any callbacks it posts there run. The key comes back through a one-slot
        // array, because a lambda cannot assign a local.
        Thread upload = new Thread(() -> key[0] = new UploadUtil().upload2Qiniu(file, UploadUtil.HEADIMAGE, null));
        upload.start();
        while (upload.isAlive()) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The string error as the key means the upload failed.
        assertFalse("error".equals(key[0]));
        // The public URL is the domain plus the returned key; fetching it must give back exactly
        // the written bytes.
        String url = URLConstants.getQiNiuDomain(MainApplication.getInstance()) + key[0];
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(bytes, r.body().bytes());
        }

        assertEquals(1, call(a -> UserApi.updateUserAvatar(account.getUserID(), url, a)).code);
        Answer info = call(a -> UserApi.getUserInfo(account.getUserID(), a));
        assertEquals(url, info.json().getJSONObject("result").getString("avatar"));
    }

    @Test
    public void chatMessagesCountAsUnreadForTheReceiverUntilCleared() throws Exception {
        Account receiver = login(register("secret-1"), "secret-1");
        Account sender = login(register("secret-1"), "secret-1");
        assertEquals(1, call(a -> UserApi.sendIMMessage(sender.getUserID(), receiver.getUserID(), 1, a)).code);
        // The second login left the sender in the session, so the receiver's reply is sent under
        // the sender's account, and it answers 0.
        assertEquals(0, call(a -> UserApi.sendIMMessage(receiver.getUserID(), sender.getUserID(), 1, a)).code);

        // Unread counts are asked for as the receiver, so the session is switched back before they
        // are read.
        Session.session().setAccount(receiver);
        assertEquals(1, call(a -> UserApi.getIMReadCount(receiver.getUserID(), a)).json().getInt("data"));
        assertEquals(1, call(a -> UserApi.clearIMReadCount(receiver.getUserID(), a)).code);
        assertEquals(0, call(a -> UserApi.getIMReadCount(receiver.getUserID(), a)).json().getInt("data"));
    }

    @Test
    public void aDownloadRetriedAfterTheTokenExpiredIsWrittenToItsFile() throws Exception {
        String phone = register("secret-1");
        Account account = login(phone, "secret-1");
        // The account's password is set to its MD5 form, the form login sends, before logging out.
        account.setPassword(EncryptUtils.md5Encrypt("secret-1"));
        assertEquals(1, call(a -> UserApi.logout(a)).code);
        File file = File.createTempFile("menu", ".json");
        // done[0] is set by either callback and done[1] only by success; the loop waits up to 15
        // seconds for done[0].
        boolean[] done = new boolean[2];
        new BaseService().syncExecute(OldHttpUtils.downloadCall(URLConstants.HOST_NEW + "/users/" + account.getUserID() + "/menu/42",
                file.getPath()), new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                done[0] = true;
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                done[0] = done[1] = true;
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (!done[0] && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("downloaded", done[1]);
        // A non-empty file shows the body reached the path given to downloadCall.
        assertTrue("written", file.length() > 0);
    }
}
