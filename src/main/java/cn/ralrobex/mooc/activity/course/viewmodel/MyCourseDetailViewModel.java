/*
 * Loads a textbook's course content for the course detail screen, shows it, then fetches the plan
 * and study records that supply per-chapter progress to the view. loadCourseData either reuses the
 * CourseDTO already held, by posting to initHandler, or goes through startDownload. startDownload
 * reads a locally saved course or calls getCourseList for a network download. A successful load
 * ends in doSuccess, then downloadUpdate(3), then requestStudyRecord, then updateProgress.
 * loadPlanData runs on its own and fills mPlanned. Both it and updateProgress pass the current
 * mPlanned and mLessonProgress to the view, so either map may still be null when the view is
 * notified.
 */
package cn.ralrobex.mooc.activity.course.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.widget.TextView;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.course.views.MyCourseDetailView;
import cn.ralrobex.mooc.api.TextBookPlanApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityMyCourseDetailBinding;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.SharedPreferencesUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.view.LoadDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import services.core.Account;
import services.core.Session;
import services.course.dto.CourseDTO;
import services.course.dto.LearnProgress;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.service.CalculationRuleService;
import services.course.service.CourseService;
import services.course.service.GlossaryService;
import services.model.ChapterStudyRecordDTO;

public class MyCourseDetailViewModel {

    private final TextBookDto mTextBookDto;
    /**
     * Filled by TextBookPlanApi.toHashSetLesson on a successful plan response; stays null, or
     * keeps its last value, when the request fails or parsing throws.
     */
    private HashMap<Integer, TextBookPlanItemDto> mPlanned;

    private final ActivityMyCourseDetailBinding mBinding;
    private MyCourseDetailView mDetailView;
    /**
     * Read from the "ocid" intent extra, -1 when absent, and sent with both the plan and
     * study-record requests.
     */
    private int ocId;

    private LoadDialog dialog;
    /**
     * Remembered from loadCourseData so startDownload can skip the locally saved course on a
     * pull-to-refresh.
     */
    private boolean isPullToRefresh = false;
    private CourseDTO mCourseDTO;
    private final Account mAccount;


