/*
 * A list row for one course section on the cache-cleaning screen. It counts the download status of
 * every resource model across the section's pages, shows counts and sizes, and lets the user
 * start, pause, unqueue or delete that section's downloads. updateView binds the section and
 * chapter, then setBtnStatus clears the counters and lets getSectionRecourseStatus refill them and
 * pick a status code, which the switch turns into button state and texts. Progress events from
 * LessonClearManager arrive on the main thread through EventBus and refresh the grey text for the
 * matching section. After a download start or a delete, the view posts a
 * LessonClearSectionItemViewEvent tagged LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.view.DownloadRecourseButton;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.manager.LessonClearManager;
import cn.ralrobex.mooc.activity.course.manager.LessonClearManagerPool;
import cn.ralrobex.mooc.databinding.LessonClearSectionItemBinding;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.FileUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.ChapterDTO;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.resource.CoursePageDownloadModel;

import xutils.exception.DbException;

/**
 * 课程缓存清理界面，下载item
 */

public class LessonClearSectionItemView extends LinearLayout implements View.OnClickListener {

    private LessonClearSectionItemBinding mBinding;
    private Context mContext;
    private SectionDTO mSection;
    private ImageView foldImg;
    private TextView line;
    private TextView title;
    private DownloadRecourseButton downLoadBtn;
    private TextView redText;
    private TextView greyText;
    private ImageView errorImg;
    public final static String LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED = "LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED";
    /**
     * Shared pool obtained from ManagerFactory; it tracks and controls downloads across sections
     * and chapters.
     */
    private LessonClearManagerPool lessonClearManagerPool;
    private ChapterDTO chapterDTO;
    /**
     * Last code returned by getSectionRecourseStatus: -1 not downloaded, 0 error, 1 complete, 2
     * loading, 4 waiting; changeSatus branches on it.
     */
    private int status;
    /**
     * One instance is reused for every post; its tag is set again before each post.
     */
    private final LessonClearSectionItemViewEvent event = new LessonClearSectionItemViewEvent();

