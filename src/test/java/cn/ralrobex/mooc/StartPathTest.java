/*
 * Drives the app through AppHost as a first-time user would, in one test. It goes through the
 * splash screen's agreement dialog, the login screen's two refusals and a good password login, the
 * main screen's tabs and a few screens reached from them, and then a restart. The steps live in
 * one method because each starts on the screen the previous one left. The host field is shared
 * only so tearDown can stop it after the test.
 */
package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.SplashActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.classes.activity.JoinClassCourseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import services.core.Session;

/** A new user's way from the launcher to the main screen and its tabs, and the next launch without a login. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Assigned at the start of the test and stopped in tearDown after it, whether the test passed
     * or failed.
     */
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void newUserAcceptsAgreementLogsInAndIsKeptLoggedIn() throws Exception {
        host = new AppHost().launch();
        assertTrue(host.current() instanceof SplashActivity);
        assertNotNull("agreement dialog", host.find("forward_confirm"));

        host.tap("forward_confirm");
        host.tap("skip_view");
        // The region chooser is tapped only when it is on screen, so the path goes on whether or
        // not this launch shows it.
        if (host.find("chinaLayout") != null) {
            host.tap("chinaLayout");
        }
        assertTrue(host.waitFor(LoginActivity.class, 5000));
        host.tap("loginWechat");
        // The toast carries a custom view whose first child holds the text, so the hint is read
        // from that child.
        TextView hint = (TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
        assertEquals("WeChat waits for the agreement", "请先阅读并勾选同意《用户协议》和《隐私政策》", hint.getText().toString());

        // The account is registered through the host before the form is filled, so the next
        // attempt is refused for its password and not for an unknown name.
        host.register("13900001111", "secret-1");
        host.tap("login_other");
        host.type("userNameInput", "13900001111");
        host.type("passwordInput", "wrong-pass");
        // The agreement box is checked before the first tap on login, so the refusal that follows
        // comes from the password alone.
        host.check("checkBox");
        host.tap("login");
        host.settle(2000);
        assertTrue("a wrong password is refused", host.current() instanceof LoginActivity);
        assertEquals("told in Chinese", "账号或密码错误", AppHost.toastText(org.robolectric.shadows.ShadowToast.getLatestToast()));

        // Only the password is retyped; the name and the checked box stay from the refused
        // attempt.
        host.type("passwordInput", "secret-1");
        host.tap("login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
        assertTrue(Session.session().isLoginSuccess());
        assertEquals("13900001111", Session.session().getAccount().getLoginName());
        assertNotNull(host.find("web_view_home"));
        assertNotNull("home tab's title bar", host.find("middle_text"));
        host.tap("学习");
        assertNotNull("study tab", host.find("remind_view"));
        // middle_text being gone shows that the study tab replaced the home tab's title bar rather
        // than showing below it.
        assertNull("the title bar is the home tab's", host.find("middle_text"));
        View label = host.find("学习");
        // The label's bottom edge must lie inside its parent's height, so the tab bar does not cut
        // off the text.
        assertTrue("tab label shown whole", label.getBottom() <= ((View) label.getParent()).getHeight());
        host.tap("首页");
        host.tap("middle_text");
        assertTrue("a student joins a class", host.waitFor(JoinClassCourseActivity.class, 3000));
        // Must be under a quarter of the screen's height; on a 1920-pixel-high screen, for
        // example, the title view must be shorter than 480.
        assertTrue("a title bar leaves room below it", host.find("title_view").getHeight() < host.screen().getHeight() / 4);
        host.back();
        host.tap("我的");
        assertNotNull("mine tab", host.find("mine_setting"));

        // A new avatar from the gallery goes to a file the app's FileProvider shares.
        host.tap("header_imageview");
        host.tap("更换");
        host.tap("从相册选择");
        // The menu entry being gone after the tap shows another screen took over; the two back
        // presses then undo the gallery and avatar steps before the restart.
        assertNull("the gallery is asked", host.find("从相册选择"));
        host.back();
        host.back();

        // The restart must keep the saved login, so the launch path has to reach MainActivity
        // without the login screen.
        host.restart();
        assertTrue("next launch skips the login", host.waitFor(MainActivity.class, 10000));
    }
}