    /**
     * Runs on the main looper for the cached-course path; it calls requestStudyRecord directly
     * instead of going through downloadUpdate(3). onCancelPackageRequest removes its pending
     * what-0 messages.
     */
    private final Handler initHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mDetailView.initData(mCourseDTO, mTextBookDto, mAccount.isStu());
            requestStudyRecord();
        }
    };
    private final BaseActivity mActivty;
    private ArrayList<ChapterStudyRecordDTO> chapterStudyRecordList;
    /**
     * Keyed by chapter id and rebuilt from scratch on every updateProgress call.
     */
    private HashMap<Integer, LearnProgress> mLessonProgress;

    /**
     * mActivty must be assigned before initData runs, because initData reads the launching intent
     * and saves preferences through it.
     */
    public MyCourseDetailViewModel(BaseActivity activity, ActivityMyCourseDetailBinding binding, TextBookDto textBook) {
        this.mTextBookDto = textBook;
        this.mBinding = binding;

        this.mAccount = Session.session().getAccount();
        this.mActivty = activity;
        initData();
    }

    private void initData() {
        ocId = mActivty.getIntent().getIntExtra("ocid", -1);
        // Stores the textbook id as a string under RECENTLY_STUDY_COURSE.
        SharedPreferencesUtils.saveMsg(mActivty, "RECENTLY_STUDY_COURSE", String.valueOf(mTextBookDto.getId()));

        // Publishes the textbook on the application singleton so other screens can read it.
        MainApplication.getInstance().textBookDto = mTextBookDto;
        mDetailView = mBinding.myCourseDetailView;
        mDetailView.setmStoreCourse(mTextBookDto);
        mDetailView.setTitle(mTextBookDto.getName());
    }


    /**
     * Parse errors are printed and swallowed, and a failed request does nothing, so the view is
     * only notified after a successful parse.
     */
    public void loadPlanData() {
        TextBookPlanApi.getCoursewarePlan(ocId, mTextBookDto.getCourseId(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String response) {
                try {
                    TextBookPlanDto textBookPlanDto = JSONObject.parseObject(response, TextBookPlanDto.class);
                    mPlanned = TextBookPlanApi.toHashSetLesson(textBookPlanDto);

                    mDetailView.notifyData(mPlanned, mLessonProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String exception) {
            }
        });
    }

    public void loadCourseData(boolean isPullToRefresh) {
        this.isPullToRefresh = isPullToRefresh;
        // A pull-to-refresh or a first load downloads the course. Otherwise the held course gets
        // its type reapplied, is republished, and the view is initialised after a 100 ms delay.
        if (isPullToRefresh || mCourseDTO == null) {
            startDownload();
        } else {
            mCourseDTO.setCourseType(mTextBookDto.getType());
            MainApplication.getInstance().courseDTO = mCourseDTO;
            initHandler.sendEmptyMessageDelayed(0, 100);
        }

        if (this.mTextBookDto.isZipCourse()) {
            // The glossary is fetched only for zip courses. A message with what == 1 carries the
            // map, which is stored on the session; returning false leaves the message unconsumed.
            GlossaryService.getCourseGlossary(mActivty, isPullToRefresh, this.mTextBookDto.getId(), new Handler(msg -> {
                if (msg.what == 1) {
                    Session.session().setGlossaryMap((HashMap) msg.obj);
                }
                return false;
            }));
        }
    }


    public void onReceiveMessage(boolean refreshStudyRecord) {
        if (!refreshStudyRecord) {
            return;
        }
        if (mTextBookDto == null) {
            return;
        }
        // Progress is recomputed only when the course has at least one whole-page chapter and a
        // positive section size.
        if (mCourseDTO == null
                || mCourseDTO.getWholepageChapterDTOList() == null
                || mCourseDTO.getWholepageChapterDTOList().size() <= 0
                || mCourseDTO.getSectionSize() <= 0) {
            return;
        }
        updateProgress();
    }

    public TextBookDto getStoreCourse() {
        return mTextBookDto;
    }

    public CourseDTO getCourse() {
        return mCourseDTO;
    }

    /**
     * Example: two records with percentages 0.5 and 0.25 and scores 80 and 91 give chapter
     * progress 50 and 25. The total progress is 75 / 2 = 37 by integer division, and the total
     * score is round(171 / 2) = 86.
     */
    public void updateProgress() {
        if (mTextBookDto == null) {
            return;
        }

        if (mCourseDTO == null || mCourseDTO.getWholepageChapterDTOList() == null || chapterStudyRecordList == null) {
            return;
        }

        long tempTotalStudyTime = 0;
        float tempTotalScore = 0;
        LearnProgress courseProgress;
        mLessonProgress = new HashMap<>();
        int progressTotal = 0;
        for (ChapterStudyRecordDTO chapterStudyRecordDTO : chapterStudyRecordList) {
            tempTotalStudyTime += chapterStudyRecordDTO.getStudyTime();
            tempTotalScore += chapterStudyRecordDTO.getScore();
            // The compound assignment converts the running sum back to int after each addition, so
            // fractional percent parts are dropped step by step.
            progressTotal += (chapterStudyRecordDTO.getPercentage() * 100);
            courseProgress = new LearnProgress();
            courseProgress.setScore(Math.round(chapterStudyRecordDTO.getScore()));
            courseProgress.setProgress((int) (chapterStudyRecordDTO.getPercentage() * 100));
            courseProgress.setStudyTime(chapterStudyRecordDTO.getStudyTime());
            // If two records share a chapter id, the later one replaces the earlier in the map,
            // though both still count toward the totals.
            mLessonProgress.put(chapterStudyRecordDTO.getChapterId(), courseProgress);
        }

        LearnProgress totalProgress = new LearnProgress();
        // An empty record list would divide by zero, so score and progress keep LearnProgress
        // defaults in that case.
        if (chapterStudyRecordList.size() != 0) {
            totalProgress.setScore(Math.round(tempTotalScore / chapterStudyRecordList.size()));
        }
        totalProgress.setStudyTime(tempTotalStudyTime);
        if (chapterStudyRecordList.size() != 0) {
            totalProgress.setProgress(progressTotal / chapterStudyRecordList.size());
        }

        mDetailView.notifyData(mPlanned, mLessonProgress);
    }

    /**
     * A refresh always hits the network. Otherwise the saved course object is used, and the
     * network is used only when none is stored.
     */
    private void startDownload() {
        if (isPullToRefresh) {
            getCourseList();
        } else {
            CourseDTO course = CourseService.getCourseObject(mActivty, this.mTextBookDto.getId());
            if (course == null) {
                getCourseList();
            } else {
                doSuccess(course);
            }
        }
    }

    /**
     * Creates a fresh load dialog on each call and shows the "getting course" text through
     * downloadUpdate(1). A result code other than 1 or an empty body counts as failure. A parsed
     * course is shown first and then saved locally with an empty completion callback.
     */
    private void getCourseList() {
        dialog = DialogUtil.getLoadDialog(mActivty);
        downloadUpdate(1);
        CourseService.getCoursewareList(mTextBookDto.getId(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String response) {
                dialog.stopLoading();
                if (code != 1 || StringUtil.isEmpty(response)) {
                    doFail(response);
                } else {
                    try {
                        CourseDTO course = JSON.parseObject(response, CourseDTO.class);
                        doSuccess(course);
                        CourseService.saveCourse(mActivty, mTextBookDto.getId(), course, mTextBookDto.getType(), () -> {
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        doFail(response);
                    }
                }
            }

            @Override
            public void fail(String exception) {
                dialog.stopLoading();
                doFail(exception);
            }
        });
    }

    /**
     * downloadUpdate(3) already stops the dialog and may start the study-record request; the null
     * check here covers the cached-course path, where no dialog was created.
     */
    private void onPackageRequestFinish() {
        downloadUpdate(3);
        if (dialog != null) {
            dialog.stopLoading("");
        }
    }

    public void onCancelPackageRequest() {
        initHandler.removeMessages(0);
    }

    /**
     * Shows nothing if the activity is gone or finishing. Message "1" maps to the timeout text.
     * Message "2" maps to the download-failure text, and phone numbers in that dialog's
     * forward_name view are made clickable in the main colour. Any other non-null message is shown
     * verbatim.
     */
    private void onPackageRequestFail(String message) {
        if (this.mActivty == null || this.mActivty.isFinishing()) {
            return;
        }
        if (message != null) {
            if ("1".equals(message)) {
                DialogUtil.showSingleDialog(mActivty, mActivty.getResources().getString(R.string.network_timeout));
            } else if ("2".equals(message)) {
                TextView forName = (TextView) DialogUtil.showSingleDialog(mActivty, mActivty.getResources().getString(R.string.course_detail_download_fail))
                        .findViewById(R.id.forward_name);
                forName.setLinkTextColor(mActivty.getResources().getColor(R.color.main_color));
                Linkify.addLinks(forName, Linkify.PHONE_NUMBERS);
            } else {
                DialogUtil.showSingleDialog(mActivty, message);
            }
        }
        this.downloadUpdate(2);
    }

    /**
     * Type 1 starts the loading text, type 2 stops it after a failure, and type 3 stops it after
     * success and then requests study records when the course has chapters. All types do nothing
     * while the activity is finishing.
     */
    private void downloadUpdate(int type) {
        if (mActivty.isFinishing()) {
            return;
        }
        switch (type) {
            case 1:
                if (dialog != null) {
                    dialog.startLoading(mActivty.getResources().getString(R.string.text_get_course));
                }
                break;
            case 2:
                if (dialog != null) {
                    dialog.stopLoading("");
                }
                break;
            case 3:
                if (dialog != null) {
                    dialog.stopLoading("");
                }
                if (mCourseDTO == null || mCourseDTO.getWholepageChapterDTOList().size() <= 0) {
                    return;
                }
                requestStudyRecord();
                break;
        }
    }

    /**
     * A parse error keeps the previous record list, yet onReceiveMessage still runs for any
     * non-empty response. Student accounts then request the calculation rule whether the call
     * succeeded or failed.
     */
    public void requestStudyRecord() {
        TextBookPlanApi.getCoursewareStudyRecord(ocId, mTextBookDto.getId(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        chapterStudyRecordList = (ArrayList<ChapterStudyRecordDTO>) JSONArray.parseArray(response, ChapterStudyRecordDTO.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    onReceiveMessage(true);
                }
                if (mAccount.isStu()) {
                    requestCalculationRule();
                }

            }

            @Override
            public void fail(String exception) {
                if (mAccount.isStu()) {
                    requestCalculationRule();
                }
            }
        });
    }

    /**
     * Reached only for student accounts, after the study-record request returns; keyed by the
     * account's user id and the textbook id.
     */
    private void requestCalculationRule() {
        CalculationRuleService.getCalculationRule(mAccount.getUserID(), mTextBookDto.getId(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String response) {
            }

            @Override
            public void fail(String exception) {
            }
        });
    }

    /**
     * Records an analytics event first. The response may be an error body or the exception text
     * from a fail callback. Its "message" field is used when present. Non-JSON text makes parsing
     * throw, which falls back to the generic download-failure string.
     */
    private void doFail(String response) {
        UmengRecordUtil.startRecord("course_bookcontent_load_fail");
        try {
            JSONObject result = JSON.parseObject(response);
            if (result != null && result.containsKey("message") && result.getString("message") != null) {
                onPackageRequestFail(result.getString("message"));
            } else {
                onPackageRequestFail(mActivty.getResources().getString(R.string.warning_file_download_course_fail));
            }
        } catch (Exception e) {
            onPackageRequestFail(mActivty.getResources().getString(R.string.warning_file_download_course_fail));
        }
    }

    /**
     * mCourseDTO must be set before onPackageRequestFinish, because downloadUpdate(3) checks it to
     * decide whether to request study records.
     */
    private void doSuccess(CourseDTO course) {
        mCourseDTO = course;
        UmengRecordUtil.startRecord("course_bookcontent_load_success");
        mCourseDTO.setCourseType(mTextBookDto.getType());
        mDetailView.initData(mCourseDTO, mTextBookDto, mAccount.isStu());
        onPackageRequestFinish();
        MainApplication.getInstance().courseDTO = mCourseDTO;
    }
}
