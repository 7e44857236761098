/*
 * Edits either a class name or a class invitation code in one text field; initData picks the mode
 * from whichever argument is non-null. A text watcher checks every change and shows or hides a
 * warning line. onConfirm then treats that warning's visibility as the check result. Results go
 * out on the default EventBus as one reused ModifyInfoViewEvent: a finish tag when the text is
 * unchanged, or an update tag carrying the new text.
 */
package cn.ralrobex.yxytea.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewModifyInfoBinding;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyToast;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ModifyInfoView extends LinearLayout {

    //修改班级名称
    public static final String MODIFY_INFO_VIEW_UPDATE_CLASS_NAME = "MODIFY_INFO_VIEW_UPDATE_CLASS_NAME";
    //修改班级邀请码
    public static final String MODIFY_INFO_VIEW_UPDATE_CLASS_CODE = "MODIFY_INFO_VIEW_UPDATE_CLASS_CODE";
    //finish activity
    public static final String MODIFY_INFO_VIEW_FINISH_ACTIVIT = "MODIFY_INFO_VIEW_FINISH_ACTIVIT";

    /**
     * One event object is reused for every post, so its input keeps the last value set, even on a
     * finish post.
     */
    private final ModifyInfoViewEvent event = new ModifyInfoViewEvent();

    private EditText classinfo;

    private TextView waringText;

    /**
     * Starting values from initData. The non-null one selects name mode or code mode, and name
     * wins if both are given.
     */
    private String gClassCode, gClassName;


    /**
     * Delegates to the two-argument constructor, which builds the field.
     */
    public ModifyInfoView(Context context) {
        this(context, null);
    }

    public ModifyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ViewModifyInfoBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_modify_info, this, true);
        classinfo = binding.classInfo;
        waringText = binding.warningText;
        // Asks the input method, once, to show the keyboard for the field after a 200 ms delay on
        // a Timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) classinfo.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(classinfo, 0);
            }
        }, 200);

    }

    /**
     * Adds a new watcher on every call. The watcher is added before setText, so the starting value
     * is checked at once, and then the cursor is put at its end.
     */
    public void initData(String className, String classCode) {
        gClassCode = classCode;
        gClassName = className;

        classinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Name rule: 2 to 30 letters, digits, underscores or hyphens. For example, "ab-1"
                // passes, while "a" or "my class" fails.
                if (className != null) {
                    Pattern pattern = Pattern.compile("^[-\\w]{2,30}$");
                    Matcher matcher = pattern.matcher(str);
                    if (!matcher.find()) {
                        waringText.setVisibility(VISIBLE);
                        waringText.setText(R.string.hint_classname_input_require);
                    } else {
                        waringText.setVisibility(GONE);
                    }
                } else if (classCode != null) {
                    // Code rule: 6 to 20 characters from the same set. For example, "abc123"
                    // passes and "abc12" fails.
                    Pattern pattern = Pattern.compile("^[0-9a-zA-Z_-]{6,20}$");
                    Matcher matcher = pattern.matcher(str);
                    if (!matcher.find()) {
                        waringText.setVisibility(VISIBLE);
                        waringText.setText(R.string.hint_classcode_input_require);
                    } else {
                        waringText.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (className != null) {
            classinfo.setText(className);
            classinfo.setSelection(className.length());
        } else if (classCode != null) {
            classinfo.setText(classCode);
            classinfo.setSelection(classCode.length());
        }
    }

    /**
     * Checks run in order on the trimmed text: empty shows a toast; equal to the starting value
     * posts finish; a visible warning shows a format toast; otherwise the update tag is posted
     * with the text. The watcher checked the untrimmed text, so spaces at either end still leave
     * the warning on.
     */
    public void onConfirm() {
        String s = classinfo.getText().toString().trim();
        if (TextUtils.isEmpty(s) || "".equals(s)) {
            MyToast.show((Activity) getContext(), R.string.warning_input_content);
            return;
        }
        if (gClassName != null) {
            if (s.equals(gClassName)) {
                event.setTag(MODIFY_INFO_VIEW_FINISH_ACTIVIT);
                EventBus.getDefault().post(event);
                return;
            }
            if (waringText.getVisibility() == VISIBLE) {
                MyToast.show((Activity) getContext(), R.string.warning_classname_format_error);
                return;
            }
            event.setTag(MODIFY_INFO_VIEW_UPDATE_CLASS_NAME);
            event.setIntput(s);
            EventBus.getDefault().post(event);

        } else if (gClassCode != null) {
            if (s.equals(gClassCode)) {
                event.setTag(MODIFY_INFO_VIEW_FINISH_ACTIVIT);
                EventBus.getDefault().post(event);
                return;
            }
            if (waringText.getVisibility() == VISIBLE) {
                MyToast.show((Activity) getContext(), R.string.warning_classcode_format_error);
                return;
            }
            event.setTag(MODIFY_INFO_VIEW_UPDATE_CLASS_CODE);
            event.setIntput(s);
            EventBus.getDefault().post(event);

        }

    }

    /**
     * Payload posted from onConfirm. The tag names the action, and intput holds the new value for
     * update tags.
     */
    public static class ModifyInfoViewEvent {

        String tag;

        String intput;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getIntput() {
            return intput;
        }

        /**
         * Private, but still callable from the enclosing view, where only onConfirm sets the
         * input.
         */
        private void setIntput(String intput) {
            this.intput = intput;
        }
    }

}
