package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.projections.ProjectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Casting the screen to a TV whose QR code is scanned (我的 -> 我的教材 -> 激活教材 -> 扫一扫). */
@RunWith(RobolectricTestRunner.class)
public class CastingTest {

    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** A student scans the TV's code and allows the location; the casting screen shows the Wi-Fi. */
    private void scanned(String phone, String code) throws Exception {
        host = new AppHost().launch();
        for (String step : new String[]{"tap forward_confirm", "tap skip_view", "register " + phone + " secret-3",
                "tap login_other", "type userNameInput " + phone, "type passwordInput secret-3", "check checkBox", "tap login"}) {
            host.step(step);
        }
        assertTrue(host.waitFor(MainActivity.class, 10000));
        for (String step : new String[]{"tap 我的", "tap mine_resource", "tap 激活教材", "tap scanQRCodeLayout", "tap 确定", "grant CAMERA",
                "scan " + code}) {
            host.step(step);
        }
        assertTrue(host.current() instanceof ProjectionActivity);
        host.step("tap 确定");
        assertEquals("--", ((TextView) host.find("user_wifi_text_view")).getText().toString());
        host.step("grant ACCESS_FINE_LOCATION");
        assertEquals("MOOC-Classroom", ((TextView) host.find("user_wifi_text_view")).getText().toString());
    }

    @Test
    public void theScreenGoesToTheTvUntilStopped() throws Exception {
        scanned("13900003341", "ip=192.0.2.10&name=客厅电视");
        assertEquals("客厅电视", ((TextView) host.find("target_name_text_view")).getText().toString());
        host.step("tap projection_btn");
        host.step("pick");
        assertTrue("the screen's frames reach the TV: " + host.tv.shows(), host.tv.shows().matches("screen of 客厅电视 \\([1-9]\\d* frames\\)"));
        for (String step : new String[]{"tap 确定", "grant SYSTEM_ALERT_WINDOW", "back", "back", "tap projection_float"}) {
            host.step(step);
        }
        assertTrue("the float reopens the casting screen", host.current() instanceof ProjectionActivity);
        assertTrue(host.tv.casting());
        host.step("tap 停止");
        host.settle(500);
        assertFalse(host.tv.casting());
        assertNotNull(host.find("投屏"));
    }

    @Test
    public void aTvThatDoesNotAnswerFailsWithTheAppsMessage() throws Exception {
        scanned("13900003342", "ip=192.0.2.99&name=书房电视");
        host.step("tap projection_btn");
        host.step("pick");
        host.settle(1000);
        assertEquals("投屏失败", ShadowToast.getTextOfLatestToast());
        assertFalse(host.tv.casting());
    }
}
