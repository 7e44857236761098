/*
 * Shows the textbooks linked to a course as a row of covers and, for the selected one, a chapter
 * list with study progress and plan state. onCreate reads the CourseModel extra and calls
 * loadCoursewareGroup, whose result builds the cover row in setTextBookGroupView. Picking a
 * textbook (by cover, dropdown or the saved id) goes through doSelectCourseware, which stores the
 * choice and calls loadCoursewareList; that method uses the locally saved course when its md5
 * matches, otherwise fetches and saves it, and setCoursewareView then picks an empty, PC-only,
 * expired, inactive or list state. Only the list state requests study records and plans, which are
 * merged into the same row objects, while selectCourseware and isParseData are shared by every
 * handler to ignore taps while data is missing or still being saved.
 */
package cn.ralrobex.mooc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.utils.PreferencesUtils;
import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.adapter.TextBookListAdapter;
import cn.ralrobex.mooc.api.CourseApi;
import cn.ralrobex.mooc.api.TextBookApi;
import cn.ralrobex.mooc.api.TextBookPlanApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityCoursewareBinding;
import cn.ralrobex.mooc.entity.Courseware;
import cn.ralrobex.mooc.entity.TextBookChapterStudyInfo;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyToast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.service.CourseService;

/**
 * 教材列表页面
 */
public class CoursewareListActivity extends BaseActivity {

    /**
     * Preference key holding the last chosen textbook's courseId; doSelectCourseware writes it and
     * setTextBookGroupView reads it to restore that choice.
     */
    private static final String KEY_SELECT_TEXTBOOK_ID = "key_select_textbook_id";
    /**
     * Rows shown by the adapter; the list is created once and cleared on each reload, so any
     * adapter built over it keeps seeing the current rows.
     */
    private List<TextBookListAdapter.TextBookItem> listViewData;
    private CourseModel baseCourse;
    private ActivityCoursewareBinding binding;
    private TextBookListAdapter adapter;
    private List<Courseware> coursewareList;
    /**
     * Currently chosen textbook; it is null until the group loads and again after returning from
     * activation, so the handlers test it before acting.
     */
    private Courseware selectCourseware;
    //数据是否正在解析中
    private boolean isParseData;

    /**
     * The item travels as the Serializable extra "object"; it must be non-null, because
     * loadCoursewareGroup reads its id right after creation.
     */
    public static void launch(Activity activity, CourseModel item) {
        Intent intent = new Intent(activity, CoursewareListActivity.class);
        intent.putExtra("object", item);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_courseware);
        Serializable serializable = getIntent().getSerializableExtra("object");
        if (serializable != null) {
            baseCourse = (CourseModel) serializable;
        }
        binding.titleView.setTitle(R.string.course_app_textbook);
        // Every content panel starts hidden; setTextBookGroupView and setCoursewareView reveal
        // them only once data has arrived.
        binding.activeLayout.setVisibility(View.GONE);
        binding.pcStudyLayout.setVisibility(View.GONE);
        binding.bannerLayout.setVisibility(View.GONE);
        binding.spinnerLayout.setVisibility(View.GONE);

