package cn.ralrobex.cordova.plugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page asks for the device's position: refused until allowed, then the device's fix. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends PageJobTest {

    @Test
    public void thePageGetsTheDevicesFixOnceLocationIsAllowed() throws Exception {
        loggedIn("13900001807");
        // The user refuses: the page gets code 3.
        assertHas(steps("page LocationPlugin getCurrentPosition", "tap 确定", "back"), "cordova.callbackFromNative(\"LocationPlugin0\",false,1,[3]");
        assertHas(steps("page LocationPlugin getCurrentPosition", "tap 确定", "grant ACCESS_FINE_LOCATION", "location 30.25 120.15"),
                "\"locType\":61,\"latitude\":30.25,\"longitude\":120.15,\"radius\":10");
    }
}
