/*
 * Input bar that switches between text, voice, "more" and idle modes, with updateView as the
 * single place that sets panel visibility, keyboard and focus. A ChatView must be set before touch
 * and click actions do anything besides switching modes. Button clicks, typing and the
 * hold-to-talk gesture each become ChatView calls, while the send button's visibility follows both
 * the text and the mode.
 */
package cn.ralrobex.chat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrobex.core.utils.ScreenUtil;
import cn.ralrobex.mooc.R;

import tencent.im.interfaces.ChatView;

/**
 * Input panel of the chat screen: text with a send button, hold-to-talk voice, and a "more" row
 * for image, photo and file. Every action is reported to the ChatView.
 */
public class ChatInput extends LinearLayout implements TextWatcher, View.OnClickListener {
    /**
     * Moving the finger this far above the hold-to-talk button turns release into cancel.
     */
    private static final int CANCEL_DISTANCE_DP = 50;

    /**
     * Null until setChatView. Until then, send actions and voice touches are ignored.
     */
    private ChatView chatView;
    /**
     * Current mode. updateView writes it first so that updateSendButton sees the new value.
     */
    private InputMode inputMode = InputMode.NONE;

    private View btnVoice;
    private View btnKeyboard;
    private EditText editText;
    private View voicePanel;
    private View btnMore;
    private View btnSend;
    private View morePanel;
    /**
     * Whether the current hold-to-talk gesture is in the cancel zone. It is reset on each
     * ACTION_DOWN and decides between cancel and end on ACTION_UP.
     */
    private boolean isCancelVoice;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates into this layout. initView depends on every id it looks up being present in
        // that layout.
        LayoutInflater.from(context).inflate(R.layout.ui2_chat_input, this, true);
        initView();
    }

    public enum InputMode {
        TEXT,
        VOICE,
        MORE,
        NONE
    }

    private void initView() {
        btnVoice = findViewById(R.id.btn_voice);
        btnKeyboard = findViewById(R.id.btn_keyboard);
        editText = (EditText) findViewById(R.id.input);
        voicePanel = findViewById(R.id.voice_panel);
        btnMore = findViewById(R.id.btn_more);
        btnSend = findViewById(R.id.btn_send);
        morePanel = findViewById(R.id.more_panel);

        btnVoice.setOnClickListener(this);
        btnKeyboard.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        findViewById(R.id.btn_image).setOnClickListener(this);
        findViewById(R.id.btn_photo).setOnClickListener(this);
        findViewById(R.id.btn_file).setOnClickListener(this);
        editText.addTextChangedListener(this);
        // Touching the text field also switches to text mode, which hides the voice and "more"
        // panels.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                updateView(InputMode.TEXT);
            }
        });
        voicePanel.setOnTouchListener((v, event) -> {
            // Returning false without a ChatView leaves the touch unconsumed, so no voice gesture
            // starts.
            if (chatView == null) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Starts each press outside the cancel zone, whatever the previous gesture
                    // ended in.
                    isCancelVoice = false;
                    chatView.startSendVoice();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Y is measured from the panel's top, so it becomes negative above the panel.
                    // The zone starts 50 dp above it.
                    boolean cancel = event.getY() < -ScreenUtil.dip2px(getContext(), CANCEL_DISTANCE_DP);
                    // ChatView is only told when the finger crosses the boundary, not on every
                    // move event.
                    if (cancel != isCancelVoice) {
                        isCancelVoice = cancel;
                        if (cancel) {
                            chatView.showCancelSendVoice();
                        } else {
                            chatView.hideCancelSendVoice();
                        }
                    }
                    break;
                // Releasing inside the cancel zone drops the recording, and anywhere else sends
                // it.
                case MotionEvent.ACTION_UP:
                    if (isCancelVoice) {
                        chatView.cancelSendVoice();
                    } else {
                        chatView.endSendVoice();
                    }
                    break;
                // A gesture the system takes away is always treated as cancelled.
                case MotionEvent.ACTION_CANCEL:
                    chatView.cancelSendVoice();
                    break;
            }
            // Consuming ACTION_DOWN is what makes the later MOVE and UP events arrive here.
            return true;
        });
        // Sets the starting visibility of every panel and button.
        updateView(InputMode.NONE);
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * Once both toggles are GONE, updateView's guard keeps them hidden in every later mode.
     */
    public void hideVoiceButton() {
        btnVoice.setVisibility(GONE);
        btnKeyboard.setVisibility(GONE);
        // Leaving voice mode here hides the voice panel, which would otherwise stay visible with
        // no way back to text.
        if (inputMode == InputMode.VOICE) {
            updateView(InputMode.NONE);
        }
    }

    public void setInputMode(InputMode mode) {
        updateView(mode);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    private void updateView(InputMode mode) {
        inputMode = mode;
        boolean voice = mode == InputMode.VOICE;
        editText.setVisibility(voice ? GONE : VISIBLE);
        voicePanel.setVisibility(voice ? VISIBLE : GONE);
        // Toggles the voice and keyboard buttons only while voice input is allowed, that is, until
        // hideVoiceButton hides both.
        if (btnVoice.getVisibility() != GONE || btnKeyboard.getVisibility() != GONE) {
            btnVoice.setVisibility(voice ? GONE : VISIBLE);
            btnKeyboard.setVisibility(voice ? VISIBLE : GONE);
        }
        morePanel.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        // getSystemService may return null, so the keyboard calls below are guarded.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mode == InputMode.TEXT) {
            // Requesting focus fires the focus listener, which calls this method with TEXT again.
            // That nested call finds the field already focused and goes no deeper.
            if (!editText.hasFocus()) {
                editText.requestFocus();
            }
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            // Every mode other than TEXT hides the keyboard and clears focus, so onTextChanged
            // stops reporting typing.
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            editText.clearFocus();
        }
        // Runs last so it reads the updated inputMode.
        updateSendButton();
    }

    /**
     * The send button replaces the "more" button while there is text.
     */
    private void updateSendButton() {
        // For example, "a" typed in TEXT mode shows send and hides more, while the same text in
        // VOICE mode shows more.
        boolean hasText = editText.getText().length() > 0 && inputMode != InputMode.VOICE;
        btnSend.setVisibility(hasText ? VISIBLE : GONE);
        btnMore.setVisibility(hasText ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_voice) {
            updateView(InputMode.VOICE);
        } else if (id == R.id.btn_keyboard) {
            updateView(InputMode.TEXT);
        } else if (id == R.id.btn_more) {
            // Tapping "more" again closes the panel to NONE.
            updateView(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE);
        } else if (chatView != null) {
            if (id == R.id.btn_send) {
                // sendText runs before the field is cleared, so ChatView can still read the text.
                // Clearing then hides the send button through afterTextChanged.
                chatView.sendText();
                setText("");
            } else if (id == R.id.btn_image) {
                chatView.sendImage();
                // Closing the "more" panel after each pick also hides the keyboard.
                updateView(InputMode.NONE);
            } else if (id == R.id.btn_photo) {
                chatView.sendPhoto();
                updateView(InputMode.NONE);
            } else if (id == R.id.btn_file) {
                chatView.sendFile();
                updateView(InputMode.NONE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Typing tells the peer through ChatView.sending; text put in by code (a draft) does not.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, for example after clearing the field, is not reported as typing. Otherwise
        // every change calls sending again.
        if (s.length() > 0 && chatView != null && editText.hasFocus()) {
            chatView.sending();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSendButton();
    }
}
