package cn.ralrobex.cordova.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import cn.ralrobex.core.event.NetworkEvent;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Android's network change and IM's force-offline broadcast reach the receivers the app has for them. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest extends PageJobTest {

    @Test
    public void networkChangesAndForceOfflineReachTheirReceivers() throws Exception {
        loggedIn("13900001805");
        // The lists of the app reload through NetworkEvent once the network is back.
        AtomicInteger changes = new AtomicInteger();
        Observer lists = (o, arg) -> changes.incrementAndGet();
        NetworkEvent.networkEvent().addObserver(lists);
        try {
            steps("broadcast " + ConnectivityManager.CONNECTIVITY_ACTION);
            assertEquals(1, changes.get());
        } finally {
            NetworkEvent.networkEvent().deleteObserver(lists);
        }

        ShadowLog.clear();
        steps("broadcast cn.ulearning.chatlib.broadcast.forceOffline");
        assertTrue(ShadowLog.getLogsForTag("ChatBroadcastReceiver").stream().anyMatch(l -> l.msg.contains("force offline")));
    }
}
