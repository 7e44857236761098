/*
 * Shows the classes linked to one textbook course and opens the one the user picks. The activity
 * reads a TextBookMyDto from its launch intent and uses its course name as the title. It then asks
 * TextBookApi for that course's classes and hands the parsed list to the binding's myTextBookView.
 * The view reports back through EventBus: a refresh event repeats the fetch, and an item-click
 * event saves the textbook and class pair with TextBookCacheUtil before opening
 * StudentCourseHomeActivity. The activity registers for events in onCreate and unregisters in
 * onDestroy.
 */
package cn.ralrobex.mooc.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.course.student.StudentCourseHomeActivity;
import cn.ralrobex.mooc.activity.course.views.MyTextBookDetailView;
import cn.ralrobex.mooc.api.TextBookApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityMyTextBookDetailBinding;
import cn.ralrobex.mooc.fragment.textbook.TextBookCacheUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.CourseClassModel;
import services.course.dto.CourseModel;
import services.course.dto.TextBookMyDto;

public class MyTextBookDetailActivity extends BaseActivity {

    /**
     * Extra key under which launch stores the dto; onCreate reads the same key back.
     */
    public static final String TEXT_BOOK_DTO = "textBookMyDto";

    /**
     * The dto travels as a Serializable extra, and loadData later reads its course id.
     */
    public static void launch(Context context, TextBookMyDto dto) {
        Intent intent = new Intent(context, MyTextBookDetailActivity.class);
        intent.putExtra(TEXT_BOOK_DTO, dto);
        context.startActivity(intent);
    }

    private ActivityMyTextBookDetailBinding mBinding;

    private TextBookMyDto textBookDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and paired with unregisterEventBus in onDestroy, so view events
        // reach receiveEventBus only while the activity exists.
        registerEventBus();
        textBookDto = (TextBookMyDto) getIntent().getSerializableExtra(TEXT_BOOK_DTO);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_text_book_detail);
        initView();
        loadData();
    }

    private void initView() {
        mBinding.remind.setText(R.string.textbook_my_textbook_course);
        // The title is replaced only when a non-empty course name exists; otherwise the layout's
        // own title stays.
        if (textBookDto != null && !TextUtils.isEmpty(textBookDto.getCourseName())) {
            mBinding.titleView.setTitle(textBookDto.getCourseName());
        }
    }

    private void loadData() {
        // Runs once from onCreate and again on every refresh event; each success replaces the
        // view's list with the latest response.
        TextBookApi.getTextBookCourses(textBookDto.getCourseId(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                try {
                    // The data is parsed as a JSON array of CourseClassModel; a parse error is
                    // only printed, so the view keeps its current content.
                    List<CourseClassModel> list = JSONArray.parseArray(data, CourseClassModel.class);
                    mBinding.myTextBookView.notifyData(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String message) {
                // A failed request sends null, and notifyData decides what an empty list looks
                // like.
                mBinding.myTextBookView.notifyData(null);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyTextBookDetailView.MyTextBookDetailViewEvent event) {
        switch (event.getTag()) {
            case "MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH": {
                loadData();
                break;
            }
            case "MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK": {
                UmengRecordUtil.startRecord("CLICK_COURSE");
                // Records the course id together with the chosen class id as the last textbook the
                // user opened.
                TextBookCacheUtil.saveLastTextBook(MyTextBookDetailActivity.this, textBookDto.getCourseId(), event.getClassModel().id);
                // StudentCourseHomeActivity takes a CourseModel, so a new one is built with only
                // the class id and name copied in.
                CourseModel courseModel = new CourseModel();
                courseModel.id = event.getClassModel().id;
                courseModel.name = event.getClassModel().name;
                StudentCourseHomeActivity.launch(MyTextBookDetailActivity.this, courseModel);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }
}
