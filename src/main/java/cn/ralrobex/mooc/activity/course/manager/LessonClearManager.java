/*
 * Downloads one course page resource to local storage and reports its progress. requestLesson must
 * be called first to store the model, callback, ids and pool; startDownload then runs a
 * ResourceManager that builds the target path and starts an xutils download. Each progress,
 * success or failure step updates the shared CoursePageDownloadModel, posts the single reused
 * event on EventBus and calls the optional callback. A finished or failed download removes this
 * manager from the pool.
 */
package cn.ralrobex.mooc.activity.course.manager;

import android.app.Activity;
import android.util.Log;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.LogUtil;

import java.io.File;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ChapterDTO;
import services.resource.CoursePageDownloadModel;

import xutils.HttpUtils;
import xutils.exception.DbException;
import xutils.exception.HttpException;
import xutils.http.HttpHandler;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

public class LessonClearManager {

    /**
     * Starts at -1; startDownload sets 2, finishRequest sets 1, and pause sets it back to -1.
     */
    private int status = -1;
    private int courseId;
    private int chapterId;

    public CoursePageDownloadModel getModel() {
        return model;
    }

    private CoursePageDownloadModel model;
    private HttpHandler<File> mHandler;
    /**
     * One event object is reused for every post; errorMsg is only set on the failure path.
     */
    private final LessonClearManagerEvent event = new LessonClearManagerEvent();
    private HttpUtils mHttpUtils;
    private LessonClearManagerCallback mLessonManagerCallback;
    private LessonClearManagerPool lessonClearManagerPool;

    private String fileBasePath;

    public interface LessonClearManagerCallback {
        void onLessonRequestProcess(int process);

        void onLessonRequestFinish();

        void onLessonRequestFail(String errorMsg);
    }