        // Only pull-to-refresh is used, since the whole chapter list comes back in a single
        // response.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        bindEvent();
        loadCoursewareGroup();
    }

    private void bindEvent() {
        //下拉刷新
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // With no textbook selected there is nothing to reload, so the spinner is stopped at
            // once; otherwise passing true skips the local copy and the progress dialog.
            if (selectCourseware == null) {
                refreshLayout.finishRefresh();
            } else {
                loadCoursewareList(true);
            }
        });
        //切换教材
        binding.dragDownLayout.setOnClickListener(view -> {
            // The dropdown needs the group list, so taps before loadCoursewareGroup succeeds are
            // ignored.
            if (coursewareList == null) {

                return;
            }
            // isParseData stays true while saveCourse writes the fetched course, and switching
            // textbooks then would start another load before its callback clears the flag.
            if (isParseData) {
                showErrorToast(R.string.now_ready_data);
                return;
            }
            // The picker reports an index into coursewareList, which maps directly to the chosen
            // Courseware.
            ViewUtil.showCourseListWindow(CoursewareListActivity.this, binding.spinnerLayout, coursewareList, index -> {
                selectCourseware = coursewareList.get(index);
                doSelectCourseware();
            });
        });
        //课程列表
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // Old rows can remain while the group reloads and no textbook is selected yet.
            // ICourse textbooks open through btnICoursePreview instead, so their rows do nothing.
            if (selectCourseware == null || selectCourseware.isICourseClass()) {
                return;
            }
            if (isParseData) {
                showErrorToast(R.string.now_ready_data);
                return;
            }
            // position indexes listViewData because the adapter was built over that same list.
            // Plan checks apply only when requestStudyPlan attached a plan item in state
            // "planned": studyState 2 shows the out-of-date toast, 3 the not-started toast, and
            // any other value lets the tap through.
            TextBookListAdapter.TextBookItem item = listViewData.get(position);
            if (item != null && item.planDto != null) {
                if ("planned".equals(item.planDto.getState())) {
                    int studyState = item.planDto.getPlanState().getStudyState();
                    if (studyState == 2) {
                        MyToast.show(this, R.string.textbook_plan_chapter_out_of_date);
                        return;
                    } else if (studyState == 3) {
                        MyToast.show(this, R.string.textbook_plan_chapter_not_start);
                        return;
                    }
                }
            }
            // classId stays -1 unless the course model is the CourseModelStu subtype, which
            // carries a class id.
            int classId = -1;
            if (baseCourse instanceof CourseModelStu) {
                classId = ((CourseModelStu) baseCourse).getClassId();
            }
            ActivityRouter.chapterToCourseLearn(this, item.id, -1, classId, selectCourseware.courseId);
        });
        //学习ICourse课件
        binding.btnICoursePreview.setOnClickListener(v -> {
            if (selectCourseware != null) {
                getICourseUrl(selectCourseware.courseId);
            }
        });
    }

    /**
     * 选中课件
     */
    private void doSelectCourseware() {
        // Every flag is cleared first, so exactly one textbook ends up marked as selected.
        for (Courseware courseware : coursewareList) {
            courseware.isSelect = false;
        }
        selectCourseware.isSelect = true;
        // Publishes the choice app-wide as a fresh TextBookDto built by getDto.
        MainApplication.getInstance().textBookDto = getDto();

        //缓存选中的教材
        PreferencesUtils.save(CoursewareListActivity.this, KEY_SELECT_TEXTBOOK_ID, selectCourseware.courseId);
        // Passing false lets a matching local copy be used and shows a progress dialog if a fetch
        // is needed.
        loadCoursewareList(false);
    }

    private void loadCoursewareGroup() {
        showProgressDialog();
        // Success needs code 1 and a trimmed payload longer than two characters, so an empty JSON
        // array "[]" goes straight to the empty reminder without being parsed.
        callList.add(TextBookApi.getCoursewareGroup(baseCourse.id, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                hideProgressDialog();
                if (code == 1 && !StringUtil.isEmpty(data) && data.trim().length() > 2) {
                    coursewareList = JSON.parseArray(data, Courseware.class);
                    if (coursewareList == null || coursewareList.isEmpty()) {
                        binding.remindView.setRemindText(R.string.textbook_empty_remind_stu);
                        binding.remindView.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The reply can arrive after the activity has gone, and in that case building
                    // the cover views is skipped.
                    if (!isDestroy(CoursewareListActivity.this)) {
                        Log.d("zb","正在加载课件视图");
                        setTextBookGroupView();
                    } else {
                        Log.d("zb","activity销毁，无法加载课件视图");
                    }
                } else {
                    binding.remindView.setRemindText(R.string.textbook_empty_remind_stu);
                    binding.remindView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(message);
            }
        }));
    }

    private void setTextBookGroupView() {
        binding.horizontalContentView.removeAllViews();
        // While covers are built, each courseId is compared with the saved id; a match becomes the
        // selection, and if nothing matched and nothing was selected the first textbook is used.
        int selectCourseId = PreferencesUtils.getInt(CoursewareListActivity.this, KEY_SELECT_TEXTBOOK_ID);
        for (Courseware courseware : coursewareList) {
            // Each cover view is tagged with its Courseware, so the click lambda can recover which
            // textbook was tapped.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_image, null);
            binding.horizontalContentView.addView(view);
            ImageView imageView = view.findViewById(R.id.imageView);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.img_cover)
                    .centerCrop();
            Glide.with(this).load(courseware.cover)
                    .apply(options)
                    .into(imageView);
            view.setTag(courseware);
            view.setOnClickListener(v -> {
                selectCourseware = (Courseware) v.getTag();
                doSelectCourseware();
            });
            if (selectCourseId == courseware.courseId) {
                selectCourseware = courseware;
            }
        }
        binding.textCount.setText(String.format("%s", coursewareList.size()));

        if (selectCourseware == null) {
            selectCourseware = coursewareList.get(0);
        }
        selectCourseware.isSelect = true;
        binding.spinnerLayout.setVisibility(View.VISIBLE);
        MainApplication.getInstance().textBookDto = getDto();
        loadCoursewareList(false);
    }

    /**
     * Copies the selected textbook's fields into a new TextBookDto, turning needapprove into a
     * String; selectCourseware must be set before this is called.
     */
    private TextBookDto getDto() {
        TextBookDto textBookDto = new TextBookDto();
        textBookDto.setCourseId(selectCourseware.courseId);
        textBookDto.setName(selectCourseware.name);
        textBookDto.setCover(selectCourseware.cover);
        textBookDto.setType(selectCourseware.type);
        textBookDto.setNeedapprove(String.valueOf(selectCourseware.needapprove));
        return textBookDto;
    }

    /**
     * isReflush true (pull-to-refresh) always fetches, without a dialog. false first looks up
     * CourseService's stored course and uses it only when its md5 equals the textbook's md5; a
     * textbook with a null md5 therefore always fetches.
     */
    private void loadCoursewareList(boolean isReflush) {
        if (!isReflush) {
            CourseDTO courseDTO = CourseService.getCourseObject(this, selectCourseware.courseId);
            if (courseDTO != null && selectCourseware.md5 != null && selectCourseware.md5.equals(courseDTO.getMd5())) {
                Log.i("zzy2", "read courseDTO cache success");
                setCoursewareView(courseDTO);
                return;
            }
            showProgressDialog();
        }
        // Captures the textbook this request is for: if the user picks another before the reply,
        // the reply is still saved under requestCourseware but is not displayed, because of the
        // check below.
        final Courseware requestCourseware = selectCourseware;
        callList.add(CourseService.getCoursewareList(selectCourseware.courseId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                hideProgressDialog();
                CourseDTO courseDTO;
                if (code == 1 && !StringUtil.isEmpty(data)) {
                    courseDTO = JSON.parseObject(data, CourseDTO.class);
                    if (courseDTO != null) {
                        // Taps on chapters and the dropdown are refused until saveCourse's
                        // callback resets this flag and hides the preparing-data dialog.
                        isParseData = true;
                        //缓存
                        showProgressDialog(R.string.now_ready_data);
                        CourseService.saveCourse(CoursewareListActivity.this,
                                requestCourseware.courseId,
                                courseDTO,
                                requestCourseware.type,
                                () -> {
                                    isParseData = false;
                                    hideProgressDialog();
                                });
                    }
                    if (requestCourseware == selectCourseware) {
                        // If parsing gave null, no save starts and this shows the empty reminder.
                        setCoursewareView(courseDTO);
                    }
                } else {
                    // A code other than 1 or an empty payload counts as no content and shows the
                    // empty reminder.
                    setCoursewareView(null);
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(message);
                setCoursewareView(null);
            }
        }));
    }

    /**
     * 设置课件内容视图
     */
    private void setCoursewareView(CourseDTO courseDTO) {
        // Network callbacks can land after the activity is destroyed, and touching views or Glide
        // then is skipped.
        if (isDestroyed()) {
            return;
        }
        binding.smartRefreshLayout.finishRefresh();
        binding.nameText.setText(selectCourseware.name);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_cover)
                .centerCrop();
        Glide.with(this).load(selectCourseware.cover)
                .apply(options)
                .into(binding.coverImage);
        binding.bannerLayout.setVisibility(View.VISIBLE);
        // ICourse textbooks get a button that opens a web page through getICourseUrl; its label
        // depends on whether the account is a student.
        if (selectCourseware.isICourseClass()) {
            binding.btnICoursePreview.setVisibility(View.VISIBLE);
            if (mAccount.isStu()) {
                binding.btnICoursePreview.setText(getResources().getString(R.string.operation_start_study));
            } else {
                binding.btnICoursePreview.setText(getResources().getString(R.string.text_book_preview));
            }
        } else {
            binding.btnICoursePreview.setVisibility(View.GONE);
        }
        // Every state panel is reset, so only the one chosen below ends up visible.
        binding.activeLayout.setVisibility(View.GONE);
        binding.remindView.setVisibility(View.GONE);
        binding.pcStudyLayout.setVisibility(View.GONE);
        // Rows are cleared and the adapter told right away, so old chapters vanish even when the
        // method returns early below.
        if (listViewData == null) {
            listViewData = new ArrayList<>();
        } else {
            listViewData.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        if (courseDTO == null) {
            binding.remindView.setVisibility(View.VISIBLE);
            binding.remindView.setRemindText(R.string.textbook_empty_remind_stu);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        //不支持手机端学习
        if (courseDTO.getWholepageChapterDTOList().isEmpty()) {
            // This return comes before the activation check, so a textbook with no chapters shows
            // the PC panel whatever its status.
            binding.pcStudyLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.pcStudyLayout.setVisibility(View.GONE);
        }

        //激活状态(-1到期，0未激活，其他已激活)
        switch (selectCourseware.status) {
            case -1:
                binding.remindView.setVisibility(View.VISIBLE);
                binding.remindView.setRemindText(R.string.warning_textbook_out_of_date);
                break;
            case 0:
                binding.activeLayout.setVisibility(View.VISIBLE);
                binding.btnActive.setOnClickListener(v -> {
                    UmengRecordUtil.startRecord("ACTIVATE_COURSE");
                    // Request code 13 is what onActivityResult checks to reload the group after
                    // activation.
                    ActiveCoursewareActivity.launch(CoursewareListActivity.this, getDto(), 13);
                });
                break;
            default:
                setCoursewareListView(courseDTO);
                break;
        }
    }

    /**
     * Builds one row per chapter keyed by chapter id, with caching allowed only when the course is
     * a MOOC.
     */
    private void setCoursewareListView(CourseDTO courseDTO) {
        for (ChapterDTO chapterDTO : courseDTO.getWholepageChapterDTOList()) {
            TextBookListAdapter.TextBookItem textBookItem = new TextBookListAdapter.TextBookItem();
            textBookItem.title = chapterDTO.getTitle();
            textBookItem.id = chapterDTO.getChapterid();
            textBookItem.isCanCache = courseDTO.isMooc();
            listViewData.add(textBookItem);
        }
        boolean isNewData = false;
        // A different CourseDTO instance already held by the application counts as new data, so a
        // fresh adapter is built with the current ICourse flag instead of only notifying; on first
        // use adapter is null and a new one is built too.
        if (MainApplication.getInstance().courseDTO != null && MainApplication.getInstance().courseDTO != courseDTO) {
            isNewData = true;
        }
        MainApplication.getInstance().courseDTO = courseDTO;
        if (adapter != null && !isNewData) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new TextBookListAdapter(this, listViewData, selectCourseware.isICourseClass());
            binding.listView.setAdapter(adapter);
        }
        // Both requests come after the rows exist, because each merges its results into
        // listViewData by chapter id.
        requestStudyRecord();
        requestStudyPlan();
    }

    private void requestStudyRecord() {
        callList.add(TextBookPlanApi.getCoursewareStudyRecord(baseCourse.id, selectCourseware.courseId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                if (StringUtil.isEmpty(data)) {
                    return;
                }
                // For each row the first record with the same chapterId wins, and percentage is
                // scaled to 0–100, e.g. 0.456 gives round(45.6) = 46; rows with no record keep
                // their defaults.
                List<TextBookChapterStudyInfo> studyItems = JSON.parseArray(data, TextBookChapterStudyInfo.class);
                if (studyItems == null) {
                    return;
                }
                for (TextBookListAdapter.TextBookItem text : listViewData) {
                    for (TextBookChapterStudyInfo dto : studyItems) {
                        if (text.id == dto.chapterId) {
                            text.score = dto.score;
                            text.studyTime = dto.studyTime;
                            text.progress = Math.round(100.0F * dto.percentage);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String message) {

            }
        }));
    }

    private void requestStudyPlan() {
        callList.add(TextBookPlanApi.getCoursewarePlan(baseCourse.id, selectCourseware.courseId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                if (StringUtil.isEmpty(data)) {
                    return;
                }
                TextBookPlanDto textBookPlanDto = JSON.parseObject(data, TextBookPlanDto.class);
                if (textBookPlanDto == null || textBookPlanDto.getList() == null) {
                    return;
                }
                // Each plan item attaches to the first row whose id equals its node id, and items
                // with no matching row are dropped; the item click handler reads planDto.
                for (TextBookPlanItemDto planItem : textBookPlanDto.getList()) {
                    for (TextBookListAdapter.TextBookItem item : listViewData) {
                        if (item.id == planItem.getNodeID()) {
                            item.planDto = planItem;
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String message) {

            }
        }));
    }

    private void getICourseUrl(int courseId) {
        showProgressDialog();
        callList.add(CourseApi.getICourseUrl(courseId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                hideProgressDialog();
                // On code 1 the payload's "result" field is opened in WebActivity; other codes do
                // nothing.
                if (code == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String url = jsonObject.optString("result");
                        startActivity(WebActivity.intentWeb(CoursewareListActivity.this, url));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(message);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("zzy2", "onActivityResult=" + resultCode + ",requestCode=" + requestCode);
        // 13 matches the activation launch; clearing the selection makes setTextBookGroupView pick
        // again from the saved id or the first entry, with fresh status, whatever the result code.
        if (requestCode == 13) {
            selectCourseware = null;
            loadCoursewareGroup();
        }
    }
}