    public LessonClearSectionItemView(Context context) {
        super(context);
        this.mContext = context;
        this.lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
        // Inflates the row layout and attaches it to this LinearLayout, so the binding's views are
        // children of this view.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context),R.layout.lesson_clear_section_item,this,true);
        setupView();
    }

    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonClearManager.LessonClearManagerEvent event) {
        CoursePageDownloadModel model = event.getModel();
        if (model != null && model.sectionId == mSection.getItemid()) {
            String progress = (int) (((float) model.writeFileSize / (float) model.totalFileSize) * 100) + "%";
            String format = String.format(getResources().getString(R.string.text_downloading_recourse_progress), FileUtil.getFileSize(model.writeFileSize), progress);
            greyText.setText(format);
        }
    }

    /**
     * The line view is also the delete-all click target (R.id.line leads to clearAll), so hiding
     * it removes that action as well; the fold icon comes from the caller's resource.
     */
    public void showLine(boolean show,int resId){
        foldImg.setImageResource(resId);
        if(show){
            line.setVisibility(VISIBLE);
        }else{
            line.setVisibility(GONE);
        }
    }

    /**
     * Registers with EventBus at construction. onDetachedFromWindow unregisters, and
     * onAttachedToWindow registers again.
     */
    private void setupView() {
        eventBusRegister();
        foldImg = mBinding.foldImg;
        line = mBinding.line;
        title = mBinding.title;
        downLoadBtn = mBinding.downLoadBtn;
        redText = mBinding.redText;
        greyText = mBinding.greyText;
        errorImg = mBinding.errorImg;
        // The button starts in the normal state until updateView computes the real status.
        downLoadBtn.normal();
        downLoadBtn.setOnClickListener(this);
        line.setOnClickListener(this);
    }

    /**
     * Set by getSectionRecourseStatus when any model has status 0; it decides whether the error
     * icon is shown.
     */
    private boolean haveError = false;
    private void setBtnStatus() {
        // 重新统计，避免重复累加
        haveError = false;
        recourseLoadingSize = 0;
        recourseTotalSize = 0;
        recourseFinishSize = 0;
        recourseTotalSpaceSize = 0;
        // Computed after the reset because the scan also fills the counters that the texts below
        // format.
        status = getSectionRecourseStatus();
        if(haveError){
            errorImg.setVisibility(VISIBLE);
        }else{
            errorImg.setVisibility(GONE);
        }
        switch (status) {
            case -1:// 有未下载
                downLoadBtn.normal();
                normalStatusRedTv();
                break;
            // Shows finished over total. For example, 4 resources with 2 finished, 1 failed and 1
            // not downloaded give "2" and "4". The grey size line is hidden, and updateView makes
            // it visible again.
            case 0:// 有出错
                downLoadBtn.normal();
                greyText.setVisibility(GONE);
                redText.setTextColor(getResources().getColor(R.color.main_color));
                String errorText = String.format(getResources().getString(R.string.text_downloading_fail_format), String.valueOf(recourseFinishSize), String.valueOf(recourseTotalSize));
                redText.setText(errorText);
                break;
            case 1://  全部完成
                // Clicks are dropped once everything is complete; updateView installs the listener
                // again on the next bind.
                downLoadBtn.setOnClickListener(null);
                downLoadBtn.finishDownload();
                normalStatusFinish();
                break;
            case 2:// 比如说四个资源 2个完成，一个下载中，一个未下载
                downLoadBtn.startDownload();
                redText.setTextColor(getResources().getColor(R.color.main_color));
                // Counts loading plus finished resources: 2 finished, 1 loading and 4 in total
                // give "3" of "4".
                String mainText = String.format(getResources().getString(R.string.text_downloading_format), String.valueOf(recourseLoadingSize + recourseFinishSize), String.valueOf(recourseTotalSize));
                redText.setText(mainText);
                break;
            case 3:
                downLoadBtn.normal();
                normalStatusRedTv();
                break;
            case 4:// 队列中等待
                downLoadBtn.setDownloadWait();
                normalStatusRedTv();
                break;

        }
    }

    /**
     * Complete-state texts: the resource count, plus the summed total size formatted through
     * FileUtil.getFileSize.
     */
    private void normalStatusFinish() {
        redText.setTextColor(getResources().getColor(R.color.text_secon));
        String mText2 = String.format(getResources().getString(R.string.text_downloading_recourse_finish_format), String.valueOf(recourseTotalSize));
        redText.setText(mText2);
        greyText.setTextColor(getResources().getColor(R.color.text_secon));
        String gText2 = String.format(getResources().getString(R.string.text_downloading_recourse_about_format), String.valueOf(FileUtil.getFileSize(recourseTotalSpaceSize)));
        greyText.setText(gText2);
    }

    /**
     * Same layout as the finished texts, but the red line uses the plain resource-count string
     * instead of the finished one.
     */
    private void normalStatusRedTv() {
        redText.setTextColor(getResources().getColor(R.color.text_secon));
        String mText2 = String.format(getResources().getString(R.string.text_downloading_recourse_format), String.valueOf(recourseTotalSize));
        redText.setText(mText2);
        greyText.setTextColor(getResources().getColor(R.color.text_secon));
        String gText2 = String.format(getResources().getString(R.string.text_downloading_recourse_about_format), String.valueOf(FileUtil.getFileSize(recourseTotalSpaceSize)));
        greyText.setText(gText2);
    }


    /**
     * Rebinds a possibly reused row: it clears the counters and the grey text and reinstalls both
     * click listeners, which the complete or waiting states may have removed. An empty section
     * title leaves the previous title text in place.
     */
    public void updateView(SectionDTO section,ChapterDTO chapterDTO) {
        this.chapterDTO = chapterDTO;
        haveError = false;
        recourseLoadingSize = 0;
        recourseTotalSize = 0;
        recourseFinishSize = 0;
        recourseTotalSpaceSize = 0;
        greyText.setVisibility(VISIBLE);
        greyText.setText("");
        downLoadBtn.setOnClickListener(this);
        line.setOnClickListener(this);
        mSection = section;
        if(!StringUtil.isEmpty(section.getTitle())){
            title.setText(section.getTitle());
        }
        setBtnStatus();
    }

    /**
     * Per-scan tallies filled by getSectionRecourseStatus; recourseTotalSpaceSize is the sum of
     * every model's totalFileSize, in bytes.
     */
    private int recourseLoadingSize = 0;
    private int recourseFinishSize = 0;
    private int recourseTotalSize = 0;
    private int recourseTotalSpaceSize = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.down_load_btn:
                changeSatus();
                break;
            case R.id.line:
                clearAll();
                break;
        }
    }

    /**
     * Codes -1 and 0 try to start downloads. Code 2 pauses everything loading in this section and
     * code 4 takes it out of the waiting queue, each followed by a recount. Codes 1 and 3 do
     * nothing.
     */
    private void changeSatus() {
        switch (status) {
            case -1:// 有未下载
            case 0:// 有出错
                checkDownLoad();
                break;
            case 1://  全部完成
                break;
            case 2:// 下载中
                lessonClearManagerPool.pauseAllLoading(mSection.getItemid());
                setBtnStatus();
                break;
            case 3:
                break;
            case 4:// 队列中等待
                lessonClearManagerPool.formWaitToNormal(mSection.getItemid());
                setBtnStatus();
                break;
        }
    }

    /**
     * The checks run in order: the pool must allow this chapter, otherwise a toast reports another
     * lesson downloading. Wi-Fi then downloads at once, mobile data asks first, and no network
     * shows a dialog; that dialog cast requires an Activity context.
     */
    private void checkDownLoad() {
        if(!lessonClearManagerPool.canLoad(chapterDTO.getChapterid())){
            MyToast.show(mContext,R.string.toast_other_lesson_downloading);
            return;
        }
        if (!NetWorkUtil.isWifiConnected(mContext)) {
            if (!NetWorkUtil.isNetWorkConnected(mContext)) {
                // 网络不可用，显示对话框
                DialogUtil.showSingleDialog((Activity) mContext, getResources().getString(
                        R.string.login_error_message_no_connection));
                return;
            } else {
                // 网络可用，显示确认框
                network();
                return;
            }
        }
        downloadAll();
    }

    /**
     * On confirm, the dialog is dismissed before downloadAll runs.
     */
    private void network() {
        final Dialog dialog = CommonUtils.getDialog(this.getContext());
        TextView forwardContent = (TextView) dialog.findViewById(R.id.forward_name);
        forwardContent.setText(R.string.hint_no_connect_wifi_ask_download);
        TextView confirm = (TextView) dialog.findViewById(R.id.forward_confirm);
        confirm.setText(R.string.dialog_confirm);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            downloadAll();
        });
    }

    /**
     * Skips models already finished (1) or loading (2). Word-document links are not downloaded,
     * and the `have` flag limits the toast to one per call however many such files exist.
     */
    private void downloadAll() {
        boolean have = false;
        for (PageDTO pageDto : mSection.getWholepageDTOList()) {
            for (CoursePageDownloadModel model : pageDto.getPageResourceDtoMap().values()) {
                if (model.status != 1 && model.status != 2) {
                    if (FileUtil.isWordFile(model.downloadUrl)) {
                        if (!have) {
                            MyToast.show(mContext, R.string.document_no_support_down);
                            have = true;
                        }
                    } else {
                        download(model);
                    }
                }
            }
        }
    }

    /**
     * A model that already has a manager in the pool is left alone. If the pool's manager map is
     * empty, the model gets its own LessonClearManager that starts requesting immediately.
     * Otherwise it is added with a null manager and the button shows waiting with clicks removed.
     */
    private void download(CoursePageDownloadModel model) {
        if (!lessonClearManagerPool.hasLessonPageManager(model)) {
            if(lessonClearManagerPool.getmLessonPageManagersMap().size()!=0){
                lessonClearManagerPool.addLessonPageDownload(model, null);
                downLoadBtn.setOnClickListener(null);
                downLoadBtn.setDownloadWait();
            }else{
                LessonClearManager lessonClearManager = new LessonClearManager();
                lessonClearManager.requestLesson(model, null);
                lessonClearManagerPool.addLessonPageDownload(model, lessonClearManager);
                downLoadBtn.startDownload();
            }
        }
        // Posted even when the model already had a manager, so listeners refresh after every
        // attempt.
        event.setTag(LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED);
        EventBus.getDefault().post(event);
    }

    /**
     * Deletion runs only after the user confirms; listeners are then told to refresh.
     */
    private void clearAll() {
        final Dialog dialog = CommonUtils.getDialog(this.getContext());
        TextView forwardContent = (TextView) dialog.findViewById(R.id.forward_name);
        forwardContent.setText(R.string.hint_confirm_delete_all_course);
        TextView confirm = dialog.findViewById(R.id.forward_confirm);
        confirm.setText(R.string.delete);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            extractAll();
            event.setTag(LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED);
            EventBus.getDefault().post(event);
        });
    }

    /**
     * A null page list skips the reset, but the section's loading is still paused in the pool
     * afterwards.
     */
    private void extractAll() {
        if (mSection.getWholepageDTOList() != null) {
            for (PageDTO pageDto : mSection.getWholepageDTOList()) {
                for (CoursePageDownloadModel model : pageDto.getPageResourceDtoMap().values()) {
                    extract(model);
                }
            }
        }
        lessonClearManagerPool.pauseAllLoading(mSection.getItemid());
    }

    /**
     * The file is removed only when the path is non-empty and exists, and the delete result is
     * ignored. The model is then reset to not-downloaded with zero bytes and an empty path. A
     * DbException is only printed, so the in-memory model stays reset even if the stored row was
     * not updated.
     */
    private void extract(CoursePageDownloadModel model) {
        if (!StringUtil.isEmpty(model.localFile)) {
            File file = new File(model.localFile);
            if (file.exists()) {
                // 删除文件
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
     * Side effects: it adds to the counters (callers reset them first), sets haveError, and writes
     * each loading model's progress into greyText, so the last loading model seen wins.
     * Precedence: loading > error > waiting > not downloaded > complete. For example, 2 finished,
     * 1 failed and 1 at -1 return 0. A null page list returns 1 without counting.
     */
    public int getSectionRecourseStatus() {
        List<CoursePageDownloadModel> errorList = new ArrayList<>();
        boolean isAll0 = false;
        boolean isLoading = false;
        boolean hasIsWait = false;
        boolean hasIsError = false;
        if (mSection.getWholepageDTOList() == null) {
            return 1;
        }
        for (PageDTO pageDto : mSection.getWholepageDTOList()) {
            for (CoursePageDownloadModel model : pageDto.getPageResourceDtoMap().values()) {
                switch (model.status) {
                    case 0:
                        errorList.add(model);// 把所有出错的模型加到一起
                        haveError = true;
                        hasIsError = true;
                        break;
                    case 1:
                        recourseFinishSize++;//文件完成总数
                        break;
                    case 2:
                        recourseLoadingSize++;//文件加载总数
                        String progress = (int) (((float) model.writeFileSize / (float) model.totalFileSize) * 100) + "%";
                        String format = String.format(getResources().getString(R.string.text_downloading_recourse_progress), FileUtil.getFileSize(model.writeFileSize), progress);
                        greyText.setText(format);
                        isLoading = true;
                        break;
                    case -1:
                        isAll0 = true;
                        break;
                    case 4:
                        hasIsWait = true;
                        break;
                }
                // Every model counts toward the totals whatever its status, including codes not
                // matched above.
                recourseTotalSpaceSize += model.totalFileSize;// 文件总大小
                recourseTotalSize++;// 文件总数
            }
        }
        if (isLoading) {
            // case :比如说四个资源 2个完成，一个下载中，一个未下载
            return 2;
        } else if (hasIsError) {
            // case :比如说四个资源 2个完成，一个错误，一个未下载
            return 0;
        } else if (hasIsWait) {
            return 4;
        } else if (isAll0) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Payload posted after a download start or a delete; it carries only a tag.
     */
    public static class LessonClearSectionItemViewEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * EventBus throws if a subscriber registers twice, and the constructor has already registered,
     * so registration happens only when not registered.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBusRegister();
        }
    }

    /**
     * Pairs with the attach registration so a detached row stops receiving progress events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBusUnregister();
    }
}
