/*
 * Drives a screen that either creates a course or edits an existing one, depending on whether
 * courseModel is null. On the title bar's right button, loadData checks the name, uploads the
 * cover if it is new, then sends a create or modify request. The upload runs in an AsyncTask that
 * chooses one of two storage uploads by URLConstants.getObsType(). It reports the stored file name
 * through URLCallback, whose success branch calls commit or changeCourse. createCourseVO holds the
 * form state: loadData replaces it from the view, the upload fills its cover, and both requests
 * read it. When the server rejects a name as a duplicate, a dialog offers a retry, which goes
 * through the main-thread handler with ignoreSameName set.
 */
package cn.ralrobex.yxytea.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityCreateCourseBinding;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.ImageUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UploadUtil;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;
import cn.ralrobex.yxytea.view.CreateCourseView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseModifyDto;
import services.course.dto.CreateCourseVO;
import services.course.service.CreateCourseService;

import uilib.RemindAlertDialog;

public class CreateCourseViewModel extends BaseViewModel {

    /**
     * Receives upload results: getUrl gets code 1 with the stored file name on success, or code 0
     * with a failure message; error is called once when the task ends.
     */
    public interface URLCallback {
        void getUrl(String fileName, int code);

        void error(String s);
    }

    /**
     * Uploads the cover off the main thread, from a local file when filePath is non-empty,
     * otherwise from the stream or byte array given to the constructor. Each instance is executed
     * once, like any AsyncTask.
     */
    private static class UploadFile extends AsyncTask<Void, Void, String> {

        private String filePath;
        private InputStream in;
        private String fileName;
        private URLCallback callback;
        private byte[] array;
        /**
         * Volatile because it may be set from an upload callback and is read in onPostExecute on
         * the main thread; it stays null unless a failure was reported.
         */
        private volatile String failMessage;

        /**
         * Stream variant, read only by the getObsType() == 2 branch when filePath is empty.
         */
        public UploadFile(String path, InputStream in, String fileName, URLCallback callback) {
            this.callback = callback;
            this.filePath = path;
            this.in = in;
            this.fileName = fileName;
        }

        /**
         * Byte-array variant, read only by the Qiniu branch when filePath is empty.
         */
        public UploadFile(String path, byte[] array, String fileName, URLCallback callback) {
            this.callback = callback;
            this.filePath = path;
            this.array = array;
            this.fileName = fileName;
        }

