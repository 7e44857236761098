/*
 * Lets the user view the current avatar and replace it with a cropped photo from the camera or the
 * gallery. onCreate and onResume load the stored avatar URL into the large image with Glide,
 * behind a progress dialog. The title's right button opens a two-choice sheet. Both choices call
 * one TakePhoto instance with a new temp-file URI and a 1:1 crop. The activity forwards its
 * state-saving, activity-result and permission callbacks to that instance. On success the
 * compressed image path goes back to the caller as the "url" extra with RESULT_OK.
 */
package cn.ralrobex.mooc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ActivityCropImageBinding;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.view.BottomPopView;
import cn.ralrobex.mooc.widget.MyToast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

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

/**
 * Implements TakeResultListener so TakePhoto reports success, failure and cancel here, and
 * InvokeListener so TakePhoto's permission checks come back through invoke.
 */
public class HeadImageActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private ActivityCropImageBinding binding;
    /**
     * Created lazily by getTakePhoto, which onCreate calls first. choosePic and
     * onRequestPermissionsResult read the field directly and rely on that earlier call.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the call that invoke saw denied, so handlePermissionsResult can resume it once the
     * user answers the permission prompt.
     */
    private InvokeParam invokeParam;

    /**
     * Starts for a result, so the caller receives requestCodeChangeHead and, after a successful
     * pick, the "url" extra set in takeSuccess.
     */
    public static void launch(Activity context, int requestCodeChangeHead) {
        context.startActivityForResult(new Intent(context, HeadImageActivity.class), requestCodeChangeHead);
    }

    /**
     * TakePhoto saves its own state here, so a pending capture or crop survives if the activity is
     * recreated while the camera or gallery is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //保存当前状态
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores TakePhoto's saved state before the rest of setup. This call also creates the
        // takePhoto field that later handlers use without a null check.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop_image);
        loadHeadImage();
    }

    private void loadHeadImage() {
        binding.titleView.setRightButtonText(R.string.change, R.color.main_color);
        binding.titleView.setTitle(R.string.avatar);
        // The "change" button in the title bar opens the camera/gallery chooser.
        binding.titleView.setRightButtonClickListener(this::choosePic);

        // With an empty avatar URL no request is made and no dialog is shown, so the layout's own
        // image stays.
        if (!StringUtil.isEmpty(mAccount.getUser().getAvatar())) {
            // The dialog is hidden in both listener callbacks, so it closes whether the load
            // succeeds or fails.
            showProgressDialog(getResources().getString(R.string.loading));
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.wo_nohead1)
                    .error(R.drawable.wo_nohead1);
            Glide.with(this).load(mAccount.getUser().getAvatar())
                    .apply(options).listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    hideProgressDialog();
                    // Returning false lets Glide carry on as usual, here by showing the error
                    // drawable.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    hideProgressDialog();
                    // Returning false lets Glide put the loaded drawable into bigImg itself.
                    return false;
                }
            }).into(binding.bigImg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the avatar each time the screen comes back. On first start this follows
        // onCreate's own call, so the avatar is requested twice.
        loadHeadImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void choosePic(View view) {
        // The top button is the camera and the bottom button is the album. Each one records the
        // same analytics event and then closes the sheet.
        BottomPopView bottomView = new BottomPopView(this, view.getRootView()) {
            @Override
            public void onTopButtonClick() {
                /// 拍照
                UmengRecordUtil.startRecord("mine_head_change");
                // Takes a picture only if camera permission is already held. Otherwise it shows a
                // dialog with request code 11, and the answer is handled in
                // onRequestPermissionsResult.
                if (PermissionUtils.hasPermission(HeadImageActivity.this, Manifest.permission.CAMERA)) {
                    takePhoto.onTakePictureWithCrop(getFileUri(), getCropOptions(1, 1));
                } else {
                    DialogUtil.showCameraApplyDialog(HeadImageActivity.this, 11);
                }
                dismiss();
            }

            @Override
            public void onBottomButtonClick() {
                /// 相册选取
                UmengRecordUtil.startRecord("mine_head_change");
                // Unlike the camera button, this one checks no permission before calling
                // TakePhoto.
                takePhoto.onSelectPictureWithCrop(getFileUri(), getCropOptions(1, 1));
                dismiss();
            }
        };
        bottomView.setTopText(R.string.take_pic);
        bottomView.setBottomText(R.string.text_alum_select);
        bottomView.show();
    }

    /**
     * 获取Uri
     *
     * @return uri
     */
    private Uri getFileUri() {
        // Each call makes a new name from the current milliseconds, for example
        // temp/1700000000000.jpg under the app's fileDir, so captures don't overwrite each other.
        File file = new File(MainApplication.getInstance().fileDir, "temp/" + System.currentTimeMillis() + ".jpg");

        //判断文件是否存在
        if (!file.getParentFile().exists()) {
            // Creates the temp directory the first time it is needed.
            file.getParentFile().mkdirs();//创建父级文件路径
        }
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //适配android 7.0及以上，使用FileProvider
            fileUri = FileProvider.getUriForFile(getApplicationContext(), "cn.ralrobex.mooc.fileprovider", file);
            Log.i("zb2", "getFileUri:" + fileUri);
        } else {
            //7.0以下直接使用文件路径
            fileUri = Uri.fromFile(file);
        }
        // Building the URI also configures TakePhoto. Compression caps the result at 1 * 1024 *
        // 1024 = 1,048,576 bytes and does not keep the raw file. Because of this, every camera and
        // gallery call gets compression and rotation correction.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        return fileUri;
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //纠正照片的旋转角度
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 获取裁剪参数
     */
    private CropOptions getCropOptions(int x, int y) {
        CropOptions.Builder builder = new CropOptions.Builder();
        // The values are aspect ratios, not pixel sizes. Every caller passes 1, 1, so the crop is
        // square.
        builder.setAspectX(x).setAspectY(y);
        //使用takePhoto自带的裁剪工具
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 配置压缩参数
     *
     * @param takePhoto takePhoto
     */
    private void configCompress(TakePhoto takePhoto) {
        //设置最大大小
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(1 * 1024 * 1024).enableReserveRaw(false).create(), false);
    }


    //获取TakePhoto实例
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in the invocation-handler proxy so its calls go through invoke.
            // This activity is passed as both the context and the result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets TakePhoto handle the camera, gallery and crop results, which then reach
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i("zb2", "获取拍照结果" + result.getImage());
        // With no compressed path the method returns without a result and the activity stays open.
        if (TextUtils.isEmpty(result.getImage().getCompressPath())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("url", result.getImage().getCompressPath());
        setResult(RESULT_OK, intent);
        // Closes the screen and hands the result back to the caller of launch.
        HeadImageActivity.this.finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        /// 失败
        Log.i("takeFail", "===========takeFail=========");
    }

    @Override
    public void takeCancel() {
        // Cancelling only logs, so the user stays on the avatar screen.
        Log.i("takeCancel", "===========takeCancel=========");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks TakePhoto's manager whether the method being invoked has the permissions it needs.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.DENIED.equals(type)) {
            // Only a denied call is kept. It is replayed from onRequestPermissionsResult.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial for request code 11 shows a toast and returns, so TakePhoto's handling below is
        // skipped. Denials for other codes fall through.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED && requestCode == 11) {
                MyToast.show(this, R.string.permission_camera_fail);
                return;
            }
        }
        // Code 11 comes from the camera dialog in choosePic. The permission is checked again
        // before capturing, with the same URI and crop setup as the camera button.
        if (requestCode == 11) {
            if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                UmengRecordUtil.startRecord("CLICK_CODE");
                takePhoto.onTakePictureWithCrop(getFileUri(), getCropOptions(1, 1));
            } else {
                MyToast.show(this, R.string.permission_camera_fail);
            }

        }

        //以下代码为处理TakePhoto动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(this, permissions[0]);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

}
