/*
 * Bridges a course web page to native code: it answers that page's queries about the textbook,
 * course tree, chapter details, glossary and page resources, and it starts or cancels resource
 * downloads and file uploads. Download requests go through checkDownLoad, which checks the pool
 * and the network, then network (asks before using mobile data) and download, which hands the
 * model to the shared LessonClearManagerPool. Progress then comes back as LessonClearManagerEvent
 * posts to receiveEventBus, which turns them into javascript: calls. Uploads report the same way
 * through sendJsMethod rather than through the CallbackContext. EventBus registration in
 * initialize must be matched by the unregister in onDestroy.
 */
package cn.ralrobex.cordova.plugins;

import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.manager.LessonClearManager;
import cn.ralrobex.mooc.activity.course.manager.LessonClearManagerPool;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UploadUtil;
import cn.ralrobex.mooc.widget.MyToast;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import cordova.CallbackContext;
import cordova.CordovaArgs;
import cordova.CordovaInterface;
import cordova.CordovaWebView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.CourseModel;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.resource.CoursePageDownloadModel;
import services.utils.EscapeUtils;

import xutils.exception.DbException;

public class UCoursePlugin extends BaseCordovaListener {
    /**
     * Each format takes the URL first. The quoted %s slots carry text and the unquoted ones carry
     * numbers, so the progress and error-code values must stay numeric.
     */
    private final String JS_METHOD_DOWNLOAD_ERROR = "javascript:errorFunction('%s', '%s')";
    private final String JS_METHOD_UPLOAD_FILE_PROGRESS = "javascript:uploadFileProgressCallback('%s', %s)";
    private final String JS_METHOD_UPLOAD_FILE_FINISH = "javascript:uploadFileSuccessCallback('%s', '%s')";
    private final String JS_METHOD_UPLOAD_FILE_ERROR = "javascript:uploadFileErrorCallback('%s', %s, '%s')";
    // 正在下载的Model
    private CoursePageDownloadModel model;
    /**
     * Pool shared with the rest of the app; it tracks which page resources are queued or
     * downloading.
     */
    private final LessonClearManagerPool lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        // Needed before any download starts, otherwise the LessonClearManagerEvent posts never
        // reach receiveEventBus.
        EventBus.getDefault().register(this);
        super.initialize(cordova, webView);
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        Log.d("zzy2", "UCoursePlugin execute action:" + action);
        // Cases that match send their own callback; any action falls through to super.execute,
        // whose return value is what Cordova sees.
        switch (action) {
            case "info":
                if (MainApplication.getInstance().textBookDto != null) {
                    callbackContext.success(MainApplication.getInstance().textBookDto.info());
                } else {
                    // With no textbook loaded, the page receives an empty JSON object instead of
                    // an error.
                    callbackContext.success("{}");
                }
                break;
            case "directory":
                if (MainApplication.getInstance().courseDTO != null) {
                    callbackContext.success(MainApplication.getInstance().courseDTO.directory());
                } else {
                    callbackContext.success("{}");
                }
                break;
            case "chapterDetail":
                // The argument is read before the null check, so a bad argument throws even when
                // no course is loaded.
                int chapterId = args.getInt(0);
                if (MainApplication.getInstance().courseDTO != null) {
                    String resDto = MainApplication.getInstance().courseDTO.chapterDetail(chapterId);
                    if (!MainApplication.getInstance().courseDTO.isMooc()) {
                        // Matches a literal backslash followed by n, not a newline character: a
                        // detail containing the text a\nb becomes a<br/>b. Mooc courses keep the
                        // sequence as-is.
                        resDto = resDto.replaceAll("\\\\n", "<br/>");
                    }
                    List<CoursePageDownloadModel> downloadModelList = null;
                    try {
                        // Looks up stored downloads for this textbook and chapter; on DbException
                        // the list stays null and the detail is returned without rewriting.
                        downloadModelList = CoursePageDownloadModel.findByCourseIdAndLessonIdList(MainApplication.getInstance().textBookDto.getId(), chapterId);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    if (downloadModelList != null) {
                        for (CoursePageDownloadModel m : downloadModelList) {
                            if (!StringUtil.isEmpty(m.localFile)) {
                                // Replaces both the plain and the escaped form of the remote URL,
                                // so links work in either encoding. Records without a local file
                                // are left pointing at the network.
                                resDto = resDto.replace(m.downloadUrl, "file://" + m.localFile).replace(EscapeUtils.escape(m.downloadUrl), EscapeUtils.escape("file://" + m.localFile));
                            }
                        }
                    }
                    callbackContext.success(resDto);
                } else {
                    callbackContext.success("{}");
                }
                break;
            case "glossary":
                HashMap<String, String> map = Session.session().getGlossaryMap();
                String key = args.getString(0);
                // When the glossary map is null, this case sends no callback at all; a missing key
                // returns an empty string.
                if (map != null) {
                    if (map.containsKey(key)) {
                        callbackContext.success(map.get(key));
                    } else {
                        callbackContext.success("");
                    }
                }
                break;
            case "downloadFile":
                // Course id comes from the loaded course, and the page supplies chapter, section,
                // page and URL in that order; a null courseDTO throws here.
                int lessonId = MainApplication.getInstance().courseDTO.getCourseId();//课程ID
                int chapterId1 = args.getInt(0);//章ID
                int itemId = args.getInt(1);//节ID
                int relationId = args.getInt(2);//页ID
                String download_url = args.getString(3);//download_url
                try {
                    model = CoursePageDownloadModel.findDownloadInfo(lessonId, chapterId1, itemId, relationId, download_url);
                } catch (DbException e) {
                    e.printStackTrace();
                    // Only the error is reported. If the lookup threw, model is not reassigned and
                    // keeps whatever the previous call stored.
                    sendJsMethod(String.format(JS_METHOD_DOWNLOAD_ERROR, download_url, ""));
                }
                if (model != null) {
                    checkDownLoad(model);
                } else {
                    // No callback is sent when nothing matches; the page only ever hears back
                    // through the javascript: functions.
                    Log.d("zzy2", "需要下载的资源，本地未匹配成功...");
                }
                break;
            case "cancelDownload":
                lessonId = MainApplication.getInstance().courseDTO.getCourseId();//课程ID
                chapterId1 = args.getInt(0);//章ID
                itemId = args.getInt(1);//节ID
                relationId = args.getInt(2);//页ID
                download_url = args.getString(3);//download_url
                try {
                    model = CoursePageDownloadModel.findDownloadInfo(lessonId, chapterId1, itemId, relationId, download_url);
                } catch (DbException e) {
                    e.printStackTrace();
                    sendJsMethod(String.format(JS_METHOD_DOWNLOAD_ERROR, download_url, ""));
                }
                // Uses the freshly looked-up model, or the previous one if the lookup threw.
                lessonClearManagerPool.cancelRecourseLoading(model);
                callbackContext.success();
                break;
            case "initPage":
                // Builds {"tasks":[...],"models":[...]} for every page whose relation id matches,
                // walking the whole chapter → section → page tree.
                relationId = args.getInt(0);//页ID
                JSONObject result = new JSONObject();
                JSONArray tasks = new JSONArray();
                JSONArray models = new JSONArray();
                CourseDTO courseDTO = MainApplication.getInstance().courseDTO;
                //查询本地下载列表信息
                for (ChapterDTO chapter : courseDTO.getWholepageChapterDTOList()) {
                    for (SectionDTO section : chapter.getWholepageItemDTOList()) {
                        for (PageDTO page : section.getWholepageDTOList()) {
                            if (page.getRelationid() != relationId) {
                                continue;
                            }
                            HashMap<String, CoursePageDownloadModel> map1 = page.getPageResourceDtoMap();
                            HashMap<String, CoursePageDownloadModel> inPool = lessonClearManagerPool.getPageResourceMapInPool(page.getRelationid());
                            HashMap<String, CoursePageDownloadModel> fromDBMap = CoursePageDownloadModel.queryPageResourceList(courseDTO.getCourseId(),
                                    chapter.getChapterid(), section.getItemid(), page.getRelationid());
                            // Merge order decides precedence for the same key: entries in the pool
                            // override database rows, and both override the page's own map
                            // entries.
                            fromDBMap.putAll(inPool);
                            map1.putAll(fromDBMap);
                            for (CoursePageDownloadModel m : map1.values()) {
                                JSONObject task = new JSONObject();
                                task.put("url", m.downloadUrl);
                                float progress = 0;
                                if (m.totalFileSize != 0) {
                                    // A fraction from 0 to 1, not a percent: 512 of 2048 bytes
                                    // gives 0.25. A zero total leaves 0 instead of dividing by
                                    // zero.
                                    progress = (float) m.writeFileSize / (float) m.totalFileSize;
                                }
                                task.put("progress", progress);
                                // Translates the stored status into the codes the page expects;
                                // see getStatus.
                                task.put("status", getStatus(m.status));
                                tasks.put(task);

                                JSONObject m1 = new JSONObject();
                                m1.put("url", m.downloadUrl);
                                if (!StringUtil.isEmpty(m.localFile)) {
                                    // Only resources with a local file get a "local" entry.
                                    m1.put("local", "file://" + m.localFile);
                                }
                                m1.put("size", m.writeFileSize);
                                models.put(m1);
                            }
                        }
                    }
                }
                result.put("tasks", tasks);
                result.put("models", models);
                callbackContext.success(result.toString());
                break;
            case "uploadFile":
                String url = args.getString(0);
                if (!StringUtil.isEmpty(url)) {
                    url = url.replace("file://", "");
                }
                String key1 = args.getString(1);
                // No callbackContext reply; the result arrives through the uploadFile*Callback
                // JavaScript functions.
                uploadFile(url, key1);
                break;
            case "modify":
                EventBus.getDefault().post("ACTION_COURSE_MODEIFY");
                callbackContext.success("{}");
                break;
            case "courseInfo":
                CourseModel baseCourse = MainApplication.getInstance().baseCourse;
                JSONObject object = new JSONObject();
                object.put("id", baseCourse.id);
                object.put("name", baseCourse.name);
                callbackContext.success(object);
                break;
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * Each call builds its own single-thread pool for one upload. The shutdown afterwards lets
     * that queued upload finish and then lets the thread end.
     */
    private void uploadFile(String url, String key) {
        File file = new File(url);
        ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder();
        ThreadFactory factory = threadFactoryBuilder.setNameFormat("upload-pool-%s").build();
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1,
                1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(1024), factory, new ThreadPoolExecutor.AbortPolicy());
        threadPool.execute(() -> {
            // Object-storage type 2 uses upload2HWC and ignores key; every other type goes to
            // upload2Qiniu with key.
            if (URLConstants.getObsType() == 2) {
                UploadUtil.upload2HWC(file, 7, new UploadUtil.UploaderProgressInteger() {
                    @Override
                    public void onUploading(String uploadKey, double percent) {
                        // The percent is truncated to an int: 0.456 becomes 45.
                        sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_PROGRESS, url, (int) (percent * 100)));
                    }

                    @Override
                    public void onFailed(String message, int code) {
                        // Same URL, code and message shape as the Qiniu branch, so the page
                        // handles both backends alike.
                        sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_ERROR, url, code, message));
                    }

                    @Override
                    public void onSucceed(String uploadResult) {
                        sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_FINISH, url, uploadResult));
                    }
                });
            }else {
                UploadUtil uploadUtil = new UploadUtil();
                uploadUtil.upload2Qiniu(file, key, new UploadUtil.UploaderProgressInteger() {
                    @Override
                    public void onUploading(String uploadKey, double percent) {
                        sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_PROGRESS, url, (int) (percent * 100)));
                    }

                    @Override
                    public void onFailed(String message, int code) {
                        sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_ERROR, url, code, message));
                    }

                    @Override
                    public void onSucceed(String uploadResult) {
                        sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_FINISH, url, uploadResult));
                    }
                });
            }
        });
        threadPool.shutdown();
    }

    private void checkDownLoad(final CoursePageDownloadModel model) {
        if (model != null) {
            //如果已经在下载中, 不可以添加下载
            boolean canLoad = lessonClearManagerPool.canLoad(model.lessonId);
            if (!canLoad) {
                int resId = R.string.toast_other_lesson_downloading;
                MyToast.show(MainApplication.getInstance().getFrontActivity(), resId);
                return;
            }
        }
        // 下载中, 确认是否使用流量下载
        if (!NetWorkUtil.isWifiConnected(MainApplication.getInstance().getBaseContext())) {
            if (NetWorkUtil.isNetWorkConnected(MainApplication.getInstance().getBaseContext())) {
                network(model);
            } else {
                // Sets the base-class flag before showing the no-connection dialog.
                isCurrentGetPermission = true;
                DialogUtil.showSingleDialog(MainApplication.getInstance().getFrontActivity(),
                        MainApplication.getInstance().getBaseContext().getResources().getString(R.string.login_error_message_no_connection));
            }
        } else {
            download(model);
        }
    }

    /**
     * 网络问题
     */
    private void network(final CoursePageDownloadModel model) {
        final Dialog dialog = CommonUtils.getDialog(MainApplication.getInstance().getFrontActivity());
        TextView txtInfo = (TextView) dialog.findViewById(R.id.forward_name);
        txtInfo.setText(R.string.hint_no_connect_wifi_ask_download);
        TextView btnTrue = (TextView) dialog.findViewById(R.id.forward_confirm);
        btnTrue.setText(R.string.dialog_confirm);
        btnTrue.setOnClickListener((view) -> {
            dialog.dismiss();
            download(model);
        });
        TextView btnFalse = (TextView) dialog.findViewById(R.id.forward_cancel);
        btnFalse.setOnClickListener((view) -> {
            dialog.dismiss();
            sendJsMethod(String.format(JS_METHOD_DOWNLOAD_ERROR, model.downloadUrl, ""));
        });
    }

    // 开始下载
    private void download(CoursePageDownloadModel model) {
        // Does nothing if this model already has a manager.
        if (!lessonClearManagerPool.hasLessonPageManager(model)) {
            // A new LessonClearManager is created only when the pool holds none. Otherwise the
            // model is queued with a null manager.
            if (lessonClearManagerPool.getmLessonPageManagersMap().size() != 0) {
                //已经有页正在下载中
                lessonClearManagerPool.addLessonPageDownload(model, null);
            } else {
                LessonClearManager lessonClearManager = new LessonClearManager();
                lessonClearManager.requestLesson(model, null);
                lessonClearManagerPool.addLessonPageDownload(model, lessonClearManager);
            }
        }
    }

    /**
     * Delivered on the main thread. Statuses other than 0, 1 and 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonClearManager.LessonClearManagerEvent event) {
        CoursePageDownloadModel model = event.getModel();
        switch (model.status) {
            case 2: //下载中 //解压中
                int progress = 0;
                if (model.totalFileSize != 0) {
                    // A whole percent here, unlike the 0–1 fraction in initPage: 300 of 1200 bytes
                    // gives 25.
                    progress = (int) ((((float) model.writeFileSize) / ((float) model.totalFileSize)) * 100);
                }
                sendJsMethod(String.format("javascript:progressFunction('%s', %s)", model.downloadUrl, progress));
                break;
            case 1: //下载成功
                sendJsMethod(String.format("javascript:successFunction('%s', '%s')", model.downloadUrl, "file://" + model.localFile));
                break;
            case 0: //下载失败
                String errorInfo = "";
                if (!StringUtil.isEmpty(event.getErrorMsg())) {
                    errorInfo = event.getErrorMsg();
                }
                sendJsMethod(String.format(JS_METHOD_DOWNLOAD_ERROR, model.downloadUrl, errorInfo));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps a reference to the destroyed plugin and keeps calling it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 0:下载失败 1:下载成功 2:下载中/更新中 3:更新失败 4:未下载
     */
    private int getStatus(int status) {
        switch (status) {
            case -1: //状态未知
                return 3; //更新失败
            case 1: //下载成功 //解压成功
                return 1; //下载成功 //解压成功
            case 2: //下载中 //解压中
                return 2; //下载中 //解压中
            case 0: //下载失败
                return 0; //下载失败
            case 4: //未下载
                return 4; //未下载
            case 3: //解压失败
                return 3; //更新失败
        }
        return 3;
    }
}
