/*
 * Scans a QR code from the live camera or from a picked or cropped image and routes the decoded
 * text to the matching screen or server call. The camera delegate, the TakePhoto crop result and
 * the album result all end in handleDecode, which shows a retry overlay on empty text or passes
 * the text to processResultString. processResultString checks the text against an ordered list of
 * URL and keyword patterns, and the first match wins. Course links go through doWork, checkStudy
 * and gotoLearn, which share the msg, mTextBook, courseDTO and dialog fields, so these calls
 * depend on each other running in order.
 */
package cn.ralrobex.mooc.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.cordova.plugins.AppListener;
import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCourseHomeActivity;
import cn.ralrobex.mooc.api.TextBookApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.classes.activity.JoinClassCourseNextActivity;
import cn.ralrobex.mooc.databinding.ActivityScanQrcodeBinding;
import cn.ralrobex.mooc.fragment.textbook.TextBookCacheUtil;
import cn.ralrobex.mooc.util.AppUtil;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.FileTools;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.widget.MyToast;
import cn.ralrobex.projections.ProjectionActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import services.ResponseResult;
import services.core.Account;
import services.core.Session;
import services.course.dto.ClassListBean;
import services.course.dto.CourseClassModel;
import services.course.dto.CourseDTO;
import services.course.dto.TextBook;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookMyDto;
import services.course.service.CourseService;
import services.course.service.GlossaryService;
import services.course.service.JoinClassCourseService;
import services.utils.DateUtil;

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

import uilib.RemindAlertDialog;

import xutils.exception.DbException;

import zxing.core.QRCodeView;
import zxing.zxing.CodeUtils;