    public String getModelKey() {
        return CoursePageDownloadModel.getKey(model);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setmLessonManagerCallback(LessonClearManagerCallback mLessonManagerCallback) {
        this.mLessonManagerCallback = mLessonManagerCallback;
    }

    /**
     * Only stores state and starts no download. The model's lessonId serves as the chapter id in
     * the file path.
     */
    public void requestLesson(CoursePageDownloadModel model, LessonClearManagerCallback callback) {
        this.model = model;
        this.mLessonManagerCallback = callback;
        lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
        this.courseId = model.courseId;
        this.chapterId = model.lessonId;
    }

    /**
     * Models whose status is already 1 are skipped, so finished pages are not fetched again.
     */
    public void startDownload() {
        if (model.status != 1) {
            status = 2;
            new ResourceManager(model).download();
        }
    }

    private void showDialog() {
        Activity ac = MainApplication.getInstance().getFrontActivity();
        if (!NetWorkUtil.isNetWorkConnected(ac)) {
            DialogUtil.showSingleDialog(ac, R.string.warning_storage_short_and_release_redownload);
        }
    }

    /**
     * Runs after a success or a 416 response: removes this manager from the pool, notifies the
     * callback, then marks status 1.
     */
    private void finishRequest(String url, String path) {
        LogUtil.err("finishRequest========url:" + url + " path:" + path);
        lessonClearManagerPool.removeLessonPageManager();
        if (mLessonManagerCallback != null)
            mLessonManagerCallback.onLessonRequestFinish();
        status = 1;
    }

    class ResourceManager {
        String url;
        CoursePageDownloadModel downloadModel;

        private ResourceManager(CoursePageDownloadModel model) {
            this.downloadModel = model;
            this.url = model.downloadUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void download() {
            if (url != null && !"".equals(url)) {
                int index = url.lastIndexOf("/");
                // A URL with no slash, or with a slash only at index 0, gives no usable file name;
                // the page is marked -1, removed from the pool and reported as failed with an
                // empty message.
                if (index <= 0) {
                    lessonClearManagerPool.removeLessonPageManager();
                    downloadModel.status = -1;
                    if (mLessonManagerCallback != null) {
                        mLessonManagerCallback.onLessonRequestFail("");
                    }
                    return;
                } else {
                    String tempUrl = url;
                    // A video-frame URL is saved as a jpg. For example,
                    // "x/a.mp4?vframe/jpg/offset/1" becomes "x/a.jpg", and its last segment
                    // "/a.jpg" is appended to the page's extract directory.
                    if (url.contains(".mp4?vframe/jpg/offset")) {
                        int temp1 = tempUrl.indexOf(".mp4?vframe/jpg/offset");
                        tempUrl = tempUrl.substring(0, temp1) + ".jpg";
                    }
                    String dir = tempUrl.substring(tempUrl.lastIndexOf("/"));
                    fileBasePath = ChapterDTO.getExtract(courseId, chapterId, downloadModel.sectionId, downloadModel.pageId) + dir;
                }
            }

            downloadModel.status = 2;
            if (mHttpUtils == null)
                mHttpUtils = new HttpUtils();
            Log.d("zzy2", "download url:" + url);

            mHandler = mHttpUtils.download(url, fileBasePath, null, true, false, new RequestCallBack<File>() {
                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    // On success, the local path and status 1 are saved to the database before the
                    // event is posted. A database error skips the event, but the request still
                    // finishes.
                    downloadModel.localFile = fileBasePath;
                    try {
                        downloadModel.status = 1;
                        downloadModel.saveOrUpdate();
                        event.setModel(downloadModel);
                        EventBus.getDefault().post(event);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    finishRequest(url, fileBasePath);
                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    // The failure message depends on the cause: 404 and other errors give the
                    // generic download-failed text; code 0 with "space left on" in the message
                    // gives the storage warning and a dialog; "EACCES (Permission denied)" gives
                    // an empty message.
                    String errorMessage = "";
                    if (e.getExceptionCode() == 404) {
                        errorMessage = ResourceUtils.getString(R.string.warning_download_fail);
                    } else if (e.getExceptionCode() == 0 && msg != null && msg.contains("space left on")) {
                        errorMessage = ResourceUtils.getString(R.string.warning_storage_short_and_release_redownload);
                        showDialog();
                    } else if (e.getExceptionCode() == 416) {
                        // HTTP 416 means the requested range cannot be satisfied, and it is
                        // handled here as an already complete file. The sizes come from the file
                        // on disk, the page is saved as finished, and progress is reported as 100.
                        File file = new File(fileBasePath);
                        if (file.exists()) {
                            downloadModel.totalFileSize = file.length();
                            downloadModel.writeFileSize = file.length();
                        }
                        downloadModel.localFile = fileBasePath;
                        try {
                            downloadModel.status = 1;
                            downloadModel.saveOrUpdate();
                            event.setModel(downloadModel);
                            EventBus.getDefault().post(event);
                        } catch (DbException e1) {
                            e1.printStackTrace();
                        }
                        if (mLessonManagerCallback != null) {
                            mLessonManagerCallback.onLessonRequestProcess(100);
                        }
                        finishRequest(url, fileBasePath);
                        return;
                    } else if (msg != null && msg.contains("EACCES (Permission denied)")) {
                        errorMessage = "";
                    } else {
                        errorMessage = ResourceUtils.getString(R.string.warning_download_fail);
                    }
                    // Every failure except 416 saves status 0, posts the event with its message,
                    // notifies the callback and removes the manager from the pool.
                    try {
                        downloadModel.status = 0;
                        downloadModel.saveOrUpdate();
                        event.setModel(downloadModel);
                        event.setErrorMsg(errorMessage);
                        EventBus.getDefault().post(event);
                    } catch (DbException e1) {
                        e1.printStackTrace();
                    }
                    LogUtil.err("manager fail " + e.getExceptionCode() + "==" + errorMessage);
                    if (mLessonManagerCallback != null) {
                        mLessonManagerCallback.onLessonRequestFail(errorMessage);
                    }
                    lessonClearManagerPool.removeLessonPageManager();
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                    // Example: 512 of 2048 bytes gives (512/2048)*100 = 25. A total of 0 makes the
                    // ratio infinite or NaN, which the cast turns into MAX_VALUE (capped to 100
                    // below) or 0.
                    int progress = (int) (((float) current / total) * 100);
                    if (progress > 100) {
                        progress = 100;
                    }
                    downloadModel.totalFileSize = total;
                    downloadModel.writeFileSize = current;
                    event.setModel(downloadModel);
                    EventBus.getDefault().post(event);
                    if (mLessonManagerCallback != null) {
                        mLessonManagerCallback.onLessonRequestProcess(progress);
                    }
                }
            });
        }
    }

    /**
     * Clears the pool's loading flag and sets both the model and this manager to -1 before
     * cancelling any running request; the manager is not removed from the pool here.
     */
    public void pause() {
        ManagerFactory.managerFactory().lessonClearManagerPool().setLoading(false);
        model.status = -1;
        status = -1;
        if (mHandler != null) {
            mHandler.cancel();
        }
    }

    /**
     * Cancels without changing status and drops the callback, so later download results are no
     * longer reported through it.
     */
    public void cancelPackageRequest() {
        if (mHandler != null) {
            mHandler.cancel();
        }
        mLessonManagerCallback = null;
    }

    /**
     * Payload posted on EventBus, carrying the current model and the last failure message.
     */
    public static class LessonClearManagerEvent {
        private CoursePageDownloadModel model;
        private String errorMsg;

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public CoursePageDownloadModel getModel() {
            return model;
        }

        public void setModel(CoursePageDownloadModel model) {
            this.model = model;
        }
    }

    public int getCourseId() {
        return courseId;
    }
}
