/*
 * Walks the app from its launcher through the intro screens, a registration and a login, then
 * through the Mine tab to a QR scan whose payload carries an ip and a name, which must open
 * ProjectionActivity. It then checks that the Wi-Fi label waits for the location permission, that
 * the scanned name shows as the target, and that a cast attempt ends with the failure toast and
 * the button label restored.
 */
package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.projections.ProjectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Casting the screen to a TV whose QR code is scanned (我的 -> 我的教材 -> 激活教材 -> 扫一扫). The casting engine
 * refuses its licence key, so the session it is asked for fails and nothing is cast.
 */
@RunWith(RobolectricTestRunner.class)
public class CastingTest {

    /**
     * Assigned inside the test itself, so tearDown only works once the test has reached that line.
     */
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aCastOnTheRefusedEngineFailsWithTheAppsMessage() throws Exception {
        host = new AppHost().launch();
        host.steps("tap forward_confirm", "tap skip_view", "register 13900003341 secret-3", "tap login_other",
                "type userNameInput 13900003341", "type passwordInput secret-3", "check checkBox", "tap login");
        // The login has up to ten seconds to reach MainActivity before the Mine tab steps run.
        assertTrue(host.waitFor(MainActivity.class, 10000));
        host.steps("tap 我的", "tap mine_resource", "tap 激活教材", "tap scanQRCodeLayout", "tap 确定", "grant CAMERA",
                "scan ip=192.0.2.10&name=客厅电视");
        assertTrue(host.current() instanceof ProjectionActivity);
        // Until the location permission is granted, the Wi-Fi label shows "--" rather than a
        // network name.
        host.step("tap 确定");
        assertEquals("--", ((TextView) host.find("user_wifi_text_view")).getText().toString());
        host.step("grant ACCESS_FINE_LOCATION");
        assertEquals("MOOC-Classroom", ((TextView) host.find("user_wifi_text_view")).getText().toString());
        assertEquals("客厅电视", ((TextView) host.find("target_name_text_view")).getText().toString());
        host.steps("tap projection_btn", "pick");
        // Gives the failed cast session a second to report before the latest toast is read.
        host.settle(1000);
        assertEquals("投屏失败", ShadowToast.getTextOfLatestToast());
        // Going back after the failure must leave the button reading 投屏, not a casting state.
        host.step("back");
        assertEquals("投屏", ((TextView) host.find("projection_btn")).getText().toString());
    }
}
