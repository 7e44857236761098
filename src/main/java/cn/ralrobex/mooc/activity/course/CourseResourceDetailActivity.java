/*
 * Shows a course's resource list with a title bar whose middle button toggles multi-select in the
 * resource view. The course model comes from the "object" extra, and the title from the optional
 * "resource_parentid" item. Student models keep the middle button hidden; for admin teachers, each
 * resource-list refresh event shows or hides it depending on whose resources are requested. When
 * URLConstants.isCn is set, a right button opens the service screen, and the permission result for
 * request code 7 either opens it or shows a storage-permission toast.
 */
package cn.ralrobex.mooc.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ActivityCourseResourceDetailBinding;
import cn.ralrobex.mooc.fragment.recourse.view.ResourceTopItemView;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.widget.MyToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.CourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceItemDto;

public class CourseResourceDetailActivity extends BaseActivity {
    private ActivityCourseResourceDetailBinding mBinding;
    /**
     * Multi-select state, flipped by the middle button and mirrored in both its label and the
     * resource view.
     */
    private boolean multi = false;

    public static Intent intent(Context context) {
        return new Intent(context, CourseResourceDetailActivity.class);
    }

    private CourseModel courseModel;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        this.courseModel = (CourseModel) getIntent().getSerializableExtra("object");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_resource_detail);
        mBinding.titleView.showBackButton();
        CourseResourceItemDto itemDto = (CourseResourceItemDto) getIntent().getSerializableExtra("resource_parentid");
        // Without a parent resource item the generic course resource title is used.
        mBinding.titleView.setTitle(itemDto == null ? getString(R.string.course_app_resource) : itemDto.getTitle());
        if (URLConstants.isCn) {
            mBinding.titleView.setRightButtonImage(R.drawable.ic_kefu);
            mBinding.titleView.setRightButtonClickListener((View v) -> ActivityRouter.smartService(this));
        }
        mBinding.titleView.setMiddleButtonText(R.string.mult_select, R.color.text1, -1, -1);
        mBinding.titleView.setMiddleButtonClickListener((View v) -> {
            multi = !multi;
            if (multi) {
                mBinding.titleView.setMiddleButtonText(R.string.cancel, R.color.text1, -1, -1);
            } else {
                mBinding.titleView.setMiddleButtonText(R.string.mult_select, R.color.text1, -1, -1);
            }
            mBinding.resourceView.setMulti(multi);
        });
        // Only a CourseModelStu hides the button here; any other model, including null, leaves it
        // visible.
        titleType(courseModel instanceof CourseModelStu);
    }

    /**
     * INVISIBLE rather than GONE, so the button keeps its space in the title bar.
     */
    private void titleType(boolean isGone) {
        if (isGone) {
            mBinding.titleView.getMiddleButton().setVisibility(View.INVISIBLE);
        } else {
            mBinding.titleView.getMiddleButton().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only on refresh events for an admin teacher: the button is shown when the request's
     * user ID equals the account's or is -1, and hidden otherwise. Example: account 5 viewing user
     * 8's list hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceTopItemView.ResourceTopItemViewEvent event) {
        if ("RESOURCE_LIST_ON_REFRESH".equals(event.getTag())) {
            if (courseModel instanceof CourseModelTea) {
                if (((CourseModelTea) courseModel).isAdmin()) {
                    if (event.getRequestModel().getUserId() == mAccount.getUserID() || event.getRequestModel().getUserId() == -1) {
                        titleType(false);
                    } else {
                        titleType(true);
                    }
                }
            }
        }
    }

    /**
     * If the first result for request code 7 is granted, the service screen opens. Otherwise any
     * denied entry under code 7 shows the storage-permission toast once; other request codes are
     * only logged.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("zb2", "权限回调requestCode：" + requestCode);
        if (requestCode == 7 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ActivityRouter.smartService(CourseResourceDetailActivity.this);
            return;
        }
        final int length = grantResults.length;
        for (int i = 0; i < length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (requestCode == 7) {
                    MyToast.show(this, R.string.permission_read_storage_fail);
                    return;
                }
            }
        }

    }
}
