/*
 * A single Robolectric test of the bridge in WebActivity. It loads an asset page, fetches the
 * PluginManager registered as the JavaScript interface and calls exec as page script would. It
 * checks that one plug-in action starts another WebActivity with a backend url. It also checks
 * that a second action answers through evaluated JavaScript carrying its callback id, and that an
 * unknown service answers with a false status.
 */
package cn.ralrobex.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.util.URLConstants;

import cordova.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page in the web host calls the app's plug-ins through the bridge and gets their answers. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void pageOpensAResourceThroughAPluginAndReadsItsParameterBack() {
        // The path is joined under the www asset folder, keeping its hash route.
        Intent intent = WebActivity.intentAsset(RuntimeEnvironment.getApplication(), "/activity/index.html#/detail/7");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/www/activity/index.html#/detail/7", shadowOf(web).getLastLoadedUrl());

        PluginManager bridge = (PluginManager) shadowOf(web).getJavascriptInterface(PluginManager.JS_INTERFACE_NAME);
        // exec takes service, action, callback id and the JSON argument array as a string.
        bridge.exec("AppListener", "goToResourceDet", "AppListener0", "[\"/resource/7\",\"cover.png\"]");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(URLConstants.BACKEND_SERVICE_HOST + "/resource/7", opened.getStringExtra("weburl"));

        bridge.exec("AppListener", "goToResourceDetParams", "AppListener1", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The answer must carry the callback id and the cover name passed to the earlier action.
        assertTrue(answer, answer.contains("\"AppListener1\"") && answer.contains("cover.png"));

        bridge.exec("NoSuchService", "anything", "X2", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        // For an unknown service, the callback id is followed by false as the status.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"X2\",false"));
    }
}
