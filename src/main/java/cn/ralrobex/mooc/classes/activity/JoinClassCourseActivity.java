/*
 * Lets a user join a class by code. Typing in the code field enables or greys out the join button.
 * The scan button opens the QR scanner when the camera permission is held and otherwise asks for
 * it. Joining looks the code up through JoinClassCourseService. A reply whose result parses to a
 * class with a positive id opens JoinClassCourseNextActivity with that class and the code; other
 * outcomes show an error toast.
 */
package cn.ralrobex.mooc.classes.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.ScanQRCodeActivity;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityJoinClassCourseBinding;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.widget.MyToast;

import com.alibaba.fastjson.JSONObject;

import services.ResponseResult;
import services.course.dto.ClassListBean;
import services.course.service.JoinClassCourseService;

public class JoinClassCourseActivity extends BaseActivity {

    private ActivityJoinClassCourseBinding mBinding;

    public static void launch(Context context) {
        UmengRecordUtil.startRecord("JOIN_CLASS");
        Intent intent = new Intent(context, JoinClassCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_join_class_course);
        initView();
    }

    private void initView() {
        mBinding.titleView.setTitle(R.string.operation_join_class_course);
        mBinding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even only spaces, enables the button; activeCourse strips
                // the spaces and stops if nothing is left.
                canJoin(s.toString().length() > 0);
            }
        });

        // With the camera permission the scanner opens at once. Without it, a dialog with request
        // code 11 asks for the permission, and the result returns to onRequestPermissionsResult.
        mBinding.codeTv.setOnClickListener(v -> {
            if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                ScanQRCodeActivity.launch(JoinClassCourseActivity.this, false, null);
            } else {
                DialogUtil.showCameraApplyDialog(this, 11);
            }
        });

        mBinding.joinBtn.setOnClickListener(view -> activeCourse());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Whatever the request code, the camera permission is checked again: if granted the
        // scanner launches, otherwise a toast reports the failure.
        if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            ScanQRCodeActivity.launch(this, false, null);
        } else {
            MyToast.show(this, R.string.permission_camera_fail);
        }
    }


    public String getCode() {
        // Trims, then removes every inner space, so " 12 34 " becomes "1234"; a null text gives
        // "".
        return mBinding.codeEdit.getText() != null ? mBinding.codeEdit.getText().toString().trim().replaceAll(" ", "") : "";
    }


    /**
     * Enables and restyles the join button together, so its look matches whether a tap does
     * anything.
     */
    private void canJoin(boolean b) {
        mBinding.joinBtn.setClickable(b);//设置可操作
        if (b) {
            mBinding.joinBtn.setBackgroundResource(R.drawable.btn_oval_red_6);
        } else {
            mBinding.joinBtn.setBackgroundResource(R.drawable.selector_button_gray);
        }
    }

    public void activeCourse() {
        String studyCode = getCode();
        if (TextUtils.isEmpty(studyCode)) {
            return;
        }
        // The progress dialog is hidden in both success and fail, so every reply path closes it.
        showProgressDialog();
        JoinClassCourseService.getClassCourseDetail(studyCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                hideProgressDialog();
                try {
                    ResponseResult result = null;
                    ClassListBean dataBean = null;
                    if (!TextUtils.isEmpty(data)) {
                        // data is the raw body from ApiUtils. It is parsed with fastjson into a
                        // ResponseResult, and that object's result string is parsed again into a
                        // ClassListBean.
                        result = JSONObject.parseObject(data, ResponseResult.class);
                        if (!TextUtils.isEmpty(result.getResult()))
                            dataBean = JSONObject.parseObject(result.getResult(), ClassListBean.class);
                    }
                    if (result != null) {
                        // Only a body code of 1 counts as a found class; the typed code is stored
                        // on the bean so that the next screen receives it.
                        if (result.getCode() == 1) {
                            dataBean.setClassCode(studyCode);
                            checkCode(dataBean);
                        } else {
                            showErrorToast(msg);
                        }
                    } else {
                        showErrorToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorToast(msg);
                }
            }

            @Override
            public void fail(String msg) {
                hideProgressDialog();
                showErrorToast(msg);
            }

        });

    }

    /**
     * A class id above 0 means the code matched a class; a null bean, or an id of 0 or less, shows
     * the wrong-code toast.
     */
    private void checkCode(ClassListBean data) {
        if (data != null && data.getClassId() > 0) {
            JoinClassCourseNextActivity.launch(this, data);
        } else {
            showErrorToast(R.string.remind_join_class_course_code_wrong);
        }
    }


}
