/*
 * Loads the courseware of the selected textbook, from the local cache or from the server, and
 * publishes it to the application instance and to TextBookFragmentView. loadCourseData is the
 * entry point. Once a course has loaded, study records are requested, and for students plan data
 * is requested after that; each response notifies the view again with the merged progress and plan
 * maps. In parallel, the server's md5 is compared with the cached md5 to decide whether a refresh
 * prompt is shown. For zip courseware, glossary data is fetched into the session.
 */
package cn.ralrobex.mooc.fragment.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.widget.TextView;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.TextBookPlanApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentTextBookBinding;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.view.TextBookFragmentView;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

import services.core.Account;
import services.core.Session;
import services.course.dto.CourseDTO;
import services.course.dto.LearnProgress;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.service.CourseService;
import services.course.service.GlossaryService;
import services.model.ChapterStudyRecordDTO;
import services.utils.DateUtil;

/**
 * handleMessage handles what 0 (load failed, obj is the raw response), 1 (loaded, obj is the
 * CourseDTO, plus a "cache" flag in the data bundle), and 2 and 3 (only recorded).
 */
public class TextBookCourseViewModel extends BaseViewModel implements Handler.Callback {

    /**
     * A new dialog is created for each server fetch; it stays null while only cached courses are
     * shown, which is why the stop calls check for null.
     */
    private LoadDialog dialog;
    /**
     * Course id captured once from the shared base course; plan data is requested only when it is
     * positive.
     */
    private final int ocId;
    private final Account mAccount;
    private final Activity mActivty;
    public CourseDTO mCourseDTO;
    /**
     * Progress keyed by chapter id; each study-record response with a list replaces the whole map;
     * null until the first one.
     */
    private HashMap<Integer, LearnProgress> mLessonProgress;
    /**
     * Stays null for non-students and until a plan response parses.
     */
    private HashMap<Integer, TextBookPlanItemDto> mPlanned;
    private TextBookDto mTextBookDto;
    private TextBookFragmentView mTextBookFragmentView;
    /**
     * Keeps the previous list when a new response is empty or fails to parse.
     */
    private ArrayList<ChapterStudyRecordDTO> chapterStudyRecordList;
    /**
     * Set by loadCourseData and cleared by downloadUpdate on finish or failure; while true,
     * loadData skips the cache.
     */
    private boolean isPullToRefresh = false;
    /**
     * The server-side md5 of the current courseware; it is compared with both the cached md5 and
     * the md5 of a freshly loaded course.
     */
    private String ocMd5;
    private final FragmentTextBookBinding mBinding;

    public TextBookCourseViewModel(Activity activity, FragmentTextBookBinding mBinding) {
        this.mBinding = mBinding;
        this.mAccount = Session.session().getAccount();
        this.mActivty = activity;
        this.ocId = MainApplication.getInstance().baseCourse.id;
        // The view must be taken from the binding before any load can notify it.
        initView();
        initData();
    }

    @Override
    public void initView() {
        mTextBookFragmentView = mBinding.textBookFragmentView;
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // A refresh always goes to the server; otherwise the cache keyed by textbook id is tried
        // first.
        if (isPullToRefresh) {
            getCourseList();
        } else {
            CourseDTO courseDTO = CourseService.getCourseObject(mActivty, mTextBookDto.getId());
            if (courseDTO == null) {
                getCourseList();
            } else {
                // isCache true keeps doSuccess from overwriting the stored md5 with the same
                // value.
                doSuccess(courseDTO, true);
            }
        }
    }

