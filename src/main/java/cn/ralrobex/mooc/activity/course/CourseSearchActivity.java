/*
 * Hosts a course search view and serves it through EventBus. A refresh event carries a paging
 * request that is sent to the server, and the parsed result, or null on failure, is pushed back
 * into the view. An item-click event records an analytics event and opens the teacher course home
 * for the chosen course. Events whose tag is empty are ignored.
 */
package cn.ralrobex.mooc.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCourseHomeActivity;
import cn.ralrobex.mooc.activity.course.views.CourseSearchView;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.CourseSearchActivityBinding;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.base.PagingRequestModel;
import services.course.dto.CourseModelDto;
import services.course.service.CourseMyService;

public class CourseSearchActivity extends BaseActivity {

    private CourseSearchActivityBinding mBinding;

    public static Intent intent(Context context) {
        return new Intent(context, CourseSearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        mBinding = DataBindingUtil.setContentView(this, R.layout.course_search_activity);
    }

    /**
     * On failure the view receives null instead of data; on success the JSON is first parsed with
     * CourseMyService.parseData.
     */
    private void loadData(PagingRequestModel model) {
        CourseMyService.getCourseFromNet(model, new ApiUtils.ApiCallback() {
            @Override
            public void fail(String message) {
                mBinding.courseSearchView.notifyChanged(null);
            }

            @Override
            public void success(int what, String message, String json) {
                CourseModelDto modelDto = CourseMyService.parseData(json);
                mBinding.courseSearchView.notifyChanged(modelDto);
            }
        });
    }

    /**
     * Tags that StringUtil reports as empty are dropped before the switch; unknown tags fall
     * through to default and do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseSearchView.CourseSearchViewEvent event) {
        if (StringUtil.isEmpty(event.getTag())) {
            return;
        }
        switch (event.getTag()) {
            case "COURSE_LIST_ON_REFRESH": {
                loadData(event.getModel());
                break;
            }
            case "COURSE_LIST_ON_ITEMCLICK": {
                UmengRecordUtil.startRecord("CLICK_COURSE");
                TeacherCourseHomeActivity.launch(this, event.getCourseModel());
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
