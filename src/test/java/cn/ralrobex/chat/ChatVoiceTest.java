/*
 * A single Robolectric test of hold-to-talk in a group chat. It grants audio permission, logs in,
 * opens ChatActivity on group 1004, switches to voice and presses the voice panel with synthetic
 * touch events. A hold of about 2.2 s released in place must leave one sound message of 2 to 3
 * seconds. A hold slid far upward and released must add none and hide the sending indicator. Real
 * time passes through idle, so recorder timing can be measured.
 */
package cn.ralrobex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrobex.chat.view.ChatActivity;
import cn.ralrobex.mooc.R;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tencent.im.IMSDKUtil;

/** Hold-to-talk in a class group chat: a released hold sends a voice message with its length, one slid away sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {

    /**
     * Runs queued main-looper tasks every 20 ms of wall-clock time until ms have passed, so work
     * posted from other threads also gets run. The body runs at least once, even for 0.
     */
    private static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x stays at 10 and only y varies, which is all the slide-away case changes. Down time
        // equals event time for every event.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    private static List<TIMMessage> sent(String group) throws InterruptedException {
        List<TIMMessage> out = new ArrayList<>();
        // Same read as in the text tests but on a Group conversation, waiting 50 ms for the
        // callback.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, group).getLocalMessage(10, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                out.addAll(messages);
            }
        });
        idle(50);
        return out;
    }

    @Test
    public void heldVoiceIsSentWithItsLengthAndSlidAwayVoiceIsNot() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        IMSDKUtil.initIMSdk(RuntimeEnvironment.getApplication());
        IMSDKUtil.login("sig", "s1", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", "1004").putExtra("name", "ClassA").putExtra("type", TIMConversationType.Group);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.btn_voice).performClick();
        View panel = chat.findViewById(R.id.voice_panel);

        touch(panel, MotionEvent.ACTION_DOWN, 10);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.voice_sending).getVisibility());
        // About 2.2 s of hold; the asserted range of 2 to 3 s leaves room for rounding and
        // scheduling.
        idle(2200);
        touch(panel, MotionEvent.ACTION_UP, 10);
        idle(1000);
        List<TIMMessage> messages = sent("1004");
        assertEquals(1, messages.size());
        long seconds = ((TIMSoundElem) messages.get(0).getElement(0)).getDuration();
        assertTrue("length " + seconds, seconds >= 2 && seconds <= 3);

        touch(panel, MotionEvent.ACTION_DOWN, 10);
        idle(1500);
        // A move and release at y -2000 lie far above the panel; the test expects this to cancel
        // the recording.
        touch(panel, MotionEvent.ACTION_MOVE, -2000);
        touch(panel, MotionEvent.ACTION_UP, -2000);
        idle(1000);
        // The store still holds the first voice message, so a count of 1 means no second one was
        // added.
        assertEquals("a cancelled recording is not sent", 1, sent("1004").size());
        assertEquals(View.GONE, chat.findViewById(R.id.voice_sending).getVisibility());
    }
}
