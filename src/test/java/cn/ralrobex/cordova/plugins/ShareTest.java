package cn.ralrobex.cordova.plugins;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;

import cn.ralrobex.mooc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page shares to WeChat and QQ, which are not installed here: the user is told so. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends PageJobTest {

    private static final String LINK = "\"title\":\"Class\",\"summary\":\"Join\",\"target_url\":\"http://x/c\",\"image_url\":\"http://x/i.png\"";

    @Test
    public void sharingToAppsThatAreNotInstalledSaysSo() throws Exception {
        loggedIn("13900001801");
        assertHas(steps("page UShare share [{\"type\":\"4\"," + LINK + "}]"), "toast: 未安装微信");
        assertHas(steps("page UShare share [{\"type\":\"5\"," + LINK + "}]"), "toast: 未安装微信");
        assertHas(steps("page UShare share [{\"type\":\"2\"," + LINK + "}]"), "toast: QQ分享失败");
        // The class invitation of AppListener goes the same way, with the app's share icon as its picture:
        // a picture file, as BitmapFactory decodes no XML shape on a device (this host's graphics decode any).
        TypedValue icon = new TypedValue();
        RuntimeEnvironment.getApplication().getResources().getValue(R.drawable.share_icon, icon, true);
        assertTrue(String.valueOf(icon.string), icon.string.toString().endsWith(".png"));
        String printed = steps("page AppListener shareToWechat [\"/class/7\",\"Ann\",\"Join us\"]",
                "page AppListener shareToFri [\"/class/7\",\"Ann\",\"Join us\"]");
        assertFalse(printed, printed.contains("Exception"));
        // A share without its link is no share action.
        assertHas(steps("page UShare share []"), "Invalid action: share");
    }
}