public class ScanQRCodeActivity extends BaseActivity implements QRCodeView.Delegate, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Intent extra key that carries the QR payload from processResultString into doWork.
     */
    public static final String QR_DATA_KEY = "msg";

    /**
     * Request code passed to AppUtil.openPhotoAlbum and checked again in onActivityResult.
     */
    public static final int REQUEST_IMAGE = 112;

    /**
     * Static, so the flash state stays the same across instances of this screen.
     */
    public static boolean isOpen = false; //切换闪光灯的值

    public static final String ACTION_JOIN_CLASS_COURSE = "cn.ralrobex.mooc.joinclasscourse";

    public static final String ACTION_COURSELEARN = "cn.ralrobex.mooc.courselearn";

    public static final String FROM_H5 = "fromH5";

    /**
     * Set by launch and read only in the activation-code branch of processResultString, where it
     * receives the raw string instead of the server lookup. It is static and is not cleared here.
     */
    public static ScanCallBackResult resultCallback;

    private ActivityScanQrcodeBinding mBinding;

    /**
     * Last payload handed to doWork, which onPackageRequestFinish splits again after the
     * courseware list arrives.
     */
    private String msg;

    /**
     * Shared loading dialog: showDialog creates it lazily for the front activity, and checkStudy
     * replaces it with one for this activity before onPackageRequestFinish and doFail stop it.
     */
    private LoadDialog dialog;

    private boolean fromH5;

    /**
     * Textbook that matched the scanned id in doWork, used later by checkStudy, gotoLearn,
     * getGlossary and the permission check.
     */
    private TextBookMyDto mTextBook;

    /**
     * Cached course from MainApplication. When it is null, checkStudy downloads the courseware
     * list before opening the page.
     */
    private CourseDTO courseDTO = null;

    private TakePhoto takePhoto;

    private boolean isFromMyTextBook;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto state is saved before super so a crop in progress survives recreation of the
        // activity.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    /**
     * Static builder taking a Context. The no-argument getIntent() called in onCreate is still
     * Activity's own incoming intent.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ScanQRCodeActivity.class);
        return intent;
    }

    public static void launch(Context context, boolean isFromMyTextBook, ScanCallBackResult resultCallback) {
        // The callback is stored statically before the activity starts, because an interface
        // instance cannot travel inside the Intent.
        ScanQRCodeActivity.resultCallback = resultCallback;
        Intent intent = new Intent(context, ScanQRCodeActivity.class);
        intent.putExtra("isFromMyTextBook", isFromMyTextBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto creates the helper here, before super.onCreate, so its saved state is
        // restored first.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        fromH5 = getIntent().getBooleanExtra(FROM_H5, false);
        isFromMyTextBook = getIntent().getBooleanExtra("isFromMyTextBook", false);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qrcode);
        // Registers this activity for decode results, ambient-light changes and camera errors.
        mBinding.zbarview.setDelegate(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens here and closes in onStop. Spotting is paused and resumed separately in
        // onPause and onResume.
        mBinding.zbarview.startCamera();
        mBinding.zbarview.startSpotAndShowRect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.zbarview.stopSpot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.zbarview.startSpot();
    }

    @Override
    protected void onStop() {
        mBinding.zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view and drops the event bus registration before super tears the
        // activity down.
        mBinding.zbarview.onDestroy();
        unregisterEventBus();
        super.onDestroy();
    }

    private void vibrate() {
        // Vibrates for 200 ms, and only when the VIBRATE permission is held.
        if (PermissionUtils.hasPermission(this, Manifest.permission.VIBRATE)) {
            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The result is routed first, then the device vibrates. processResultString may already
        // have called finish by then.
        handleDecode(result);
        vibrate();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果
        String tipText = mBinding.zbarview.getScanBoxView().getTipText();
        // The dark-light warning is appended to the existing tip and later cut off at its first
        // index. For example, tip "Scan" becomes "Scan"+warning, and indexOf(warning) = 4 restores
        // "Scan".
        String ambientBrightnessTip = getResources().getString(R.string.capture_light_dark);
        if (isDark) {
            // The contains check stops the warning from being appended twice while repeated dark
            // frames are reported.
            if (tipText == null || !tipText.contains(ambientBrightnessTip)) {
                mBinding.zbarview.getScanBoxView().setTipText(tipText == null ? "" : tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText != null && tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mBinding.zbarview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("打开相机出错", "打开相机出错");
    }

    public interface ScanCallBackResult {
        void success(String result);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the TakePhotoInvocationHandler proxy before a TakePhoto method runs, to
        // learn whether that method's permissions are granted.
        return PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    }

    private void initView() {
        mBinding.titleView.showBackButton();
        mBinding.titleView.setTitle(R.string.qr);
        mBinding.titleView.setRightButtonText(R.string.photo_album);
        // The right title button opens the album, and the picked image comes back in
        // onActivityResult with REQUEST_IMAGE.
        mBinding.titleView.setRightButtonClickListener(view -> AppUtil.openPhotoAlbum(this, REQUEST_IMAGE));
        // Flips the static isOpen flag and passes the new value, with the scanner's camera, to
        // CodeUtils.isLightEnable.
        mBinding.light.setOnClickListener(view -> CodeUtils.isLightEnable(isOpen = !isOpen, mBinding.zbarview.getCamera()));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result of -1 equals PackageManager.PERMISSION_DENIED. Only request code 11 stops here
        // with a toast.
        for (int paramResult : grantResults) {
            if (paramResult == -1 && requestCode == 11) {
                MyToast.show(this, R.string.permission_camera_fail);
                return;
            }
        }
        // Reached when nothing was denied under code 11. setValue runs first as an argument, so
        // compression and options are set before the 1:1 crop pick starts.
        takePhoto.onSelectPictureWithCrop(setValue(), getCropOptions(1, 1));
    }

    private Uri setValue() {
        // A new timestamped JPEG under fileDir/temp is the crop target, so each pick writes a
        // fresh file.
        File file = new File(MainApplication.getInstance().fileDir, "temp/" + System.currentTimeMillis() + ".jpg");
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
        // Side effect: the shared takePhoto is configured here, so setValue must run before any
        // pick that relies on compression.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        return imageUri;
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Asks TakePhoto to correct the image's rotation before returning it.
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private CropOptions getCropOptions(int width, int height) {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        // setWithOwnCrop(true) makes TakePhoto use its own crop screen. The aspect comes from the
        // caller, 1:1 here.
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Lazily wraps the TakePhotoImpl in a proxy that checks permissions through invoke().
            // This activity is both the context and the result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void configCompress(TakePhoto takePhoto) {
        //配置压缩配置
        int maxSize = 1024 * 1024;
        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, false);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the compressed path is decoded, so a result without one is ignored.
        if (TextUtils.isEmpty(result.getImage().getCompressPath())) {
            return;
        }
        String sourceResultPath = result.getImage().getCompressPath();
        if (sourceResultPath != null) {
            try {
                // Both outcomes go through handleDecode. A failed analysis passes null, which
                // shows the retry overlay.
                CodeUtils.analyzeBitmap(sourceResultPath, new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        handleDecode(result);
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        handleDecode(null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only for a successful album pick that returned a URI.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE && data != null && data.getData() != null) {
            String fileName = FileTools.getUriFileName(this, data.getData());
            if (fileName == null) {
                return;
            }
            // Strips '%' characters and keeps only the last path segment. For example,
            // "a/../b%2F.png" becomes "b2F.png", so the copy lands directly in fileDir.
            fileName = new File(fileName.replaceAll("%", "")).getName();
            // An empty name, "." or ".." would name a directory, not a file, so the pick is
            // dropped.
            if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
                return;
            }
            String photoPath = MainApplication.getInstance().fileDir + fileName;
            // The content URI is first copied into a real file, because analyzeBitmap takes a
            // path.
            FileTools.saveUriToFile(this, data.getData(), photoPath);
            CodeUtils.analyzeBitmap(photoPath, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    handleDecode(result);
                }

                @Override
                public void onAnalyzeFailed() {
                    handleDecode(null);
                }
            });
        }
    }

    /**
     * Shared entry for all three sources. Empty or null text pauses spotting and shows the error
     * overlay, and tapping the overlay resumes scanning and hides it again.
     */
    public void handleDecode(final String resultString) {
        if (TextUtils.isEmpty(resultString)) {
            mBinding.zbarview.stopSpot();
            mBinding.errorRela.setVisibility(View.VISIBLE);
            mBinding.errorRela.setOnClickListener(v -> {
                mBinding.zbarview.startSpot();
                mBinding.errorRela.setVisibility(View.GONE);
            });
        } else {
            // The overlay is hidden before routing in case a previous failure left it showing.
            mBinding.errorRela.setVisibility(View.GONE);
            processResultString(resultString);
        }
    }

    private void processResultString(String resultString) {
        Log.d("zzy2", "processResultString=" + resultString);
        UmengRecordUtil.startRecord("SCAN_CODE_SUCCESS");
        // Each pattern begins at "://" so it matches both http and https links on
        // URLConstants.DOMAIN.
        String joinClassUrl = String.format("://www.%s/ulearning_web/downloadapp2.html?", URLConstants.DOMAIN);
        String signUpUrl = String.format("://d.%s/r/?", URLConstants.DOMAIN);
        String test2 = String.format("://www.%s/app.html?", URLConstants.DOMAIN);
        String courseUrl = String.format("://www.%s/downloadapp.html?page=", URLConstants.DOMAIN);
        // When a web page opened this screen, any decoded text is posted as a QrCodeEvent and no
        // pattern matching happens.
        if (fromH5) {
            //h5调原生
            Log.d("zzy2", "processResultString  11");
            AppListener.QrCodeEvent qrCodeEvent = new AppListener.QrCodeEvent();
            qrCodeEvent.setData(resultString);
            EventBus.getDefault().post(qrCodeEvent);
            finish();
        } else if (resultString.contains(courseUrl)) {//扫描课程链接，拿课程id
            Log.d("zzy2", "processResultString  22");
            Intent intent = new Intent(ACTION_COURSELEARN);
            intent.putExtra(QR_DATA_KEY, resultString.replace(courseUrl, ""));
            doWork(intent);
        } else if (resultString.contains(joinClassUrl)) {
            Log.d("zzy2", "processResultString  33");
            UmengRecordUtil.startRecord("JOIN_CLASS_BY_SCAN");
            Uri uri = Uri.parse(resultString);
            String operation = uri.getQueryParameter("operation");
            String content = uri.getQueryParameter("content");
            // Only operation 1 joins a class. Any other operation, or a missing one, leaves the
            // screen open with no feedback.
            if (!TextUtils.isEmpty(operation) && Integer.parseInt(operation) == 1) {
                Intent intent = new Intent(ACTION_JOIN_CLASS_COURSE);
                intent.putExtra(QR_DATA_KEY, content);
                doWork(intent);
            }
        } else if (resultString.contains(signUpUrl)
                && ("d." + URLConstants.DOMAIN).equalsIgnoreCase(Uri.parse(resultString).getHost())) {
            //报班链接的二次跳转
            Log.d("zzy2", "processResultString  44");
            startActivity(WebActivity.intentWeb(this, resultString));
            finish();
        } else if (resultString.lastIndexOf(".apk") != -1) {//apk下载链接，直接跳转下载
            Log.d("zzy2", "processResultString  55");
            String url = resultString.startsWith("www.") ? "http://" + resultString : resultString;
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((resultString.contains("://ysy.crtvup.com.cn:80/ossFront/system/version") || resultString.contains(test2)) && resultString.contains("&")) {//激活码链接
            Log.d("zzy2", "processResultString  66");
            // The activation branch is for student accounts only.
            if (!mAccount.isStu()) {
                showErrorToast(R.string.teacher_not_support);
                return;
            }
            String exerciseId;
            String sign;
            if (resultString.contains("://ysy.crtvup.com.cn:80/ossFront/system/version")) {
                // For "...version?ABC&SIG", exerciseId becomes "ABC" (between '?' and the first
                // '&') and sign becomes "SIG".
                exerciseId = resultString.substring(resultString.indexOf("?") + 1, resultString.indexOf("&"));
                sign = resultString.substring(resultString.indexOf("&") + 1);
            } else {
                resultString.substring(resultString.indexOf("?") + 1, resultString.indexOf("&"));
                // For this pattern the text after the first '&' is the code, and no signature is
                // sent.
                exerciseId = resultString.substring(resultString.indexOf("&") + 1);
                sign = null;
            }
            if (resultCallback != null) {
                resultCallback.success(resultString);
            } else {
                Log.d("zb:", "code:" + exerciseId + "sign:" + sign);
                getActiveCodeTextBook(exerciseId, sign, 0);
            }
            // The activity finishes in both cases, right after the callback or after the lookup
            // request starts.
            finish();
        } else if (resultString.contains("ip") && resultString.contains("name")) {//wifi投屏新链接
            // Text that has both marker substrings is opened as is. Any other text becomes the
            // query of a projection URL built on the domain.
            ProjectionActivity.launch(this, Uri.parse(
                    (resultString.contains("ulearning") && resultString.contains("tongshike")) ? resultString :
                            String.format("https://www.%s.cn/touping?%s",
                                    URLConstants.DOMAIN, resultString)));
            finish();
        } else if (resultString.contains("loginCode")) {// wifi登录链接
            H5Router.openH5Page(this, resultString);
            finish();
        } else {
            Log.d("zzy2", "processResultString  77");
            try {
                // Fallback format: a JSON object whose appID must equal this package name, whose
                // action is the intent action and whose msg is the payload. A missing key or
                // invalid JSON lands in the catch.
                JSONObject json = new JSONObject(resultString);
                if (!json.getString("appID").equals(getPackageName())) {
                    showErrorToast(R.string.warning_qr_unsupport);
                    finish();
                } else {
                    Intent intent = new Intent(json.getString("action"));
                    intent.putExtra(QR_DATA_KEY, json.getString("msg"));
                    doWork(intent);
                }
            } catch (Exception e) {
                Log.d("zb2", "processResultString  77resultString:" + resultString);
                showErrorToast(R.string.warning_qr_unsupport);
                e.printStackTrace();
                finish();
            }
        }
    }

    /**
     * The request is added to callList so the base activity keeps track of it. The caller passes
     * textbookId 0.
     */
    private void getActiveCodeTextBook(String code, String sign, int textbookId) {
        showProgressDialog(ResourceUtils.getString(R.string.loading));
        callList.add(TextBookApi.searchTextBookByCode(code, textbookId, sign, new ApiUtils.ApiCallback() {
            @Override
            public void success(int resultCode, String message, String data) {
                hideProgressDialog();
                if (TextUtils.isEmpty(data)) {
                    Log.d("zb:", "课件查询失败，请稍后重试");
                    showErrorToast(R.string.active_course_search_fail);
                } else {
                    try {
                        JSONObject json = new JSONObject(data);
                        String dataStr = json.optString("result");
                        // Codes 0, 2 and 3 show the server message. Code 1 shows a prefix plus the
                        // result. Code 4 opens the confirm screen for the first textbook. Other
                        // codes do nothing.
                        switch (resultCode) {
                            case 0:
                            case 2:
                            case 3:
                                Log.d("zb:501", message);
                                showErrorToast(message);
                                break;
                            case 1:
                                String format = getResources().getString(R.string.active_code_use_person);
                                String result = format + dataStr;
                                Log.d("zb:507", result);
                                showErrorToast(result);
                                break;
                            case 4:
                                List<TextBookDto> textBooks = JSONArray.parseArray(dataStr, TextBookDto.class);
                                if (textBooks == null || textBooks.isEmpty()) {
                                    Log.d("zb:516", message);
                                    showErrorToast(message);
                                } else {
                                    // The confirm screen is launched with request code 13.
                                    ActiveCoursewareConfirmActivity.launch(ScanQRCodeActivity.this, code, textBooks.get(0), 13);
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(R.string.active_course_search_fail);
            }
        }));
    }

    private void doWork(Intent intent) {
        // This local Account shadows any inherited field of the same name within doWork.
        Account mAccount = Session.session().getAccount();
        if (intent.getExtras() == null) {
            return;
        }
        // Stored in the field so onPackageRequestFinish can split it again later.
        msg = intent.getExtras().getString(QR_DATA_KEY);
        if (ACTION_JOIN_CLASS_COURSE.equals(intent.getAction())) {
            getClassDetail(msg);
        } else if (ACTION_COURSELEARN.equals(intent.getAction())) {
            String textbookId = null;
            String textBookPageId = null;
            try {
                // Expects at least three ':' parts. For "x:12;y:34", split(":") gives
                // ["x","12;y","34"], so the textbook id is "12" and the page is "34". Short input
                // leaves the ids null and is only logged.
                textbookId = msg.split(":")[1].split(";")[0];
                textBookPageId = msg.split(":")[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(textbookId)) {
                // Uses the application-wide course if one is cached. checkStudy downloads the
                // course when this is null.
                courseDTO = MainApplication.getInstance().courseDTO;
            }

            if (mAccount.isStu()) {
                showDialog(getString(R.string.loading));
                String finalTextbookId = textbookId;
                String finalTextBookPageId = textBookPageId;
                TextBookApi.getMyTextBookList(new ApiUtils.ApiCallback() {
                    @Override
                    public void success(int code, String message, String data) {
                        hideDialog();
                        // The same response is parsed twice: as TextBookMyDto for matching, and as
                        // TextBook for the local database save.
                        List<TextBookMyDto> myTextBooks = JSONArray.parseArray(data, TextBookMyDto.class);
                        List<TextBook> textBooks = JSONArray.parseArray(data, TextBook.class);
                        try {
                            TextBook.saveTextBooks(textBooks);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        boolean isValidCourse = false;
                        if (!TextUtils.isEmpty(finalTextbookId)) {
                            int textbookId = Integer.parseInt(finalTextbookId);
                            Iterator iterator = myTextBooks.iterator();
                            for (; iterator.hasNext(); ) {
                                TextBookMyDto textBook = (TextBookMyDto) iterator.next();
                                // The first textbook whose id equals the scanned id is kept in
                                // mTextBook. An expired limit shows the activation prompt,
                                // otherwise checkStudy continues.
                                if (textBook.getId() == textbookId) {
                                    isValidCourse = true;
                                    mTextBook = textBook;
                                    if (DateUtil.isExpire(new Date(textBook.getLimit()))) {
                                        showRemind(getActiveSpannableString(getResources().getString(R.string.warning_qr_textbook_out_of_date), textBook));
                                    } else {
                                        checkStudy(finalTextBookPageId);
                                    }
                                    break;
                                }
                            }
                        }
                        // With no match, or with no id in the payload, the prompt's link activates
                        // with a null textbook.
                        if (!isValidCourse) {
                            showRemind(getActiveSpannableString(getResources().getString(R.string.warning_qr_textbook_not_active), null));
                        }
                    }

                    @Override
                    public void fail(String message) {
                        hideDialog();
                        showRemind(getResources().getString(R.string.request_failed));
                    }
                });
            } else {
                showRemind(getResources().getString(R.string.warning_qr_textbook_not_stu));
            }
        }

    }

    private void showRemind(CharSequence str) {
        // The dialog's confirm button only dismisses it. Link spans inside the content still
        // handle their own clicks.
        RemindAlertDialog dialog = new RemindAlertDialog(this, 3);
        dialog.setTitleText(getResources().getString(R.string.hint)).setContentText(str)
                .setConfirmText(getResources().getString(R.string.comfirm)).setConfirmTextColor(getResources().getColor(R.color.text1))
                .setConfirmClickListener(Dialog::dismiss)
                .show();
    }

    private SpannableString getActiveSpannableString(String text, final TextBookDto textBookDto) {
        SpannableString studyTxt = new SpannableString(text);
        // The link covers the last five characters of the text. For a 20-character message,
        // characters 15 to 19 are clickable.
        studyTxt.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                ActivityRouter.activateCourseware(ScanQRCodeActivity.this, textBookDto);
            }
        }, studyTxt.length() - 5, studyTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return studyTxt;
    }

    private void checkStudy(final String finalTextBookPageId) {
        // The matched textbook is published app-wide before the course is loaded or opened.
        MainApplication.getInstance().textBookDto = mTextBook;
        if (courseDTO == null) {
            dialog = DialogUtil.getLoadDialog(this);
            dialog.startLoading(getString(R.string.text_get_course));
            // Downloads the courseware for the textbook. A code of 1 with non-empty data is cached
            // globally and continues in onPackageRequestFinish, and anything else goes to doFail.
            CourseService.getCoursewareList(mTextBook.getId(), new ApiUtils.ApiCallback() {
                @Override
                public void success(int code, String message, String data) {
                    if (code == 1 && !StringUtil.isEmpty(data)) {
                        try {
                            CourseDTO dto = JSON.parseObject(data, CourseDTO.class);
                            dto.setCourseType(mTextBook.getType());
                            MainApplication.getInstance().courseDTO = dto;
                            onPackageRequestFinish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            doFail(data);
                        }
                    } else {
                        doFail(data);
                    }
                }

                @Override
                public void fail(String message) {
                    doFail(message);
                }
            });
        } else {
            // With a cached course, the page id from doWork is used directly. An empty id only
            // shows a toast.
            if (!StringUtil.isEmpty(finalTextBookPageId)) {
                int pageId = Integer.parseInt(finalTextBookPageId);
                gotoLearn(pageId);
            } else {
                MyToast.show(MainApplication.getInstance().getFrontActivity(), R.string.mipca_not_find_course_remind);
            }
        }
    }

    private void getClassDetail(String classCode) {
        if (TextUtils.isEmpty(classCode)) {
            return;
        }
        showDialog(getString(R.string.loading));

        JoinClassCourseService.getClassCourseDetail(classCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                hideDialog();
                try {
                    ClassListBean classListBean = null;
                    ResponseResult parse = null;
                    if (!TextUtils.isEmpty(data)) {
                        // The response is a ResponseResult envelope whose result string holds the
                        // ClassListBean JSON.
                        parse = com.alibaba.fastjson.JSONObject.parseObject(data, ResponseResult.class);
                        if (!TextUtils.isEmpty(parse.getResult())) {
                            classListBean = com.alibaba.fastjson.JSONObject.parseObject(parse.getResult(), ClassListBean.class);
                        }
                    }
                    if (parse != null) {
                        // On code 1 the scanned code is copied onto the bean and the join screen
                        // opens, leaving this activity open. Other codes, a missing body or any
                        // exception show the message and finish.
                        if (parse.getCode() == 1) {
                            classListBean.setClassCode(classCode);
                            JoinClassCourseNextActivity.launch(ScanQRCodeActivity.this, classListBean);
                        } else {
                            showErrorToast(message);
                            finish();
                        }
                    } else {
                        showErrorToast(message);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorToast(message);
                    finish();
                }
            }

            @Override
            public void fail(String message) {
                hideDialog();
                // The dialog's confirm also calls finish, and finish is called here as well right
                // away.
                showErrorDialog();
                finish();
            }
        });
    }

    private void showErrorDialog() {
        RemindAlertDialog dialog = new RemindAlertDialog(this, 3);
        dialog.setTitleText(getResources().getString(R.string.hint))
                .setContentText(getResources().getString(R.string.hint_capture_join_class_fail))
                .setConfirmText(getResources().getString(R.string.comfirm))
                .setConfirmTextColor(getResources().getColor(R.color.text1))
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    finish();
                })
                .show();
    }

    private void showDialog(String content) {
        // Created once, for whichever activity is in front when first needed, and reused after
        // that.
        if (dialog == null) {
            dialog = DialogUtil.getLoadDialog(MainApplication.getInstance().getFrontActivity());
        }
        dialog.startLoading(content);
    }

    private void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void gotoLearn(final int finalTextBookPageId) {
        // Associated textbooks first fetch their courses and check the page permission against the
        // first course's class. Others open the page at once with class id -1.
        if (mTextBook.getAssociated() == 1) {
            TextBookApi.getTextBookCourses(mTextBook.getCourseId(), new ApiUtils.ApiCallback() {
                @Override
                public void success(int code, String message, String data) {
                    try {
                        List<CourseClassModel> tempList = JSONArray.parseArray(data, CourseClassModel.class);
                        // An empty list throws inside the try and is only logged, so nothing
                        // opens.
                        final CourseClassModel course = tempList.get(0);
                        if (course != null) {
                            getGlossary();
                            checkTextbookPermisson(course, finalTextBookPageId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(String message) {
                    showRemind(message);
                }
            });
        } else {
            getGlossary();
            ActivityRouter.chapterToCourseLearn(this, -1, finalTextBookPageId, -1, mTextBook.getCourseId());
        }
    }

    private void checkTextbookPermisson(final CourseClassModel course, final int finalTextBookPageId) {
        TextBookApi.checkPermissionTextBook(mTextBook.getCourseId(), course.getClassId(), finalTextBookPageId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Status 1 opens the page in the course's class. Statuses 2 to 4 show the
                // out-of-plan hint with a link. Any other status, including 0 when the key is
                // missing, does nothing.
                int status = jsonObject.optInt("status");
                switch (status) {
                    case 1:
                        ActivityRouter.chapterToCourseLearn(ScanQRCodeActivity.this, -1, finalTextBookPageId, course.getClassId(), mTextBook.getCourseId());
                        break;
                    case 2:
                    case 3:
                    case 4:
                        String hint = String.format(getString(R.string.warning_qr_textbook_out_of_plan), course.name);
                        SpannableString spannableString = getTextbookSpannableString(hint, course, course.getClassId(), finalTextBookPageId);
                        showRemind(spannableString);
                        break;
                }
            }

            @Override
            public void fail(String message) {
                showRemind(getString(R.string.request_failed));
            }
        });
    }

    private SpannableString getTextbookSpannableString(String text, final CourseClassModel course, final int classId, final int finalTextBookPageId) {
        SpannableString studyTxt = new SpannableString(text);
        // The last six characters become the link. Clicking it records this textbook as the
        // course's last one and opens the course home with the textbook action.
        studyTxt.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                TextBookCacheUtil.saveLastTextBook(ScanQRCodeActivity.this, mTextBook.getCourseId(), course.id);
                Intent intent = new Intent(MainApplication.getInstance().getFrontActivity(), TeacherCourseHomeActivity.class);
                intent.putExtra("course_model", course);
                intent.putExtra("ACTION_DEFAULT", "textbook_click");
                startActivity(intent);
            }
        }, studyTxt.length() - 6, studyTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return studyTxt;
    }

    private void getGlossary() {
        // Only zip courses load a glossary, and the result arrives on a Handler created on the
        // calling thread.
        if (mTextBook.isZipCourse()) {
            GlossaryService.getCourseGlossary(this, false, mTextBook.getId(), new Handler(msg -> {
                switch (msg.what) {
                    case 1:
                        // what 1 carries the glossary map for the session, and what 0 carries a
                        // failure message that is only logged.
                        Session.session().setGlossaryMap((HashMap) msg.obj);
                        break;
                    case 0:
                        Log.i("glossary_load_fail", (String) msg.obj);
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }));
        }
    }

    public void onPackageRequestFinish() {
        // Uses the dialog that checkStudy created and started.
        dialog.stopLoading("");
        // Gets the page id from the third ':' part of msg, the same way doWork does.
        String pageId = msg.split(":")[2];
        if (!StringUtil.isEmpty(pageId)) {
            int id = Integer.parseInt(pageId);
            gotoLearn(id);
        } else {
            MyToast.show(MainApplication.getInstance().getFrontActivity(), R.string.mipca_not_find_course_remind);
        }
    }

    public void doFail(String data) {
        try {
            // Uses the server's message as the closing text when the body is JSON with a non-null
            // "message". Otherwise, or when parsing fails, the dialog stops without text.
            com.alibaba.fastjson.JSONObject json = JSON.parseObject(data);
            if (json != null && json.containsKey("message") &&
                    json.getString("message") != null) {
                dialog.stopLoading(json.getString("message"));
            } else {
                dialog.stopLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog.stopLoading();
        }
    }

}