        @Override
        protected String doInBackground(Void... params) {
            if (StringUtil.isEmpty(filePath)) {
                // Type 2 reports success through onSucceed; the other upload reports it through
                // onUploading once the progress value reaches 1.
                if (URLConstants.getObsType() == 2) {
                    UploadUtil.upload2HWC(in, fileName, 8, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onUploading(String s, double v) {

                        }

                        @Override
                        public void onFailed(String s, int i) {

                        }

                        @Override
                        public void onSucceed(String s) {
                            callback.getUrl(s, 1);
                        }
                    });
                    // The return value is only handed to callback.error in onPostExecute.
                    return "";
                } else {
                    return new UploadUtil().upload2Qiniu(array, fileName, 5, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onUploading(String s, double v) {
                            // Progress is a double; casting truncates, so 0.99 becomes 0 and only
                            // a full 1.0 triggers getUrl with code 1.
                            int in = (int) v;
                            if (in == 1) {
                                callback.getUrl(s, in);
                            }
                        }

                        @Override
                        public void onFailed(String s, int i) {
                            // A null message is stored as "" so onPostExecute still sees that a
                            // failure happened.
                            failMessage = s == null ? "" : s;
                        }

                        @Override
                        public void onSucceed(String fileName) {

                        }
                    });
                }
            } else {
                // Same branching as above, but the upload reads the file at filePath.
                if (URLConstants.getObsType() == 2) {
                    UploadUtil.upload2HWC(new File(filePath), 8, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onUploading(String s, double v) {

                        }

                        @Override
                        public void onFailed(String s, int i) {

                        }

                        @Override
                        public void onSucceed(String s) {
                            callback.getUrl(s, 1);
                        }
                    });
                    return "";
                } else {
                    return new UploadUtil().upload2Qiniu(new File(filePath), 5, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onUploading(String s, double v) {
                            int in = (int) v;
                            if (in == 1) {

                                callback.getUrl(s, in);
                            }
                        }

                        @Override
                        public void onFailed(String s, int i) {
                            failMessage = s == null ? "" : s;
                        }

                        @Override
                        public void onSucceed(String fileName) {
                        }
                    });
                }

            }

        }

        @Override
        protected void onPostExecute(String noticeStatus) {
            // A recorded failure is turned into getUrl with code 0; success has already been
            // reported from the upload callback.
            if (failMessage != null) {
                callback.getUrl(failMessage, 0);
            }
            // Always called, so every caller's error() runs at the end of each upload, success or
            // failure.
            callback.error(noticeStatus);
        }
    }

    private Context mContext;
    private ActivityCreateCourseBinding mBinding;

    private CreateCourseView createCourseView;

    /**
     * Form state sent by commit and changeCourse; its type is set to 1 in the constructor.
     */
    private CreateCourseVO createCourseVO = new CreateCourseVO();

    /**
     * Either a bare file name or, in edit mode, the full stored cover value; loadData compares it
     * with the existing cover to tell whether the cover changed.
     */
    private String photoFileName;
    /**
     * Local path of the picked image; when set, UploadFile reads this file instead of the view's
     * image data.
     */
    private String photoFileNameLocalPath;

    /**
     * changeCourse sends this field, not the academy in createCourseVO.
     */
    private int academyId = 0;
    private CreateCourseViewModelCallBack callBack;
    private CourseModelTea courseModel;

    private LoadDialog loadDialog;

    /**
     * Sent with both requests; it becomes true only after the user confirms the same-name dialog.
     */
    private boolean ignoreSameName;

    /**
     * Runs retries on the main looper: message 0 retries creation and message 1 retries the
     * modification, both with ignoreSameName set to true.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ignoreSameName = true;
                    commit();
                    break;
                case 1:
                    ignoreSameName = true;
                    changeCourse();
                default:
                    break;
            }
        }
    };

    public interface CreateCourseViewModelCallBack {
        void next(CourseModel model);
    }

    /**
     * All fields must be assigned before initView, which reads courseModel and mBinding; mContext
     * must be an Activity because of the casts here and later.
     */
    public CreateCourseViewModel(Context mContext, ActivityCreateCourseBinding mBinding, CreateCourseViewModelCallBack createCourseViewModelCallBack, CourseModelTea courseModelTea) {
        this.callBack = createCourseViewModelCallBack;
        this.courseModel = courseModelTea;
        this.mContext = mContext;
        this.mBinding = mBinding;
        createCourseVO.setType(1);
        loadDialog = DialogUtil.getLoadDialog((Activity) mContext);
        initView();
    }

    /**
     * Keeps the academy in step across the field, the edit model, the form object and the view.
     */
    public void setAcademy(int result, String academyName) {
        academyId = result;
        courseModel.setAcademyId(result);
        courseModel.setAcademyName(academyName);
        createCourseVO.setAcademyId(result);
        createCourseVO.setAcademyName(academyName);
        createCourseView.setAcademyName(academyName);
    }

    /**
     * Example: "/storage/pics/a.jpg" gives photoFileName "a.jpg" and photoFileNameLocalPath as
     * given, and the view shows the file.
     */
    public void setPhotoFileName(String coverFileName) {
        this.photoFileNameLocalPath = coverFileName;
        this.photoFileName = getFileName(coverFileName);
        File file = new File(coverFileName);
        createCourseView.updateImage(file);
    }

    /**
     * Returns the text after the last slash, e.g. "covers/x.png" gives "x.png"; with no slash it
     * returns null.
     */
    private String getFileName(String photoFileName) {
        int index = photoFileName.lastIndexOf("/");
        if (index < 0) return null;

        return photoFileName.substring(index + 1);
    }

    @Override
    public void initView() {
        createCourseView = mBinding.creatCourseView;
        // In create mode cover position 1 is preselected; in edit mode the name from the existing
        // cover is taken first.
        if (courseModel == null) {
            createCourseView.selectCoverPosition = 1;
        } else {
            photoFileName = getFileName(this.courseModel.getCover());
        }

        if (courseModel != null) {
            mBinding.titleView.setTitle(R.string.change_your_course);
            mBinding.titleView.setRightButtonText(R.string.operation_save, R.color.main_color, -1, -1);
            createCourseVO.setCover(courseModel.getCover());
            createCourseVO.setName(courseModel.name);

            createCourseVO.setAcademyId(courseModel.getAcademyId());
            academyId = courseModel.getAcademyId();
            createCourseVO.setAcademyName(courseModel.getAcademyName());
            // Overwrites the value set above with the full cover, so an unchanged cover passes the
            // contains check in loadData.
            photoFileName = courseModel.getCover();
        } else {
            mBinding.titleView.setTitle(R.string.operation_create_course);
            mBinding.titleView.setRightButtonText(R.string.operation_create, R.color.main_color, -1, -1);
        }
        createCourseView.setCreateCourseVO(createCourseVO);

        // Picking a new cover assigns a freshly generated name, which the existing cover will not
        // contain, so loadData uploads it.
        createCourseView.setChangeCoverCall(() -> photoFileName = ImageUtil.getPhotoFileName());


        // The right button (create or save) starts the whole submit flow.
        mBinding.titleView.setRightButtonClickListener(view -> loadData());
    }


    /**
     * Sends a create request; on a non-empty result the parsed course gets permission group 1,
     * observers are notified and the caller's next() receives it.
     */
    private void commit() {
        this.createCourseVO.setIgnoreSameName(ignoreSameName);
        CreateCourseService.createCourse(this.createCourseVO, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String result) {
                if (!StringUtil.isEmpty(result)) {
                    CourseModelTea courseModel = JSONObject.parseObject(result, CourseModelTea.class);
                    courseModel.setPermissionGroupId(1);

                    // Observers are notified before next(), so lists are refreshed before the
                    // caller moves on.
                    CourseEvent.getInstance().notifyObserverUpdate();

                    callBack.next(courseModel);
                } else {
                    showErrorToast(mContext, message);
                }

            }

            @Override
            public void fail(String errorMes) {
                createModifyFail(errorMes);
            }
        });
    }

    /**
     * Any other error message, including an empty one, is shown as a toast.
     */
    private void createModifyFail(String errorMes) {
        // A JSON array of names means a course with the same name already exists
        String ingnoreStrFormat = "[";
        if (!StringUtil.isEmpty(errorMes) &&
                errorMes.startsWith(ingnoreStrFormat)) {
            StringBuilder sb = new StringBuilder();
            // Example: ["Math","Art"] builds "Math,Art," and that text fills the placeholder in
            // the dialog message.
            List<String> list = JSONArray.parseArray(errorMes, String.class);
            if (list != null) {
                for (String item : list) {
                    sb.append(item);
                    sb.append(",");
                }
            }
            String errorMessage = String.format(mContext.getResources().getString(R.string.remind_create_class_course_same_name), sb.toString());

            new RemindAlertDialog(mContext).setTitleText(mContext.getString(R.string.hint)).setContentText(errorMessage).setConfirmText(mContext.getString(R.string.continue_to_create)).setCancelText(mContext.getString(com.lannonia.R.string.cancel)).setCancelClickListener(Dialog::dismiss).setConfirmClickListener(dialog -> {
                // Edit mode sends 1 (changeCourse), create mode sends 0 (commit), so the retry
                // repeats the request that failed.
                handler.sendEmptyMessage(courseModel != null ? 1 : 0);
                dialog.dismiss();
            }).show();
        } else {
            showErrorToast(mContext, errorMes);
        }
    }

    /**
     * Sends cover, name, academy and the same-name flag as JSON for courseModel.id; success
     * dismisses the loader, notifies observers, returns a result and finishes the Activity.
     */
    private void changeCourse() {
        CourseModifyDto vo = new CourseModifyDto();
        vo.setCover(createCourseVO.getCover());
        vo.setName(createCourseVO.getName());
        vo.setAcademyId(academyId);
        vo.setIgnoreSameName(ignoreSameName);
        String course = JSONObject.toJSONString(vo);
        CreateCourseService.changeCourse(courseModel.id, course, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String result) {
                loadDialog.dismiss();
                if (!StringUtil.isEmpty(result)) {
                    CourseModelTea model = JSONObject.parseObject(result, CourseModelTea.class);

                    Intent intent = new Intent();
                    // Local broadcast sent once the modification succeeds, with no extras.
                    intent.setAction("UNotificationNameCourseModifyH5");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                    // The global course is updated in place only when it is a CourseModelTea:
                    // academy and name come from the form, the cover from the server's response.
                    CourseModel courseModel = MainApplication.getInstance().baseCourse;
                    if (courseModel instanceof CourseModelTea) {
                        CourseModelTea courseModelTea = (CourseModelTea) courseModel;
                        courseModelTea.setAcademyId(createCourseVO.getAcademyId());
                        courseModelTea.setAcademyName(createCourseVO.getAcademyName());
                        courseModel.setCover(model.getCover());
                        courseModel.name = createCourseVO.getName();
                    }
                    CourseEvent.getInstance().notifyObserverUpdate();

                    Intent data = new Intent();
                    // Puts the global course, not the parsed response, in the result under
                    // "course_model".
                    data.putExtra("course_model", courseModel);
                    ((Activity) mContext).setResult(Activity.RESULT_OK, data);
                    ((Activity) mContext).finish();
                } else {
                    showErrorToast(mContext, message);
                }
            }

            @Override
            public void fail(String errorMes) {
                loadDialog.dismiss();
                createModifyFail(errorMes);
            }
        });
    }

    /**
     * Type 2 uploads the view's input stream and the other type its cover bytes, unless a local
     * path was set. Either way a code 1 result stores the file name as the cover and then sends
     * the request for the current mode.
     */
    private void updateImage() {
        if (URLConstants.getObsType() == 2) {
            new UploadFile(photoFileNameLocalPath, createCourseView.getInputStream(), photoFileName, new URLCallback() {
                @Override
                public void getUrl(String fileName, int code) {
                    if (code == 1) {
                        createCourseVO.setCover(fileName);
                        if (courseModel != null) {
                            changeCourse();
                        } else {
                            CreateCourseViewModel.this.commit();
                        }
                    }
                }

                @Override
                public void error(String noticeStatus) {
                    loadDialog.dismiss();
                }
            }).execute();
        } else {
            new UploadFile(photoFileNameLocalPath, createCourseView.getCoverByte(), photoFileName, new URLCallback() {
                @Override
                public void getUrl(String fileName, int code) {
                    if (code == 1) {
                        createCourseVO.setCover(fileName);
                        if (courseModel != null) {
                            changeCourse();
                        } else {
                            commit();
                        }
                    } else if (code == 0) {
                        // Only the byte-array branch shows upload failures; error() then dismisses
                        // the loader.
                        showErrorToast(mContext, fileName);
                    }
                }

                @Override
                public void error(String noticeStatus) {
                    loadDialog.dismiss();
                }
            }).execute();
        }
    }

    @Override
    public void loadData() {
        // Takes a fresh form object from the view, replacing the one built in initView.
        createCourseVO = createCourseView.getCreateCourseVO();
        if (TextUtils.isEmpty(createCourseVO.getName())) {
            createCourseView.courseNameEmpty();
            showErrorToast(mContext, R.string.toast_course_name_empty);
            return;
        }
        // With no name yet, a generated one is used so the upload has a target name.
        if (TextUtils.isEmpty(photoFileName)) {
            photoFileName = ImageUtil.getPhotoFileName();
        }

        if (loadDialog == null)
            loadDialog = DialogUtil.getLoadDialog((Activity) mContext);
        if (courseModel != null) {
            loadDialog.startLoading(ResourceUtils.getString(R.string.saving));
        } else {
            loadDialog.startLoading(ResourceUtils.getString(R.string.class_creating));
        }
        // Create mode always uploads. Edit mode uploads only when the existing cover does not
        // contain photoFileName; otherwise the existing cover is sent unchanged.
        if (courseModel == null || !courseModel.getCover().contains(photoFileName)) {
            updateImage();
        } else {
            this.changeCourse();
        }
    }

    /**
     * Left empty; nothing here stops a running upload or request.
     */
    @Override
    public void cancelLoad() {

    }

    @Override
    public void initData() {

    }
}
