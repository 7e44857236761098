/*
 * Screen for one chat conversation. It reads the conversation id, display name, type and target
 * user id from the launching intent. It hands sending, history and drafts to a ChatViewModel, and
 * it receives the input panel's ChatView callbacks. Text, picked or captured images and recorded
 * voice all end in mPresenter.sendMessage, and text and images are also reported to the server
 * through sendMsgToServer when targetUserId is positive. Message-list actions arrive over
 * EventBus, registered in onCreate and unregistered in onDestroy, while picker, camera and forward
 * results return through onActivityResult keyed by the request-code constants.
 */
package cn.ralrobex.chat.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.chat.model.NavToChatModel;
import cn.ralrobex.chat.model.message.CustomMessage;
import cn.ralrobex.chat.model.message.ImageMessage;
import cn.ralrobex.chat.model.message.Message;
import cn.ralrobex.chat.model.message.TextMessage;
import cn.ralrobex.chat.model.message.VoiceMessage;
import cn.ralrobex.chat.viewmodel.ChatViewModel;
import cn.ralrobex.chat.viewmodel.ChatVoiceSendViewModel;
import cn.ralrobex.chat.widget.ChatInput;
import cn.ralrobex.chat.widget.TemplateTitle;
import cn.ralrobex.common.utils.RecordAudioPermissionDetect;
import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityChatBinding;
import cn.ralrobex.mooc.message.activity.MyMessageActivity;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.FileTools;
import cn.ralrobex.mooc.util.Mp3AudioRecorder;
import cn.ralrobex.mooc.widget.MyToast;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tencent.im.event.RefreshEvent;
import tencent.im.interfaces.ChatView;
import tencent.im.utils.FileUtil;
import tencent.im.utils.MediaUtil;

public class ChatActivity extends BaseActivity implements ChatView, RecordAudioPermissionDetect.OnPermitRecordListener {

    /**
     * Request codes passed to startActivityForResult. onActivityResult branches on them to tell
     * apart the gallery pick, the preview, the camera capture and the forward target pick.
     */
    private static final int IMAGE_STORE = 200;
    private static final int IMAGE_PREVIEW = 400;
    private static final int FILE_CODE = 300;
    private static final int FORWARD_MESSAGE = 1000;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;

    private ChatViewModel mPresenter;

    /**
     * Conversation type, peer or group id and display name, read from the intent extras "type",
     * "identify" and "name" in onCreate.
     */
    private TIMConversationType type;
    private String identify;
    private String name;
    /** The person chatted with (0 in a group chat): the server counts the messages sent to them as unread. */
    private int targetUserId;
    private ActivityChatBinding mBinding;
    /**
     * The file the camera was asked to write to. It is set in sendPhoto and read back for the
     * capture request in onActivityResult.
     */
    private Uri fileUri;
    private Mp3AudioRecorder mRecorderUtils;
    private ChatVoiceSendViewModel mVoiceSendViewModel;
    /** Set when the user slid away from the voice button: the recording that ends then is not sent. */
    private boolean voiceCancelled;
    /**
     * Set when a forward is requested and read when the forward target returns in
     * onActivityResult. It is static, so every instance of this activity shares it, and onDestroy
     * clears it.
     */
    public static TIMMessage forwardMessage;

    public static void navToChat(Activity context, int targetUserId, String identify, String chatName, TIMConversationType type) {
        // Delegates the launch to NavToChatModel with the target user id, conversation id, title
        // and type.
        new NavToChatModel().navToChat(context, targetUserId, identify, chatName, type);
    }

    /**
     * Starts a group chat without a "targetUserId" extra, so targetUserId reads 0 and no server
     * report is made. FLAG_ACTIVITY_SINGLE_TOP reuses this activity if it is already on top.
     */
    public static void groupLaunch(Activity activity, String targetId, String targetName) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("identify", targetId);
        intent.putExtra("type", TIMConversationType.Group);
        intent.putExtra("name", targetName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_chat);

        registerEventBus();

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        identify = getIntent().getStringExtra("identify");
        name = getIntent().getStringExtra("name");
        // If the "type" extra is absent this is null, and none of the System or C2C checks below
        // match.
        type = (TIMConversationType) getIntent().getSerializableExtra("type");
        // Defaults to 0 when no target user was passed, which turns off the server reports in
        // sendText and sendImage.
        targetUserId = getIntent().getIntExtra("targetUserId",0);

        // The presenter is bound to identify and type, so it is built only after the extras are
        // read.
        mPresenter = new ChatViewModel(this, identify, type, mBinding);
        mVoiceSendViewModel = new ChatVoiceSendViewModel(mBinding);
        mPresenter.start();
        mRecorderUtils = new Mp3AudioRecorder();
        // The recorder reports each finished recording here. voiceCancelled, which cancelSendVoice
        // sets and which is reset before each start, decides whether the recording is dropped or
        // sent.
        mRecorderUtils.setResultListener(file -> {
            // A cancelled recording is dropped; recordings under one second are dropped with a toast instead of being sent.
            if (voiceCancelled) {
                file.delete();
            } else if (mRecorderUtils.getTimeSecond() < 1) {
                MyToast.show(this, getResources().getString(R.string.The_recording_time_is_too_short));
            } else {
                Message message = new VoiceMessage(mRecorderUtils.getTimeSecond(), file.getAbsolutePath());
                mPresenter.sendMessage(message.getMessage());
            }
        });

