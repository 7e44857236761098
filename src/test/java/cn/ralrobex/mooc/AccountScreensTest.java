package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account and settings jobs through the app's screens, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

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
        host.tap("chinaLayout");
        host.register(phone, "secret-1");
        host.tap("login_other");
        host.type("userNameInput", phone);
        host.type("passwordInput", "secret-1");
        host.check("checkBox");
        host.tap("login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
    }

    @Test
    public void logoutLeadsToTheLoginScreenAlsoAfterARestart() throws Exception {
        loggedIn("13900003331");
        host.tap("我的");
        host.tap("quit");
        host.tap("forward_cancel");
        host.restart();
        assertTrue("cancelled logout keeps the login", host.waitFor(MainActivity.class, 10000));

        host.tap("我的");
        host.tap("quit");
        host.tap("forward_confirm");
        assertTrue(host.waitFor(LoginActivity.class, 5000));
        host.restart();
        host.settle(3000);
        assertTrue(host.current() instanceof LoginActivity);
    }
}
