/*
 * Robolectric tests that open ChatActivity with conversation extras, act on its views and then
 * read the IM SDK's local messages to see what was sent. Each test logs in first through
 * IMSDKUtil. After each action the main looper is idled so its queued work runs before anything is
 * read back. The camera test registers a fake capture activity so the photo button can resolve
 * one, and the group test checks that a delete notice for the open group finishes the activity.
 */
package cn.ralrobex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import cn.ralrobex.chat.view.ChatActivity;
import cn.ralrobex.mooc.R;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tencent.im.IMSDKUtil;
import tencent.im.event.GroupEvent;

/** A text typed in the chat screen and sent, or a photo taken, lands in the conversation with that person. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void typedTextIsSentToTheConversation() {
        logIn();

        // The peer id passed here is the one sentTo queries afterwards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", "2002").putExtra("name", "Li").putExtra("type", TIMConversationType.C2C);
        // setup drives the activity through create, start and resume so its views exist before
        // they are looked up.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.input)).setText("hello class");
        chat.findViewById(R.id.btn_send).performClick();
        // Runs what the click queued on the main looper before the message store is queried.
        shadowOf(Looper.getMainLooper()).idle();

        List<TIMMessage> sent = sentTo("2002");
        assertEquals(1, sent.size());
        // The first element of the single message must be text holding exactly the typed string.
        assertEquals("hello class", ((TIMTextElem) sent.get(0).getElement(0)).getText());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsSent() throws Exception {
        logIn();
        // The phone has a camera app.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        // Registering a component plus a filter for ACTION_IMAGE_CAPTURE with the default category
        // lets intent resolution find a camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capturing);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", "2003").putExtra("name", "Wu").putExtra("type", TIMConversationType.C2C);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.btn_photo).performClick();
        // The camera writes the photo where the chat asked, and the user confirms it.
        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The test plays the camera: it writes bytes to the output uri's path and then reports
        // RESULT_OK.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(photo.toPath(), "photo".getBytes());
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        List<TIMMessage> sent = sentTo("2003");
        assertEquals(1, sent.size());
        // The image element must point at the same path the capture wrote to.
        assertEquals(photo.getPath(), ((TIMImageElem) sent.get(0).getElement(0)).getPath());
    }

    @Test
    public void aGroupChatClosesWhenItsGroupIsDissolved() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", "3001").putExtra("name", "Class 1").putExtra("type", TIMConversationType.Group);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // No looper idle follows, so the activity must start finishing within this call.
        GroupEvent.getInstance().notifyObservers(new GroupEvent.NotifyCmd(GroupEvent.NotifyType.DEL, "3001"));
        assertTrue(chat.isFinishing());
    }

    /**
     * Initialises the SDK and logs in as 1001. Both callbacks are empty, so the tests rely on
     * later asserts rather than on the login result.
     */
    private static void logIn() {
        IMSDKUtil.initIMSdk(RuntimeEnvironment.getApplication());
        IMSDKUtil.login("sig", "1001", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads up to 10 local messages of the C2C conversation with peer. The list fills only when
     * onSuccess runs, and the idle below gives a callback posted to the main looper time to run
     * before returning.
     */
    private static List<TIMMessage> sentTo(String peer) {
        List<TIMMessage> sent = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getLocalMessage(10, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                sent.addAll(messages);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }
}