        initView();
        setTitle();
    }

    private void initView() {
        mBinding.inputPanel.setChatView(this);
        // System conversations hide the whole input panel, so nothing can be typed. C2C chats keep
        // the panel but lose the voice button.
        if (type == TIMConversationType.System)
            mBinding.inputPanel.setVisibility(View.GONE);
        if (type == TIMConversationType.C2C)
            mBinding.inputPanel.hideVoiceButton();
    }

    public void setInputMode(ChatInput.InputMode inputMode) {
        mBinding.inputPanel.setInputMode(inputMode);
    }

    public Editable getInputText() {
        return mBinding.inputPanel.getText();
    }

    public void clearInputText() {
        mBinding.inputPanel.setText("");
    }

    private void setTitle() {
        TemplateTitle title = mBinding.chatTitle;
        title.canBack();
        // Falls back to the conversation id when no name was passed.
        if (!TextUtils.isEmpty(name))
            title.setTitleText(name);
        else
            title.setTitleText(identify);
    }

    /**
     * Runs on the main thread for each event the message list posts. The DELETE tag has no case,
     * so deletion is handled inside the list only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ChatMessageListView.ChatMessageListViewEvent eventModel) {
        switch (eventModel.getTag()) {
            case ChatMessageListView.CHAT_MEASSAGE_LIST_GET_MORE_MESSAGE:
                // The message carried is the oldest one shown, or null when the list is empty; the
                // presenter fetches more messages relative to it.
                mPresenter.getMessage(eventModel.getMessage());
                break;
            case ChatMessageListView.CHAT_MEASSAGE_LIST_ITEM_TRANSMIT:
                // The copy stays in the static field until MyMessageActivity returns the chosen
                // target under FORWARD_MESSAGE.
                forwardMessage = eventModel.getMessage();
                startActivityForResult(MyMessageActivity.intent(getBaseContext(), identify, eventModel.getMessageId()),
                        FORWARD_MESSAGE);
                break;

            case ChatMessageListView.CHAT_MEASSAGE_LIST_ITEM_COPY:
                MyToast.show(this, R.string.hint_chat_message_copy_success);
                break;
            case ChatMessageListView.CHAT_MEASSAGE_LIST_ACTION_DOWN:
                // A touch on the list switches the input panel to InputMode.NONE.
                setInputMode(ChatInput.InputMode.NONE);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Non-empty input is saved as a TextMessage draft, and empty input clears the draft, so
        // leaving the screen keeps what was typed. Any voice playback is then stopped.
        Editable editable = getInputText();
        if (editable.length() > 0) {
            Message message = new TextMessage(editable);
            mPresenter.saveDraft(message.getMessage());
        } else {
            mPresenter.saveDraft(null);
        }
        RefreshEvent.getInstance().onRefresh();
        MediaUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in onCreate. The static forwardMessage is cleared so that it
        // does not outlive the screen.
        unregisterEventBus();
        forwardMessage = null;
        mPresenter.stop();
    }

    @Override
    public void sendImage() {
        // Opens an image picker. The result comes back under IMAGE_STORE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_STORE);
    }

    @Override
    public void sendPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Acts only when some app handles the capture intent. If no temp file can be made, fileUri
        // keeps its earlier value, which is null on first use. onActivityResult sends only when
        // fileUri is non-null.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File tempFile = FileUtil.getTempFile(this, FileUtil.FileType.IMG);
            if (tempFile != null) {
                fileUri = Uri.fromFile(tempFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void sendText() {
        Message message = new TextMessage(getInputText());
        mPresenter.sendMessage(message.getMessage());
        String messageText = getInputText().toString();
        // The server report runs only for a known person and uses the ordinal of TIMElemType.Text
        // as the message type.
        if (targetUserId > 0) {
            sendMsgToServer(mAccount.getUserID(), targetUserId, TIMElemType.Text.ordinal());
        }
    }

    /**
     * Reports one sent message to the app server, and ChatV2Activity reuses it because it is
     * package-visible and static. The response data is only logged and failures are ignored, so
     * the IM send never depends on this call.
     */
    static void sendMsgToServer(int userId, int targetUserId, int chatMessageType) {
        UserApi.sendIMMessage(userId, targetUserId, chatMessageType, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                Log.d("zzy2", "sendMsgToServer=" + data);
            }

            @Override
            public void fail(String error) {
            }
        });
    }

    @Override
    public void sendFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Opens a picker for any MIME type under FILE_CODE.
        intent.setType("*/*");
        startActivityForResult(intent, FILE_CODE);
    }

    @Override
    public void sendVideo(String filePath) {

    }

    @Override
    public void startSendVoice() {
        // When mVoiceSendViewModel reports isSendingVoice, only its startSendVoice runs and the
        // recorder is not started again. Otherwise playback stops first. If RECORD_AUDIO is
        // granted, the cancel flag is reset before recording starts. Without the permission, the
        // voice UI is reset through cancelSendVoice and, on Android M and later, a dialog asks for
        // the microphone with request code 11.
        if (mVoiceSendViewModel.isSendingVoice()) {
            mVoiceSendViewModel.startSendVoice();
        } else {
            MediaUtil.getInstance().stop();
            if (PermissionUtils.hasPermission(ChatActivity.this, Manifest.permission.RECORD_AUDIO)) {
                voiceCancelled = false;
                mVoiceSendViewModel.startSendVoice();
                mRecorderUtils.start();
            } else {
                cancelSendVoice();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DialogUtil.showMicrophoneApplyDialog(this, 11);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Neither requestCode nor grantResults is read. The RECORD_AUDIO permission is checked
        // again, and if it is granted, recording starts at once with the same steps as
        // startSendVoice.
        if (PermissionUtils.hasPermission(ChatActivity.this, Manifest.permission.RECORD_AUDIO)) {
            voiceCancelled = false;
            mVoiceSendViewModel.startSendVoice();
            mRecorderUtils.start();
        } else {
            MyToast.show(this, R.string.permission_microphone_fail);
        }
    }

    @Override
    public void isPermit(boolean isPermit) {

    }

    @Override
    public void endSendVoice() {
        // Stops without setting voiceCancelled, so the result listener sends the recording if it
        // lasted at least one second.
        mVoiceSendViewModel.endSendVoice();
        mRecorderUtils.stop();
    }

    @Override
    public void cancelSendVoice() {
        // The flag is set before stop() because the result listener reads it when the recording
        // ends, and it then deletes the file instead of sending it.
        voiceCancelled = true;
        mVoiceSendViewModel.endSendVoice();
        mRecorderUtils.stop();
    }

    @Override
    public void showCancelSendVoice() {
        mVoiceSendViewModel.showCancelSendVoice();
    }

    @Override
    public void hideCancelSendVoice() {
        mVoiceSendViewModel.hideCancelSendVoice();
    }

    @Override
    public void sending() {
        // In a C2C chat each call sends a TYPING custom message as an online message. The list
        // never adds custom messages, so nothing shows locally.
        if (type == TIMConversationType.C2C) {
            Message mCustomMessage = new CustomMessage(CustomMessage.Type.TYPING);
            mPresenter.sendOnlineMessage(mCustomMessage.getMessage());
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // Appends the draft text to what is already in the input rather than replacing it.
        mBinding.inputPanel.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    public void optionMessage(int option, Message message) {
        mPresenter.optionMessage(option, message);
    }

    private String getImagePath(Uri uri) {
        // A content Uri is copied into a new temp file and that file's path is returned. A file
        // Uri, or a failed copy, falls back to uri.getPath().
        File tempFile = "content".equals(uri.getScheme()) ? FileUtil.getTempFile(this, FileUtil.FileType.IMG) : null;
        if (tempFile != null && FileTools.saveUriToFile(this, uri, tempFile.getPath())) {
            return tempFile.getPath();
        }
        return uri.getPath();
    }

    /**
     * Only existing, non-empty files of at most 10 MiB (10 * 1024 * 1024 = 10,485,760 bytes) are
     * sent.
     */
    private void sendImage(String path, boolean isOri) {
        File file = new File(path);
        if (file.exists() && file.length() > 0 && file.length() <= 10 * 1024 * 1024) {
            Message msg = new ImageMessage(path, isOri);
            mPresenter.sendMessage(msg.getMessage());
            // The report happens only when the image passed the size check and a target user is
            // known.
            if (targetUserId > 0) {
                sendMsgToServer(mAccount.getUserID(), targetUserId, TIMElemType.Image.ordinal());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_STORE) {
            if (resultCode == RESULT_OK) {
                boolean isOri = data.getBooleanExtra("isOri", false);
                if (data.getData() != null) {
                    // Gallery picks arrive as a Uri and are turned into a file path first. Preview
                    // results already carry a "path" extra.
                    sendImage(getImagePath(data.getData()), isOri);
                }
            }
        } else if (requestCode == IMAGE_PREVIEW) {
            if (resultCode == RESULT_OK) {
                boolean isOri = data.getBooleanExtra("isOri", false);
                sendImage(data.getStringExtra("path"), isOri);
            }
        } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK && fileUri != null) {
                // Sends the file the camera wrote, with isOri false.
                sendImage(fileUri.getPath(), false);
            }
        } else if (FORWARD_MESSAGE == requestCode && resultCode == Activity.RESULT_OK) {
            String identify = data.getStringExtra("identify");
            String name = data.getStringExtra("name");
            String type = data.getStringExtra("type");
            // The picker returns the target's id, name and type name. valueOf turns "Group" into
            // TIMConversationType.Group and throws if the string matches no constant.
            mPresenter.forwardMessage(forwardMessage, identify, TIMConversationType.valueOf(type), name);

        }
    }
}
