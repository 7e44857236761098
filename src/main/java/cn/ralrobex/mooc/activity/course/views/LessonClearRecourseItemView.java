/*
 * One downloadable resource row in a lesson's offline list. updateView binds a
 * CoursePageDownloadModel and draws its size, type label and button state from model.status.
 * Clicks then start, pause or delete the download through the shared LessonClearManagerPool.
 * Progress arrives as LessonClearManagerEvent and is filtered by model key. The row posts
 * LessonClearItemEvent so listeners can refresh. updateView must run before any click or event is
 * handled, because it sets both the model and the pool.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.view.DownloadRecourseItemButton;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.manager.LessonClearManager;
import cn.ralrobex.mooc.activity.course.manager.LessonClearManagerPool;
import cn.ralrobex.mooc.databinding.LessonClearRecourseItemBinding;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.FileUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyToast;

import java.io.File;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.resource.CoursePageDownloadModel;

import xutils.exception.DbException;

public class LessonClearRecourseItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Tag posted after a download is started or queued and after a local file is deleted.
     */
    public static final String LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED = "LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED";
    private final LessonClearRecourseItemBinding mBinding;
    private final Context mContext;

    private TextView progress, size, status, failRemind;
    private ProgressBar progressBar;

    private DownloadRecourseItemButton downloadBtn;

    /**
     * One reused event instance; only its tag is set before posting.
     */
    private LessonClearItemEvent event = new LessonClearItemEvent();

    private LessonClearManagerPool lessonClearManagerPool;

    private CoursePageDownloadModel model;// 当前item内的课件数据


    /**
     * Registers with EventBus on construction. onDetachedFromWindow unregisters, and
     * onAttachedToWindow registers again.
     */
    public LessonClearRecourseItemView(Context context) {
        super(context);
        this.mContext = context;

        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.lesson_clear_recourse_item, this, true);
        setupView();
    }

    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    private void setupView() {
        eventBusRegister();

        status = mBinding.status;
        downloadBtn = mBinding.downloadBtn;
        failRemind = mBinding.failRemind;
        progressBar = mBinding.progressBar;
        progress = mBinding.progress;
        size = mBinding.size;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonClearManager.LessonClearManagerEvent event) {
        // Every row receives every progress event, so events for other resources are dropped by
        // key. For example, 512 of 2048 bytes written gives (int)(100 × 0.25) = 25 percent.
        CoursePageDownloadModel model = event.getModel();
        if (model == null || !CoursePageDownloadModel.getKey(model).equals(CoursePageDownloadModel.getKey(this.model))) {
            return;
        }
        int percent = (int) (100 * (model.writeFileSize / (float) model.totalFileSize));
        progressBar.setProgress(percent);
        progress.setText(percent + "%");
        size.setText(FileUtil.getFileSize(model.totalFileSize));
    }

    /**
     * 更新界面
     *
     * @param model
     */
    public void updateView(CoursePageDownloadModel model) {
        // The pool is fetched from the factory on each bind; start and download rely on it.
        lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
        this.model = model;

        size.setText(FileUtil.getFileSize(model.totalFileSize));

        // Runs before the status is applied, so a reused row drops old progress and the failure
        // notice. It also re-attaches the click listener, which status 4 removes.
        resetView();

        // The label is chosen in this order: video, word, image, audio, then a URL containing
        // ".mp4?vframe/jpg/offset" as image, otherwise other. An empty URL leaves the label
        // unchanged.
        if (!StringUtil.isEmpty(model.downloadUrl)) {
            if (FileUtil.isVideoFile(model.downloadUrl)) {
                status.setText(getResources().getString(R.string.download_recourse_type_video));
            } else if (FileUtil.isWordFile(model.downloadUrl)) {
                status.setText(getResources().getString(R.string.download_recourse_type_word));
            } else if (FileUtil.isImageFile(model.downloadUrl)) {
                status.setText(getResources().getString(R.string.download_recourse_type_image));
            } else if (FileUtil.isAudioFile(model.downloadUrl)) {
                status.setText(getResources().getString(R.string.download_recourse_type_audio));
            } else if (model.downloadUrl.contains(".mp4?vframe/jpg/offset")) {
                status.setText(getResources().getString(R.string.download_recourse_type_image));
            } else {
                status.setText(getResources().getString(R.string.download_recourse_type_other));
            }
        }

        setBtnStatus();
    }

    private void resetView() {
        progressBar.setProgress(0);
        progress.setText("0%");
        downloadBtn.setOnClickListener(this);
        failRemind.setVisibility(View.GONE);
        progressBar.setVisibility(GONE);
        progress.setVisibility(GONE);
    }

    private void setBtnStatus() {
        // Status 4 shows the waiting state and removes the click listener, so a queued row ignores
        // taps until it is rebound. Status 3 shows the normal button without the failure notice
        // that 0 shows.
        switch (model.status) {
            case -1:
                downloadBtn.normal();// 初值或 丢失文件
                break;
            case 2:
                downloadBtn.startDownload();
                // 正在加载中
                progressBar.setVisibility(VISIBLE);
                progress.setVisibility(VISIBLE);
                // Same percent formula as receiveEventBus, so a row rebound mid-download resumes
                // at the current figure.
                int percent = (int) (100 * (model.writeFileSize / (float) model.totalFileSize));
                progressBar.setProgress(percent);
                progress.setText(percent + "%");
                break;
            case 1:
                downloadBtn.finishDownload();// 完成下载后
                break;
            case 4:
                downloadBtn.setOnClickListener(null);
                downloadBtn.setDownloadWait();
                break;
            case 0:
                downloadBtn.normal();// 下载中止
                failRemind.setVisibility(VISIBLE);
                break;
            case 3:
                downloadBtn.normal();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the bound status. Finished rows ask to delete, downloading rows pause, 0
        // and -1 start, and 3 only redraws. Pausing updates the button but leaves model.status
        // unchanged here.
        switch (model.status) {
            case 1:
                showDialog();
                break;

            case 2:
                lessonClearManagerPool.pauseNowLoading();
                downloadBtn.normal();
                progressBar.setVisibility(GONE);
                progress.setVisibility(GONE);
                break;

            case 3:
                downloadBtn.normal();
                break;

            case 0:
            case -1:
                start();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order. Word files are refused, then the pool may refuse when another lesson is
     * downloading. With no connection an error dialog is shown, mobile data asks for confirmation,
     * and Wi-Fi downloads at once.
     */
    private void start() {
        if (FileUtil.isWordFile(model.downloadUrl)) {
            MyToast.show(mContext, R.string.document_no_support_down);
            return;
        }
        if (!lessonClearManagerPool.canLoad(model.lessonId)) {
            MyToast.show(mContext, R.string.toast_other_lesson_downloading);
            return;
        }
        if (!NetWorkUtil.isWifiConnected(mContext)) {
            if (!NetWorkUtil.isNetWorkConnected(mContext)) {
                DialogUtil.showSingleDialog((Activity) mContext, getResources().getString(R.string.login_error_message_no_connection));
                return;
            }

            network();
        } else {
            download();
        }
    }

    /**
     * Only the confirm button is wired here; confirming dismisses the dialog and then downloads.
     */
    private void network() {
        final Dialog dialog = CommonUtils.getDialog(getContext());
        TextView textView = (TextView) dialog.findViewById(R.id.forward_name);
        textView.setText(R.string.hint_no_connect_wifi_ask_download);
        TextView textViewConfirm = (TextView) dialog.findViewById(R.id.forward_confirm);
        textViewConfirm.setText(R.string.dialog_confirm);
        textViewConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            download();
        });
    }

    /**
     * Does nothing for a model the pool already tracks, apart from the post below. If the pool is
     * empty, a new manager requests this lesson and the row shows progress. Otherwise the model is
     * queued with a null manager and the row shows the waiting state with clicks disabled. The
     * event is posted in every case.
     */
    private void download() {
        if (!lessonClearManagerPool.hasLessonPageManager(model)) {
            if (lessonClearManagerPool.getmLessonPageManagersMap().size() == 0) {
                LessonClearManager lessonClearManager = new LessonClearManager();
                lessonClearManager.requestLesson(model, null);

                lessonClearManagerPool.addLessonPageDownload(model, lessonClearManager);

                downloadBtn.startDownload();
                progressBar.setVisibility(VISIBLE);
                progress.setVisibility(VISIBLE);
            } else {
                lessonClearManagerPool.addLessonPageDownload(model, null);

                downloadBtn.setOnClickListener(null);
                downloadBtn.setDownloadWait();
            }

        }
        event.setTag(LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED);
        EventBus.getDefault().post(event);
    }

    /**
     * Deletion happens only after the confirm button is tapped: the local copy is removed, then
     * listeners are told to refresh.
     */
    private void showDialog() {
        final Dialog dialog = CommonUtils.getDialog(mContext);
        TextView textView = (TextView) dialog.findViewById(R.id.forward_name);
        textView.setText(R.string.hint_confirm_delete_offline_course);
        TextView textViewConfirm = (TextView) dialog.findViewById(R.id.forward_confirm);
        textViewConfirm.setText(R.string.delete);
        textViewConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            // 删除
            extract();
            onRefresh();
        });
    }

    private void onRefresh() {
        event.setTag(LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED);
        EventBus.getDefault().post(event);
    }

    /**
     * Deletes any local file and resets the model to status -1 with zero bytes written and an
     * empty path, then persists it. A DbException is only printed.
     */
    private void extract() {
        if (!StringUtil.isEmpty(model.localFile)) {
            File file = new File(model.localFile);
            if (file.exists()) {
                file.delete();
            }
        }
        model.writeFileSize = 0;
        model.localFile = "";
        model.status = -1;
        try {
            model.saveOrUpdate();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor already registered, and EventBus throws on a second registration of the same
     * subscriber, so the check is needed when the view is first attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBusRegister();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBusUnregister();
    }

    /**
     * Carries only a tag; listeners decide what to reload from it.
     */
    public static class LessonClearItemEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
