/*
 * Edits one profile field chosen by the "type" extra (1 name, 2 student ID, 4 gender), defaulting
 * to name. setInfo shapes the screen for that type and enables the save button only while the
 * value differs from the stored one. On save, updatePersonInfo sends the whole profile with just
 * that field replaced, and on success it writes the field into the cached UserInfo and returns
 * RESULT_OK so the caller rebinds its views.
 */
package cn.ralrobex.mooc.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityModifyUserInfoBinding;

import java.util.HashMap;
import java.util.Map;

import services.core.UserInfo;

/**
 * 信息修改页面
 */
public class PersonInfoSetActivity extends BaseActivity {

    //name修改
    public static final int NAME = 1;
    //学籍号修改
    public static final int STUDENT_NO = 2;
    //性别修改
    public static final int GENDER = 4;

    /**
     * Generated binding for the editor layout; it holds every view this screen touches.
     */
    private ActivityModifyUserInfoBinding binding;
    /**
     * 区分修改内容（NAME、STUDENT_NO、GENDER）
     */
    private int type;
    /**
     * Starting value of the text field, which the TextWatcher compares against to enable saving.
     */
    private String editValue;
    /**
     * Chosen sex for the gender editor, where 0 is female and 1 is male; it stays 0 until a row is
     * tapped.
     */
    private int gender;
    /**
     * Cached user object shared with the account, so setters called on it change the profile seen
     * by other screens.
     */
    private UserInfo userInfo;


    public static void launch(Activity launchActivity, int type, int requestCode) {
        Intent intent = new Intent(launchActivity, PersonInfoSetActivity.class);
        intent.putExtra("type", type);
        // Started for a result so the caller's onActivityResult can refresh after a successful
        // save.
        launchActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_user_info);
        // A missing extra falls back to 1, the name editor.
        type = getIntent().getIntExtra("type", 1);
        userInfo = mAccount.getUser();
        setInfo();
    }

    private void setInfo() {
        // An unknown type leaves 0 here and no field prefilled.
        int titleResId = 0;
        binding.genderLayout.setVisibility(View.GONE);
        switch (type) {
            case NAME:
                titleResId = R.string.name;
                editValue = userInfo.getName();
                break;
            case STUDENT_NO:
                titleResId = R.string.school_num;
                editValue = userInfo.getStudentID();
                showStuNumHint();
                break;
            case GENDER:
                titleResId = R.string.gender;
                binding.genderLayout.setVisibility(View.VISIBLE);
                binding.editText.setVisibility(View.GONE);
                binding.femaleImg.setVisibility(View.GONE);
                binding.maleImg.setVisibility(View.GONE);
                // Only 1 shows the male check; any other value shows female, matching how
                // PersonInfoActivity labels sex.
                if (userInfo.getSex() == 1) {
                    binding.maleImg.setVisibility(View.VISIBLE);
                } else {
                    binding.femaleImg.setVisibility(View.VISIBLE);
                }

                binding.femaleLayout.setOnClickListener(view -> {
                    gender = 0;
                    binding.femaleImg.setVisibility(View.VISIBLE);
                    binding.maleImg.setVisibility(View.GONE);
                    // Saving is enabled only when the tapped choice differs from the stored sex.
                    binding.titleView.setRightButtonClickable(gender != userInfo.getSex());
                });
                binding.maleLayout.setOnClickListener(view -> {
                    gender = 1;
                    binding.femaleImg.setVisibility(View.GONE);
                    binding.maleImg.setVisibility(View.VISIBLE);
                    binding.titleView.setRightButtonClickable(gender != userInfo.getSex());
                });
                break;
        }
        binding.titleView.setTitle(titleResId);
        binding.titleView.setRightButtonText(R.string.operation_save);
        binding.titleView.setRightButtonClickListener(view -> {
            updatePersonInfo();
            // The refresh flag is set on every save tap, even when validation stops the request.
            MainApplication.getInstance().isRefreshUserInfo = true;

        });
        binding.editText.setText(editValue);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String curValue = s.toString();
                // For example, a stored name "Tom" edited to "Tom" again keeps save disabled, and
                // "Tim" enables it.
                binding.titleView.setRightButtonClickable(!curValue.equals(editValue));
            }
        });
        disableEmojiInTitle();
    }

    private void disableEmojiInTitle() {
        // Any surrogate char found in the scanned range, as used by emoji outside the basic plane,
        // makes the filter return an empty string, dropping the whole inserted chunk; returning
        // null keeps the input as typed.
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            int type;
            for (int i = start; i < end - 1; i++) {
                type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        };
        // setFilters replaces any filters the layout declared, leaving this one as the only
        // filter.
        binding.editText.setFilters(new InputFilter[]{emojiFilter});
    }

    public void showStuNumHint() {
        binding.remindText.setVisibility(View.VISIBLE);
        binding.warningText.setVisibility(View.VISIBLE);
    }

    public void updatePersonInfo() {
        // Every profile field is sent, so fields not being edited keep their current values on the
        // server.
        final Map<String, String> params = new HashMap<>();

        params.put("userID", mAccount.getUserID() + "");
        //用户名不可修改，直接使用原登录名
        params.put("userName", mAccount.getLoginName());
        params.put("studentID", userInfo.getStudentID());
        params.put("name", userInfo.getName());
        params.put("email", userInfo.getEmail());
        params.put("sex", userInfo.getSex() + "");
        params.put("telephone", userInfo.getTelphone());

        // Trimming first means the space check below rejects only inner spaces: " Li Lei " becomes
        // "Li Lei" and is refused, while " Lei " becomes "Lei" and is accepted.
        String curValue = binding.editText.getText().toString().trim();

        switch (type) {
            case NAME:
                if (TextUtils.isEmpty(curValue) || curValue.contains(" ")) {
                    showErrorToast(R.string.toast_name_empty);
                    return;
                } else {
                    params.put("name", curValue);
                }
                break;
            case STUDENT_NO:
                if (TextUtils.isEmpty(curValue) || curValue.contains(" ")) {
                    showErrorToast(R.string.toast_student_number_empty);
                    return;
                } else {
                    params.put("studentID", curValue);
                }
                break;
            case GENDER:
                // Sends the selection state, 0 unless male was tapped.
                params.put("sex", gender + "");
                break;
        }
        // A sex of -1 is sent as 1, so the server never receives -1.
        if ("-1".equals(params.get("sex"))) {
            params.put("sex", "1");
        }
        params.put("role", mAccount.getUser().getRole() + "");
        showProgressDialog();
        AccountApi.updateUserInfo(params, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                hideProgressDialog();
                switch (type) {
                    case NAME:
                        if (params.containsKey("name")) {
                            userInfo.setName(params.get("name"));
                        }
                        break;
                    case STUDENT_NO:
                        if (params.containsKey("studentID")) {
                            userInfo.setStudentID(params.get("studentID"));
                        }
                        break;
                    case GENDER:
                        if (params.containsKey("sex")) {
                            // Only the edited field is copied back into the cached user; the
                            // caller redraws from it after RESULT_OK.
                            userInfo.setSex(Integer.valueOf(params.get("sex")));
                        }
                        break;
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                // On failure the screen stays open with the entered value so the user can retry.
                showErrorToast(message);
            }
        });
    }
}
