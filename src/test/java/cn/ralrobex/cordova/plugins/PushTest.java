package cn.ralrobex.cordova.plugins;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import services.core.Session;

/** The push SDK registers the device, opens a stored notice's screen and tells of a login elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends PageJobTest {

    @Test
    public void pushRegistersOpensNoticesAndLogsOutOnATokenError() throws Exception {
        loggedIn("13900001806");
        assertHas(steps("broadcast cn.jpush.android.intent.REGISTRATION cn.jpush.android.REGISTRATION_ID=reg-42",
                "page AppListener getConfigInfo"), "\"registrationId\":\"reg-42\"");

        // A resource notice is stored when it arrives and opened from the notification bar.
        steps("broadcast cn.jpush.android.intent.NOTIFICATION_RECEIVED cn.jpush.android.MSG_ID=202612150001 "
                        + "cn.jpush.android.ALERT=资源 cn.jpush.android.EXTRA={\"activityId\":\"ziy\",\"id\":5,\"ocId\":7}",
                "broadcast cn.jpush.android.intent.NOTIFICATION_OPENED cn.jpush.android.MSG_ID=202612150001");
        assertTrue(host.waitFor(WebActivity.class, 3000));
        assertHas(steps("show"), "/#/resource/");
        steps("back");

        // Another kind of message leaves the user logged in; a token error ({"type":0}) logs out.
        steps("push {\"type\":1}");
        assertTrue(host.current() instanceof MainActivity);
        steps("push {\"type\":0}");
        assertTrue(host.waitFor(LoginActivity.class, 5000));
        assertFalse(Session.session().isLoginSuccess());
    }
}