    private void getCourseList() {
        dialog = DialogUtil.getLoadDialog(mActivty);
        // Status 1 starts the dialog with the "getting course" text.
        downloadUpdate(1);
        Log.d("zzy2", "开始获取课件：" + DateUtil.getCurStrDate());
        CourseService.getCoursewareList(mTextBookDto.getId(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                Log.d("zzy2", "获取课件成功：" + DateUtil.getCurStrDate());
                dialog.stopLoading();
                // Success needs code 1 and a non-empty body; anything else goes to doFail, which
                // looks for a "message" field in the body.
                if (code == 1 && !StringUtil.isEmpty(data)) {
                    try {
                        Log.d("zzy2", "开始解析课件：" + DateUtil.getCurStrDate());
                        CourseDTO courseDTO = JSON.parseObject(data, CourseDTO.class);
                        // The view is updated first and the course is cached after; an exception
                        // from parsing, doSuccess or saving is also routed to doFail.
                        doSuccess(courseDTO, false);
                        Log.d("zzy2", "解析课件完成：" + DateUtil.getCurStrDate());
                        CourseService.saveCourse(mActivty, mTextBookDto.getId(), courseDTO, mTextBookDto.getType(), () -> {
                        });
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
                Log.d("zzy2", "获取课件失败：" + DateUtil.getCurStrDate());
                dialog.stopLoading();
                doFail(message);
            }
        });
    }

    private void loadPlanData() {
        // Plans are fetched only for student accounts and only when a course id was found.
        if (mAccount.isStu() && ocId > 0) {
            Log.d("zzy2", "loadPlanData");
            TextBookPlanApi.getCoursewarePlan(ocId, mTextBookDto.getCourseId(), new ApiUtils.ApiCallback() {
                @Override
                public void success(int code, String msg, String data) {
                    try {
                        TextBookPlanDto planDto = JSONObject
                                .parseObject(data, TextBookPlanDto.class);

                        mPlanned = TextBookPlanApi.toHashSetLesson(planDto);
                        // The view is notified again, now with the plan and with whatever progress
                        // is known.
                        mTextBookFragmentView.notifyCourseDto(mTextBookDto, mCourseDTO, mPlanned, mLessonProgress);

                    } catch (Exception e) {
                        // If parsing fails, the view is not notified.
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(String message) {
                    // On failure, the view is still notified, using the previous plan map.
                    mTextBookFragmentView.notifyCourseDto(mTextBookDto, mCourseDTO, mPlanned, mLessonProgress);
                }
            });
        }
    }

    public void loadCourseData(boolean isPullToRefresh, TextBookDto mTextBookDto) {
        // 避免重复加载。
        if (isPullToRefresh || (this.mTextBookDto == null || mTextBookDto.getCourseId() != this.mTextBookDto.getCourseId())) {
            // Computed before the fields below are overwritten, so it compares against the
            // previously loaded textbook.
            boolean sameCourse = this.mTextBookDto != null && mTextBookDto.getCourseId() == this.mTextBookDto.getCourseId();
            this.isPullToRefresh = isPullToRefresh;
            this.mTextBookDto = mTextBookDto;
            // The selected textbook is shared app-wide before any response arrives.
            MainApplication.getInstance().textBookDto = mTextBookDto;

            // If the same course is already loaded and this is not a refresh, that course is shown
            // again with the new textbook's type and study records are requested, instead of loading.
            if (!isPullToRefresh && sameCourse && mCourseDTO != null) {
                mCourseDTO.setCourseType(this.mTextBookDto.getType());
                MainApplication.getInstance().courseDTO = mCourseDTO;

                mTextBookFragmentView.notifyCourseDto(this.mTextBookDto, mCourseDTO, mPlanned, mLessonProgress);
                this.requestStudyRecord();
            } else {
                // loadData reads the isPullToRefresh value stored just above.
                loadData();
            }

            // 获取当前课件服务器上的md5
            CourseService.getCourseMd5(this.mTextBookDto.getId(), new ApiUtils.ApiCallback() {
                @Override
                public void success(int code, String msg, String data) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                        // A missing key gives an empty string.
                        ocMd5 = jsonObject.optString("md5", "");

                        String md5 = CourseService.getCourseMD5(mActivty, TextBookCourseViewModel.this.mTextBookDto.getId());
                        Log.d("zzy2", "当前MD5:" + ocMd5 + ",缓存 Md5:" + md5);
                        // The prompt is shown only when a cached md5 exists and differs: cached
                        // "a" against server "b" shows it; no cache hides it.
                        mTextBookFragmentView.showTextBookRefreshView(md5 != null && !md5.equals(ocMd5));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(String message) {
                }
            });

            if (this.mTextBookDto.isZipCourse()){
                // 如果是课件压缩包, 则需要请求词典数据
                GlossaryService.getCourseGlossary(mActivty, isPullToRefresh, this.mTextBookDto.getId(), new Handler(message -> {
                    if (message.what == 1) {
                        Session.session().setGlossaryMap((HashMap) message.obj);
                    }
                    return false;
                }));
            }
        }
    }

    public TextBookDto getStoreCourse() {
        return mTextBookDto;
    }

    public CourseDTO getCourse() {
        return mCourseDTO;
    }
    /**
     * Status 3 stops the dialog and may start the study-record request; the dialog is then stopped
     * once more.
     */
    private void onPackageRequestFinish() {
        downloadUpdate(3);
        if (dialog != null) {
            dialog.stopLoading("");
        }
    }

    private void onPackageRequestFail(String error) {
        // With no activity, or one that is finishing, no dialog is shown and the status-2 reset is
        // skipped too.
        if (mActivty == null || mActivty.isFinishing()) {
            return;
        }
        if (error != null) {
            // Error "1" and error "2" map to fixed string resources; any other text is shown as it
            // is, and a null error shows nothing.
            if ("1".equals(error)) {
                DialogUtil.showSingleDialog(mActivty,
                        mActivty.getResources().getString(R.string.network_timeout));
            } else if ("2".equals(error)) {
                TextView tv = (TextView) DialogUtil.showSingleDialog(mActivty, mActivty.getResources()
                        .getString(R.string.course_detail_download_fail)).findViewById(R.id.forward_name);
                tv.setLinkTextColor(mActivty.getResources().getColor(R.color.main_color));
                // Phone numbers in the failure text become tappable links.
                Linkify.addLinks(tv, Linkify.PHONE_NUMBERS);
            } else {
                DialogUtil.showSingleDialog(mActivty, error);
            }
        }
        downloadUpdate(2);
    }

    /**
     * 下载课件中....
     */
    private void downloadUpdate(int status) {
        // While the activity is finishing, nothing runs, including the isPullToRefresh reset.
        if (mActivty.isFinishing()) {
            return;
        }
        switch (status) {
            case 1:// 开始请求
                if (dialog != null) {
                    dialog.startLoading(mActivty.getResources().getString(R.string.text_get_course));
                }
                break;
            case 2:// 请求失败
                // Clearing the flag lets the next non-refresh load use the cache again.
                isPullToRefresh = false;
                if (dialog != null) {
                    dialog.stopLoading("");
                }
                break;
            case 3:
                isPullToRefresh = false;
                if (dialog != null) {
                    dialog.stopLoading("");
                }
                // Study records are requested only when the course has at least one whole-page
                // chapter; the list itself must be non-null.
                if (mCourseDTO != null && mCourseDTO.getWholepageChapterDTOList().size() > 0) {
                    requestStudyRecord();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void cancelLoad() {
    }

    /**
     * After any successful response, parsed or not, loadPlanData runs next; a failed request ends
     * the chain there.
     */
    public void requestStudyRecord() {
        Log.d("zzy2", "requestStudyRecord");
        if (mTextBookDto == null) {
            return;
        }
        TextBookPlanApi.getCoursewareStudyRecord(ocId, mTextBookDto.getId(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        chapterStudyRecordList = (ArrayList<ChapterStudyRecordDTO>) JSONArray.parseArray(data, ChapterStudyRecordDTO.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (chapterStudyRecordList != null) {
                    mLessonProgress = new HashMap<>();

                    for (ChapterStudyRecordDTO learnChapter : chapterStudyRecordList) {
                        LearnProgress item = new LearnProgress();
                        // Scores are rounded, and the percentage is scaled and truncated: 0.456
                        // becomes 45.
                        item.setScore(Math.round(learnChapter.getScore()));
                        item.setProgress((int) (learnChapter.getPercentage() * 100));
                        item.setStudyTime(learnChapter.getStudyTime());
                        // If chapter ids repeat, the later record wins.
                        mLessonProgress.put(learnChapter.getChapterId(), item);
                    }
                }
                loadPlanData();
            }

            @Override
            public void fail(String message) {
            }
        });
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0: // 申请课件包失败
                UmengRecordUtil.startRecord("course_bookcontent_load_fail");
                String data = (String) message.obj;
                JSONObject respObj = null;
                try {
                    // An unparsable body falls back to the generic download-failure text.
                    respObj = JSON.parseObject(data);
                } catch (Exception e) {
                    onPackageRequestFail(mActivty.getResources()
                            .getString(R.string.warning_file_download_course_fail));
                    return false;
                }
                if (respObj != null && respObj.containsKey("message")
                        && respObj.getString("message") != null) {
                    onPackageRequestFail(respObj.getString("message"));
                } else {
                    onPackageRequestFail(mActivty.getResources()
                            .getString(R.string.warning_file_download_course_fail));
                }
                break;
            case 1:
                UmengRecordUtil.startRecord("course_bookcontent_load_success");
                mCourseDTO = (CourseDTO) message.obj;
                mCourseDTO.setCourseType(mTextBookDto.getType());
                MainApplication.getInstance().courseDTO = mCourseDTO;
                mTextBookFragmentView.notifyCourseDto(mTextBookDto, mCourseDTO, mPlanned, mLessonProgress);
                // A missing "cache" flag reads as false, so the course counts as fresh and its md5
                // is saved.
                boolean saveCache = !message.getData().getBoolean("cache");

                if (saveCache) {// 缓存课件
                    Log.d("zzy2", "设置缓存md5:" + mCourseDTO.getMd5());
                    CourseService.saveCourseMD5(mActivty, mCourseDTO.getMd5(), mTextBookDto.getId());
                }

                // A fresh load whose md5 matches the server's hides the refresh prompt.
                if (saveCache && ocMd5 != null && ocMd5.equals(mCourseDTO.getMd5())) {
                    mTextBookFragmentView.showTextBookRefreshView(false);
                }

                // 下载课件包完成
                onPackageRequestFinish();
                break;
            case 2:
                UmengRecordUtil.startRecord("course_book_cache_success");
                break;
            case 3:
                UmengRecordUtil.startRecord("course_book_cache_fail");
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Does the same as handleMessage case 1, but takes the cache flag as a parameter.
     */
    private void doSuccess(CourseDTO courseDTO, boolean isCache) {
        UmengRecordUtil.startRecord("course_bookcontent_load_success");
        mCourseDTO = courseDTO;
        mCourseDTO.setCourseType(mTextBookDto.getType());
        MainApplication.getInstance().courseDTO = mCourseDTO;
        mTextBookFragmentView.notifyCourseDto(mTextBookDto, mCourseDTO, mPlanned, mLessonProgress);
        // Only a course fetched from the server writes its md5, since a cached course already has
        // one stored.
        boolean saveCache = !isCache;

        if (saveCache) {// 缓存课件
            CourseService.saveCourseMD5(mActivty, mCourseDTO.getMd5(), mTextBookDto.getId());
        }

        if (saveCache && ocMd5 != null && ocMd5.equals(mCourseDTO.getMd5())) {
            mTextBookFragmentView.showTextBookRefreshView(false);
        }

        // 下载课件包完成
        onPackageRequestFinish();
    }

    /**
     * Shows the body's "message" field when it has one; a body that has none, or that fails to
     * parse, gets the generic download-failure text.
     */
    private void doFail(String data) {
        UmengRecordUtil.startRecord("course_bookcontent_load_fail");
        JSONObject respObj = null;
        try {
            respObj = JSON.parseObject(data);
            if (respObj != null && respObj.containsKey("message") && respObj.getString("message") != null) {
                onPackageRequestFail(respObj.getString("message"));
            } else {
                onPackageRequestFail(mActivty.getResources()
                        .getString(R.string.warning_file_download_course_fail));
            }
        } catch (Exception e) {
            onPackageRequestFail(mActivty.getResources()
                    .getString(R.string.warning_file_download_course_fail));
        }
    }
}
