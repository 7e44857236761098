package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrobex.mooc.activity.AboutActivity;
import cn.ralrobex.mooc.activity.FeedbackActivity;
import cn.ralrobex.mooc.activity.HeadImageActivity;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.MoreLanguageActivity;
import cn.ralrobex.mooc.activity.SettingActivity;
import cn.ralrobex.mooc.activity.account.BindPhoneActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.activity.course.MyTextBookActivity;
import cn.ralrobex.mooc.activity.account.LoginByPhoneActivity;
import cn.ralrobex.mooc.message.activity.PersonInfoActivity;
import cn.ralrobex.mooc.message.activity.PersonTelChangeActivity;
import cn.ralrobex.mooc.widget.InputView2;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import services.core.Session;

/** Account and settings jobs through the app's screens, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Set by loggedIn or directly at a test's start; a fresh AppHost also clears the process
     * statics, so no session carries over between tests.
     */
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** From the launcher to the main screen, logged in with a new account's password. */
    private void loggedIn(String phone) throws Exception {
        host = new AppHost().launch();
        host.tap("forward_confirm");
        host.tap("skip_view");
        host.register(phone, "secret-1");
        host.tap("login_other");
        host.type("userNameInput", phone);
        host.type("passwordInput", "secret-1");
        host.check("checkBox");
        host.tap("login");
        // waitFor settles the looper in 200 ms slices and returns false if MainActivity is not on
        // top within 10 s.
        assertTrue(host.waitFor(MainActivity.class, 10000));
    }

    @Test
    public void logoutLeadsToTheLoginScreenAlsoAfterARestart() throws Exception {
        loggedIn("13900003331");
        host.tap("我的");
        host.tap("quit");
        host.tap("forward_cancel");
        // restart closes screens and services and clears the session static, so the login must
        // come back from storage.
        host.restart();
        assertTrue("cancelled logout keeps the login", host.waitFor(MainActivity.class, 10000));

        host.tap("我的");
        host.tap("quit");
        host.tap("forward_confirm");
        assertTrue(host.waitFor(LoginActivity.class, 5000));
        host.restart();
        // A fixed wait, not waitFor: the check is that the screen is still the login one after the
        // launcher has had its time, not merely that it got there once.
        host.settle(3000);
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void feedbackWithTextIsStoredAnEmptyOneRefused() throws Exception {
        loggedIn("13900003332");
        host.tap("我的");
        host.tap("mine_setting");
        host.tap("setting_about");
        host.tap("feedbackLayout");
        host.tap("提交");
        assertTrue("empty feedback stays on its screen", host.current() instanceof FeedbackActivity);
        assertTrue(host.backend.feedbacks().isEmpty());

        host.type("feedback_content", "课程列表很好用");
        host.type("feedback_contact", "13900003332");
        host.tap("提交");
        // The feedback screen finishes on success; follow() closes it and resumes the about screen
        // under it.
        assertTrue(host.current() instanceof AboutActivity);
        assertEquals(Collections.singletonList("课程列表很好用"), host.backend.feedbacks());
    }

    @Test
    public void registerScreenMakesAnAccountThatLogsIn() throws Exception {
        host = new AppHost().launch();
        host.tap("forward_confirm");
        host.tap("skip_view");
        host.tap("login_other");
        host.tap("register_account");
        host.type("et_phone_num", "13900003333");
        host.type("et_imgCode", "0000");
        host.tap("btn_getVerifyCode");
        // The image code 0000 is not the one shown, so no SMS code is recorded for the number.
        assertNull("a wrong image code sends no SMS", host.backend.sentCode("13900003333"));

        host.step("typecaptcha et_imgCode");
        host.tap("btn_getVerifyCode");
        host.step("typecode et_sms_code 13900003333");
        // The password goes into the field named et_phone_num0.
        host.type("et_phone_num0", "secret-3");
        host.check("checkBox");
        host.tap("btn_login");
        assertTrue(host.current() instanceof LoginActivity);
        // After registering, the app is on the login screen with the new number filled into the
        // user name field of InputView2.
        assertEquals("13900003333", ((InputView2) host.find("userNameInput")).mEditText.getText().toString());

        host.check("checkBox");
        host.tap("login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
    }

    @Test
    public void phoneChangeTakesTheChosenAreaAndTheSentCodeOnly() throws Exception {
        loggedIn("13900003334");
        host.tap("我的");
        host.tap("mine_account_manager");
        host.tap("linear_phone");
        host.tap("tv_phone_location");
        host.tap("中国香港");
        // Choosing the region relabels the area code, here to +852.
        assertEquals("+852", ((TextView) host.find("tv_phone_location")).getText().toString());
        host.type("phone_num", "13900005555");
        host.step("typecaptcha et_imgCode");
        host.tap("check_num_btn");
        host.type("check_num", "000000");
        host.tap("btn_confirm");
        // 000000 is not the sent code, so the change screen stays on top.
        assertTrue("a wrong code is refused", host.current() instanceof PersonTelChangeActivity);

        host.step("typecode check_num 13900005555");
        host.tap("btn_confirm");
        assertTrue(host.current() instanceof PersonInfoActivity);
        assertEquals("13900005555", ((TextView) host.find("tv_phoneNum")).getText().toString());
        int id = Session.session().getAccount().getUserID();
        // request returns "CODE BODY", so the new number is checked in the user record the backend
        // holds, not only on the screen.
        assertTrue(host.request("GET", "courseapi/users/" + id, "").contains("\"cellphone\":\"13900005555\""));
    }

    @Test
    public void chosenSexIsSavedAndShownInPersonalInfo() throws Exception {
        loggedIn("13900003131");
        // steps runs each line through step, so "tap 个人信息" finds its view by the shown text.
        host.steps("tap 我的", "tap 个人信息", "tap linear_sex", "tap femaleLayout", "tap 保存");
        assertEquals("女", ((TextView) host.find("tv_gender")).getText().toString());
        int id = Session.session().getAccount().getUserID();
        // Choosing female shows 女 and stores sex 0 on the user record.
        assertTrue(host.request("GET", "courseapi/users/" + id, "").contains("\"sex\":0"));
    }

    @Test
    public void pickedHeadImageIsUploadedAndShownInMine() throws Exception {
        loggedIn("13900003335");
        host.tap("我的");
        host.tap("header_imageview");
        host.tap("更换");
        host.tap("从相册选择");
        // With a picker waiting, back answers it RESULT_CANCELED; the avatar stays the empty
        // string.
        host.back();
        assertTrue("a cancelled pick keeps the avatar screen", host.current() instanceof HeadImageActivity);
        assertEquals("", Session.session().getAccount().getUser().getAvatar());

        host.tap("更换");
        host.tap("从相册选择");
        // pick with no path makes a 64x64 picked.jpg in the cache folder and answers RESULT_OK
        // with its file URI.
        host.step("pick");
        host.settle(2000);
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(((ImageView) host.find("header_imageview")).getDrawable() instanceof BitmapDrawable);
        String avatar = Session.session().getAccount().getUser().getAvatar();
        int id = Session.session().getAccount().getUserID();
        assertTrue(avatar.startsWith("http://127.0.0.1:") && host.request("GET", "courseapi/users/" + id, "").contains(avatar));
    }

    @Test
    public void smsCodeLoginOpensTheMainScreenWithTheSentCodeOnly() throws Exception {
        host = new AppHost().launch();
        host.tap("forward_confirm");
        host.tap("skip_view");
        host.register("13900003336", "secret-1");
        host.tap("login_sms");
        assertTrue(host.current() instanceof LoginByPhoneActivity);
        // This path only opens LoginByPhoneActivity; the code login below goes through login_other
        // instead.
        host.back();

        host.tap("login_other");
        host.tap("verification_login");
        host.type("et_phone_num", "13900003336");
        host.step("typecaptcha et_imgCode");
        host.tap("btn_getVerifyCode");
        host.type("et_sms_code", "000000");
        host.check("checkBox");
        host.tap("btn_login");
        // A wrong SMS code leaves the app on LoginActivity.
        assertTrue("a wrong code is refused", host.current() instanceof LoginActivity);

        host.step("typecode et_sms_code 13900003336");
        host.tap("btn_login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
        assertEquals("13900003336", Session.session().getAccount().getLoginName());
    }

    @Test
    public void mineRowsLeadToTheirScreensAndShowTheUnreadCount() throws Exception {
        loggedIn("13900003337");
        int id = Session.session().getAccount().getUserID();
        // A saved message from the user to himself gives one unread message, counted in the
        // unread_num view inside the mine_message row.
        host.request("POST", "apps/im/saveImMsg", "{\"from\":\"" + id + "\",\"to\":\"" + id + "\",\"type\":\"1\"}");
        host.tap("我的");
        assertEquals("1", ((TextView) host.find("mine_message").findViewById(R.id.unread_num)).getText().toString());

        host.tap("个人信息");
        assertTrue(host.current() instanceof PersonInfoActivity);
        host.back();
        host.tap("我的教材");
        assertTrue(host.current() instanceof MyTextBookActivity);
        host.back();
        host.tap("设置");
        assertTrue(host.current() instanceof SettingActivity);
    }

    @Test
    public void choosingEnglishRestartsTheMainScreenInEnglish() throws Exception {
        loggedIn("13900003338");
        host.tap("我的");
        host.tap("设置");
        host.tap("setting_language");
        host.tap("保存");
        // Saving with no language chosen keeps MoreLanguageActivity on top.
        assertTrue("saving without a choice keeps the list", host.current() instanceof MoreLanguageActivity);

        host.tap("English");
        host.tap("保存");
        assertTrue(host.waitFor(MainActivity.class, 5000));
        assertNotNull(host.find("Me"));
        // find matches by shown text too: the English label is found and the Chinese one is gone.
        assertNull(host.find("我的"));
    }

    @Test
    public void passwordPageHandsTheAccountBackToTheLoginScreen() throws Exception {
        host = new AppHost().launch();
        host.tap("forward_confirm");
        host.tap("skip_view");
        host.tap("login_other");
        host.tap("forget_password");
        host.step("page UserPlugin findpwd [\"13900003339\"]");
        assertTrue(host.current() instanceof LoginActivity);
        // The number has no account yet; the login screen comes back with an empty user name.
        assertEquals("", ((InputView2) host.find("userNameInput")).mEditText.getText().toString());

        host.register("13900003339", "secret-1");
        host.tap("forget_password");
        host.step("request POST courseapi/password/sendsms {\"cellphone\":\"13900003339\"}");
        String code = host.backend.sentCode("13900003339");
        // Prefixing the real code with x makes it wrong, and the reset is refused with 验证码错误.
        assertTrue("a wrong code is refused", host.request("POST", "courseapi/password/reset",
                "{\"cellphone\":\"13900003339\",\"code\":\"x" + code + "\",\"password\":\"secret-9\"}").contains("验证码错误"));
        // step replaces $CODE(13900003339) with the last code sent to that number before running
        // the request.
        host.step("request POST courseapi/password/reset {\"cellphone\":\"13900003339\",\"code\":\"$CODE(13900003339)\",\"password\":\"secret-9\"}");
        // findpwd with the number and the new password fills the number into the login form.
        host.step("page UserPlugin findpwd [\"13900003339\",\"secret-9\"]");
        assertEquals("13900003339", ((InputView2) host.find("userNameInput")).mEditText.getText().toString());
        host.check("checkBox");
        host.tap("login");
        assertTrue("the new password logs in", host.waitFor(MainActivity.class, 10000));
    }

    @Test
    public void emailPageSavesTheEmailShownInPersonalInfo() throws Exception {
        loggedIn("13900003340");
        host.tap("我的");
        host.tap("个人信息");
        host.tap("linear_email");
        host.step("page UserPlugin saveUserEmail [\"\"]");
        // An empty email goes first, then the real one; the one shown after back is the second.
        host.step("page UserPlugin saveUserEmail [\"me@example.cn\"]");
        host.back();
        assertEquals("me@example.cn", ((TextView) host.find("tv_email")).getText().toString());
    }

    @Test
    public void schoolMadeStudentBindsAPhoneAndThenLogsInWithIt() throws Exception {
        host = new AppHost().launch();
        // The student account has no phone, so after login a bind prompt is shown; 000000 is not
        // the sent code.
        for (String step : new String[]{"tap forward_confirm", "tap skip_view", "student s2424 secret-1", "tap login_other",
                "type userNameInput s2424", "type passwordInput secret-1", "check checkBox", "tap login", "tap 绑定手机",
                "type et_phone_num 13900002424", "typecaptcha et_imgCode", "tap btn_getVerifyCode", "type et_sms_code 000000", "tap 绑定手机"}) {
            host.step(step);
        }
        assertTrue("a wrong code binds nothing", host.current() instanceof BindPhoneActivity);
        host.step("typecode et_sms_code 13900002424");
        host.tap("绑定手机");
        assertTrue(host.waitFor(MainActivity.class, 5000));
        // Logs out and logs in again by the bound phone with the student's password.
        for (String step : new String[]{"tap 我的", "tap quit", "tap forward_confirm", "tap login_other",
                "type userNameInput 13900002424", "type passwordInput secret-1", "check checkBox", "tap login"}) {
            host.step(step);
        }
        assertTrue(host.waitFor(MainActivity.class, 10000));
        // A second login with the bound phone shows no bind prompt.
        assertNull("the bound account is not asked again", host.find("欢迎！请绑定账号"));
    }
}
