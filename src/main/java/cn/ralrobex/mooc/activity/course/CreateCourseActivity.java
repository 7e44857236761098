/*
 * Lets the user create a course. CreateCourseViewModel holds the form state and the submission,
 * while this activity handles the cover picture, school selection and the result returned to the
 * caller. EventBus events from the form start a 16:9 camera or gallery crop through a lazily built
 * TakePhoto instance. Its results, permission checks and saved state are relayed through this
 * activity's lifecycle callbacks. A finished course goes back to the caller as the "course_model"
 * extra with RESULT_OK.
 */
package cn.ralrobex.mooc.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCourseHomeActivity;
import cn.ralrobex.mooc.databinding.ActivityCreateCourseBinding;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.widget.MyToast;
import cn.ralrobex.yxytea.viewmodel.CreateCourseViewModel;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;

import takephoto.takephoto.app.TakePhoto;
import takephoto.takephoto.app.TakePhotoImpl;
import takephoto.takephoto.compress.CompressConfig;
import takephoto.takephoto.model.CropOptions;
import takephoto.takephoto.model.InvokeParam;
import takephoto.takephoto.model.TContextWrap;
import takephoto.takephoto.model.TResult;
import takephoto.takephoto.model.TakePhotoOptions;
import takephoto.takephoto.permission.InvokeListener;
import takephoto.takephoto.permission.PermissionManager;
import takephoto.takephoto.permission.TakePhotoInvocationHandler;

public class CreateCourseActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    public static final String U_NOTIFICATION_NAME_COURSE_MODIFY_H5 = "UNotificationNameCourseModifyH5";
    private CreateCourseViewModel mViewModel;
    /**
     * Set only when the launching intent carried a CourseModelTea and null otherwise; while it is
     * null, onActivityResult does not apply a selected school.
     */
    private CourseModelTea courseModel;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto write its own pending state into the bundle before the activity's state
        // is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The model travels as a Serializable extra under "IntentKeyStoreCourse" and is read back in
     * onCreate.
     */
    public static void launch(Activity activity, CourseModel courseModel, int requestCode) {
        UmengRecordUtil.startRecord("course_create");
        Intent intent = new Intent(activity, CreateCourseActivity.class);
        intent.putExtra("IntentKeyStoreCourse", courseModel);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launch(Activity activity, int requestCode) {
        UmengRecordUtil.startRecord("course_create");
        Intent intent = new Intent(activity, CreateCourseActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling getTakePhoto here creates the instance. From then on the takePhoto field, used
        // directly in receiveEventBus and onRequestPermissionsResult, is non-null. This call also
        // restores any state saved in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        ActivityCreateCourseBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_course);
        // 在我的课程点击后直接创建课程 传过来了model 这里进行了处理
        if (getIntent().getSerializableExtra("IntentKeyStoreCourse") != null) {
            CourseModel courseModel = (CourseModel) getIntent().getSerializableExtra("IntentKeyStoreCourse");
            // Other CourseModel subclasses are ignored, which leaves courseModel null.
            if (courseModel instanceof CourseModelTea) {
                this.courseModel = (CourseModelTea) courseModel;
            }
        }

        registerEventBus();
        // Completion callback for a created course. When the account's registerMode is 1 it also
        // opens TeacherCourseHomeActivity; in every case it returns the course to the caller and
        // closes this screen.
        mViewModel = new CreateCourseViewModel(this, mBinding, course -> {
            if (mAccount.getUser().registerMode == 1) {
                //如果是老师老师，除了返回最新的courseinfo外，还需要跳转到课程主页
                TeacherCourseHomeActivity.launch(this, course);
            }
            Intent intent = new Intent();
            intent.putExtra("course_model", course);
            setResult(RESULT_OK, intent);
            finish();
        }, courseModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(BaseEvent event) {
        // The camera path first checks the CAMERA permission and otherwise asks through a dialog
        // with request code 11, which onRequestPermissionsResult answers by taking the picture.
        // The gallery path goes straight to selection, and both crop to 16:9.
        switch (event.getTag()) {
            case "crop_to_camera":
                if (PermissionUtils.hasPermission(this, "android.permission.CAMERA")) {
                    takePhoto.onTakePictureWithCrop(setValue(), getCropOptions(16, 9));
                } else {
                    DialogUtil.showCameraApplyDialog(this, 11);
                }
                break;
            case "crop_to_picture":
                takePhoto.onSelectPictureWithCrop(setValue(), getCropOptions(16, 9));
                break;
            case "CREATE_COURSE_VIEW_SELECT_SCHOOL"://选择学校
                UmengRecordUtil.startRecord("course_modify_academy");
                SelectSchoolActivity.launch(this, courseModel);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 100 carry the chosen academy's id and name, and they are
        // applied only when courseModel is set.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (courseModel != null) {
                int schoolId = data.getExtras().getInt("academyId");
                String schoolName = data.getExtras().getString("academyName");
                mViewModel.setAcademy(schoolId, schoolName);
            }
        }
    }

    /**
     * Builds a fresh PNG path named by the current time under temp/ in the app's file directory
     * and creates the folder if needed. As a side effect it applies the compression and correction
     * options to takePhoto again before each capture.
     */
    private Uri setValue() {
        File file = new File(MainApplication.getInstance().fileDir, "temp/" + System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getApplicationContext(), "cn.ralrobex.mooc.fileprovider", file);
            Log.i("zb2", "getFileUri:" + imageUri);
        } else {
            imageUri = Uri.fromFile(file);
        }
        configCompress(takePhoto);//防止内存溢出
        configTakePhotoOption(takePhoto);//照片纠偏
        return imageUri;
    }

    /**
     * 压缩配置 压缩后图片不大于1M
     */
    private void configCompress(TakePhoto takePhoto) {
        // 1024 * 1024 = 1,048,576 bytes.
        int maxSize = 1024 * 1024;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, false);
    }

    /**
     * 拍照选项 开启照片纠偏
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * 裁剪配置
     *
     * @param x 宽的比例
     * @param y 高的比例
     */
    private CropOptions getCropOptions(int x, int y) {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(x).setAspectY(y);
        // Uses the library's own crop screen rather than an external crop app.
        builder.setWithOwnCrop(true);
        return builder.create();
    }


    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    public void takeSuccess(TResult result) {
        // An empty compressed path is ignored, so the view model keeps its previous picture.
        if (!TextUtils.isEmpty(result.getImage().getCompressPath())) {
            mViewModel.setPhotoFileName(result.getImage().getCompressPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("takeFail", "===========takeFail=========");
    }

    @Override
    public void takeCancel() {
        Log.i("takeCancel", "===========takeCancel=========");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.DENIED.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 11 comes from the camera dialog in receiveEventBus. Any result of -1
        // (PERMISSION_DENIED) shows a toast and stops; otherwise the crop capture starts.
        if (requestCode == 11) {
            for (int grantResult : grantResults) {
                if (grantResult == -1 && requestCode == 11) {
                    // 权限拒绝
                    MyToast.show(this, R.string.permission_camera_fail);
                    return;
                }
            }
            // 权限允许
            takePhoto.onTakePictureWithCrop(setValue(), getCropOptions(16, 9));
            return;
        }
        // Every other request code goes to the library, together with the invokeParam stored in
        // invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(this, permissions[0]);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created on first use and bound through TakePhotoInvocationHandler, with this activity as
        // its InvokeListener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // Cancels the view model's pending request once the screen is destroyed.
        mViewModel.cancelLoad();
    }
}
