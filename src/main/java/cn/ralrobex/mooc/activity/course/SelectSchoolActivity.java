/*
 * Lets the user pick an academy from the organization's college list and returns the choice to the
 * caller as an activity result. launch starts the screen for a result and passes an optional
 * CourseModelTea whose academy id preselects an entry in SelectSchoolView. onCreate then fetches
 * the colleges for the signed-in account's organization. The confirm button returns the selected
 * CollegeDto's id and name under academyId and academyName and finishes; with nothing selected it
 * does nothing. A refresh event from the view, received over EventBus, repeats the fetch.
 */
package cn.ralrobex.mooc.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ActivitySelectSchoolBinding;
import cn.ralrobex.yxytea.view.SelectSchoolView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.CollegeDto;
import services.course.dto.CourseModelTea;
import services.course.service.CreateCourseService;

//选择学校
public class SelectSchoolActivity extends BaseActivity {

    public static void launch(Activity activity, CourseModelTea courseModelTea) {
        Intent intent = new Intent(activity, SelectSchoolActivity.class);
        intent.putExtra("IntentKeyStoreCourse", courseModelTea);
        // The caller's onActivityResult receives request code 100, with RESULT_OK and the academy
        // extras when the user confirms.
        activity.startActivityForResult(intent, 100);
    }

    private ActivitySelectSchoolBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        CourseModelTea courseModelTea = (CourseModelTea) getIntent().getSerializableExtra("IntentKeyStoreCourse");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_school);
        mBinding.titleView.setTitle(R.string.select_your_school);
        mBinding.titleView.setRightButtonText(R.string.comfirm, R.color.main_color, -1, -1);
        mBinding.titleView.setRightButtonClickListener(v -> {
            // If getCourrent returns null, the press is ignored and the screen stays open.
            CollegeDto collegeDto = mBinding.selectSchoolView.getCourrent();
            if (collegeDto != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("academyId", collegeDto.getId());
                bundle.putString("academyName", collegeDto.getName());
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
        // Preselects the course's current academy before the list loads (a new course has none).
        if (courseModelTea != null) {
            mBinding.selectSchoolView.setCourrentId(courseModelTea.getAcademyId());
        }
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        CreateCourseService createCourseService = new CreateCourseService();
        // The handler gets what 0 for an error with an optional message string and what 1 for the
        // college list; every branch returns false.
        createCourseService.selectColleges(mAccount.getOrg().getId(),  message -> {
            // The dialog is hidden before the finishing check, so it closes even when the result
            // is discarded.
            hideProgressDialog();
            if (isFinishing()) {
                return false;
            }
            switch (message.what) {
                case 0: {
                    String info = (String) message.obj;
                    if (!TextUtils.isEmpty(info)) {
                        showErrorToast(info);
                    }
                    break;
                }
                case 1: {
                    // A null list leaves the entries already shown in place.
                    if (message.obj != null) {
                        mBinding.selectSchoolView.notifyData((ArrayList<CollegeDto>) message.obj);
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(SelectSchoolView.SelectSchoolViewEvent event) {
        // Only the refresh tag is handled; any other view event is ignored here.
        if ("SELECT_SCHOOL_VIEW_ON_REFRESH".equals(event.getTag())) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }
}
