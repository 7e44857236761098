/*
 * Hosts one teacher course tool page in a single fragment container, chosen by the action string
 * passed to launch. onCreate reads the intent and re-links any fragments the system restored by
 * tag. It then hands the action to setTabSelection, which hides every held fragment and shows or
 * lazily creates the one for that tag, and finally sets the title and header buttons from the same
 * action. The public static actionDefaultSec carries the optional second-level choice for the life
 * of the activity and is cleared in onDestroy, which also removes all fragments. Permission
 * results for request code 7 either call ActivityRouter.smartService or show a storage-permission
 * failure toast.
 */
package cn.ralrobex.mooc.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ActivityCourseAppDetailBinding;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.fragment.activity.ClassRoomFragment;
import cn.ralrobex.mooc.fragment.my.TeacherCourseFragment;
import cn.ralrobex.mooc.fragment.recourse.ResourceFragment;
import cn.ralrobex.mooc.fragment.textbook.TextBookFragment;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.widget.MyToast;

import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;

/**
 * desc: 教师课程应用活动界面
 */

public class TeacherCourseAppDetailActivity extends BaseActivity {

    //教材内容
    public static final String TEXTBOOK_CLICK = "textbook_click";
    //资源
    public static final String RESOURCE_CLICK = "recource_click";
    //课堂活动
    public static final String ACTIVTY_CLICK = "activity_click";
    //作业考试
    public static final String HOMEWORK_CLICK = "homework_click";
    // 教学研讨
    public static final String DISCUSS_CLICK = "discuss_click";
    // 直播
    public static final String LIVE_CLICK = "live_click";
    //默认选择，教材内容
    public static final String ACTION_DEFAULT = "ACTION_DEFAULT";
    //二级默认选项
    public static final String ACTION_DEFAULT_SEC = "ACTION_DEFAULT_SEC";
    /**
     * Static so other classes can read the second-level option. Every onCreate sets it from the
     * intent, and it is null when launch got no second action. onDestroy resets it to "", so it
     * holds only the most recently created instance's value.
     */
    public static String actionDefaultSec = "";
    /**
     * Only the first element of secondAction is forwarded and any extra values are ignored.
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance of this activity
     * on the task. The course model travels under "object", and onCreate reads it back with
     * getSerializableExtra.
     */
    public static void launch(Context context, CourseModel courseModel, String defaultAction, String... secondAction) {
        Intent intent = new Intent(context, TeacherCourseAppDetailActivity.class);

        intent.putExtra(ACTION_DEFAULT, defaultAction);
        if (secondAction.length > 0) {
            intent.putExtra(ACTION_DEFAULT_SEC, secondAction[0]);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("object", courseModel);
        context.startActivity(intent);
    }

    /**
     * Shared by all four classroom tags (activity, homework, discuss, live), so only one
     * ClassRoomFragment is held at a time.
     */
    private ClassRoomFragment activityFragment;//课堂活动
    private ResourceFragment resourceFragment;
    private TextBookFragment textBookFragment;
    private TeacherCourseFragment otherFragment;
    /**
     * Flipped by the right title button in resource mode, which switches the button text between
     * multi-select and cancel at the same time.
     */
    private boolean multi = false;//用于选择的时候用的标记

    private ActivityCourseAppDetailBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_course_app_detail);
        // Used only for the CourseModelTea check that decides the resource header below.
        CourseModel courseModel = (CourseModel) getIntent().getSerializableExtra("object");
        String actionDefault = getIntent().getStringExtra(ACTION_DEFAULT);

        actionDefaultSec = getIntent().getStringExtra(ACTION_DEFAULT_SEC);
        // Must be assigned before setTabSelection runs below, because it begins every transaction.
        fragmentManager = getSupportFragmentManager();
        // After recreation the manager has already restored the fragments, so the fields are
        // re-linked by tag; without this, setTabSelection would add a second copy. The classroom
        // fragment may sit under any of its four tags, and if several match, the last one in the
        // loop wins.
        if (savedInstanceState != null) {
            textBookFragment = (TextBookFragment) fragmentManager.findFragmentByTag(TEXTBOOK_CLICK);
            resourceFragment = (ResourceFragment) fragmentManager.findFragmentByTag(RESOURCE_CLICK);
            otherFragment = (TeacherCourseFragment) fragmentManager.findFragmentByTag("my_click");
            for (String t : new String[]{ACTIVTY_CLICK, HOMEWORK_CLICK, DISCUSS_CLICK, LIVE_CLICK}) {
                if (fragmentManager.findFragmentByTag(t) instanceof ClassRoomFragment) {
                    activityFragment = (ClassRoomFragment) fragmentManager.findFragmentByTag(t);
                }
            }
        }
        boolean isPage = false;
        // -1 means no known action, so no title is set.
        int type = -1;
        
        // An empty or missing action leaves the container empty and type at -1.
        if (!TextUtils.isEmpty(actionDefault)) {
            setTabSelection(actionDefault);
            switch (actionDefault) {
                case TEXTBOOK_CLICK:
                    type = 0;
                    break;
                case RESOURCE_CLICK:
                    type = 1;
                    break;
                case ACTIVTY_CLICK:
                    type = 2;
                    break;
                case HOMEWORK_CLICK:
                    type = 3;
                    break;
                case DISCUSS_CLICK:
                    type = 4;
                    break;
                case LIVE_CLICK:
                	type = 5;
                    break;
                default:
                    break;
            }

        }
        // Example: RESOURCE_CLICK gives type 1, which sets the resource title and isPage true, so
        // the header then depends on the CourseModelTea check below.
        switch (type) {
            case 0:
                mBinding.titleView.setTitle(R.string.course_app_textbook);
                break;
            case 1:
                mBinding.titleView.setTitle(R.string.course_app_resource);
                isPage = true;
                break;
            case 2:
                mBinding.titleView.setTitle(R.string.course_app_class);
                break;
            case 3:
                mBinding.titleView.setTitle(R.string.course_app_work);
                break;
            case 4:
                mBinding.titleView.setTitle(R.string.course_app_discuss);
                break;
            case 5:
            	mBinding.titleView.setTitle(R.string.course_app_live);
            	break;
            default:
                break;
        }
        mBinding.titleView.showBackButton();
        // A resource page whose model is not a CourseModelTea never reaches titleType, so the
        // header buttons keep their layout defaults.
        if (isPage) {
            if (courseModel instanceof CourseModelTea) {
                titleType(RESOURCE_CLICK);
            }
        } else {
            // For any other action, null included, titleType takes its else branch and hides the
            // middle and right buttons.
            titleType(actionDefault);
        }


    }

    /**
     * For RESOURCE_CLICK, the middle button is shown with the ic_kefu image and
     * ActivityRouter.smartService as its action, but only when URLConstants.isCn is true. The
     * right button becomes a multi-select toggle. Any other action hides both buttons.
     */
    private void titleType(String action) {
        if (RESOURCE_CLICK.equals(action)) {
            if (URLConstants.isCn){
                mBinding.titleView.getMiddleButton().setVisibility(View.VISIBLE);
                mBinding.titleView. setMiddleButtonImage(R.drawable.ic_kefu);
                mBinding.titleView.setMiddleButtonClickListener((v) -> ActivityRouter.smartService(this));
            }
            mBinding.titleView.setRightButtonText(R.string.mult_select, R.color.text1, -1, -1);
            mBinding.titleView.setRightButtonImage(0);
            mBinding.titleView.setRightButtonClickListener((v) -> {
                multi = !multi;
                if (multi) {
                    mBinding.titleView.setRightButtonText(R.string.cancel, R.color.text1, -1, -1);
                } else {
                    mBinding.titleView.setRightButtonText(R.string.mult_select, R.color.text1, -1, -1);
                }

            });
        } else {
            mBinding.titleView.getMiddleButton().setVisibility(View.GONE);
            mBinding.titleView.getRightButton().setVisibility(View.GONE);
        }
    }

    //Fragment
    private FragmentManager fragmentManager = null;
    /**
     * Tag of the fragment currently shown. It starts empty, so the first call always runs.
     */
    private String currFragTag = "";

    public void setTabSelection(String tag) {
        // Repeating the current tag does nothing, so no empty transaction is committed.
        if (StringUtil.eqStr(this.currFragTag, tag)) {
            return;
        } else {
            this.currFragTag = tag;

        }
        Log.d("zzy2", "tag=" + tag);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Every held fragment is hidden first, so only the chosen one is visible afterwards; for
        // an unrecognised tag nothing is shown.
        hideFragment(ft);
        if (TEXTBOOK_CLICK.equals(tag)) {
            if (textBookFragment != null) {
                ft.show(textBookFragment);
            } else {
                // 教材
                textBookFragment = new TextBookFragment();
                ft.add(R.id.fragment_content, textBookFragment, TEXTBOOK_CLICK);
            }
        } else if (RESOURCE_CLICK.equals(tag)) {
            if (resourceFragment != null) {
                ft.show(resourceFragment);
            } else {
                // 资源
                resourceFragment = (ResourceFragment) newInstance(RESOURCE_CLICK);
                ft.add(R.id.fragment_content, resourceFragment, RESOURCE_CLICK);
            }
        } else if (ACTIVTY_CLICK.equals(tag)) {
            // If a ClassRoomFragment already exists from any of the four classroom tags, it is
            // shown as is and keeps the item type it was created with. A new one is created only
            // when none exists.
            if (activityFragment != null) {
                ft.show(activityFragment);
            } else {
                 
                activityFragment = (ClassRoomFragment) newInstance(ACTIVTY_CLICK);
                ft.add(R.id.fragment_content, activityFragment, ACTIVTY_CLICK);
            }
        } else if (HOMEWORK_CLICK.equals(tag)) {
            if (activityFragment != null) {
                ft.show(activityFragment);
            } else {
                activityFragment = (ClassRoomFragment) newInstance(HOMEWORK_CLICK);
                ft.add(R.id.fragment_content, activityFragment, HOMEWORK_CLICK);
            }
        } else if (DISCUSS_CLICK.equals(tag)) {
            if (activityFragment != null) {
                ft.show(activityFragment);
            } else {
                // 教研
                activityFragment = (ClassRoomFragment) newInstance(DISCUSS_CLICK);
                ft.add(R.id.fragment_content, activityFragment, DISCUSS_CLICK);
            }
        } else if (LIVE_CLICK.equals(tag)) {
        	if (activityFragment != null) {
        		ft.show(activityFragment);
        	} else {
        		// 直播
        		activityFragment = (ClassRoomFragment) newInstance(LIVE_CLICK);
        		ft.add(R.id.fragment_content, activityFragment, LIVE_CLICK);
        	}
        } else if ("my_click".equals(tag)) {
            // The literal "my_click" is also used in onCreate and newInstance, so all three must
            // change together.
            if (otherFragment != null) {
                ft.show(otherFragment);
            } else {
                // 我的
                Log.d("zb2", "初始化一个TeacherCourseFragment---3");
                otherFragment = (TeacherCourseFragment) newInstance("my_click");
                ft.add(R.id.fragment_content, otherFragment, "my_click");
            }
        }
        // Commits even if the activity state is already saved; in that case the change may be lost
        // on restore instead of throwing.
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns a new fragment for the tag. The four classroom tags all create a ClassRoomFragment
     * and differ only in the value given to setActivityItemType: activity 2, homework 1, discuss
     * 3, live 4. Unknown tags return null, and setTabSelection casts the result to the type that
     * matches the tag it passed.
     */
    public LazyLoadFragment newInstance(String str) {
        LazyLoadFragment fragment;
        switch (str) {
            case TEXTBOOK_CLICK:
                return new TextBookFragment();
            case ACTIVTY_CLICK:
                fragment = new ClassRoomFragment();
                ((ClassRoomFragment) fragment).setActivityItemType(2);
                return fragment;
            case HOMEWORK_CLICK:
                fragment = new ClassRoomFragment();
                ((ClassRoomFragment) fragment).setActivityItemType(1);
                return fragment;
            case DISCUSS_CLICK:
                fragment = new ClassRoomFragment();
                ((ClassRoomFragment) fragment).setActivityItemType(3);
                return fragment;
            case LIVE_CLICK:
                fragment = new ClassRoomFragment();
                ((ClassRoomFragment) fragment).setActivityItemType(4);
                return fragment;
            case RESOURCE_CLICK:
                return new ResourceFragment();
            case "my_click":
                Log.d("zb2", "初始化一个TeacherCourseFragment---4");
                return new TeacherCourseFragment();
            default:
                break;
        }
        return null;

    }

    /**
     * Only fragments already created are hidden; null fields are skipped.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (textBookFragment != null) {
            ft.hide(textBookFragment);
        }
        if (activityFragment != null) {
            ft.hide(activityFragment);
        }
        if (resourceFragment != null) {
            ft.hide(resourceFragment);
        }
        if (otherFragment != null) {
            ft.hide(otherFragment);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        actionDefaultSec = "";
        // Any failure while removing fragments is only printed, so destruction still completes.
        try {
            if (fragmentManager != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (activityFragment != null) {
                    ft.remove(activityFragment);
                }
                if (resourceFragment != null) {
                    ft.remove(resourceFragment);
                }
                if (textBookFragment != null) {
                    ft.remove(textBookFragment);
                }
                if (otherFragment != null) {
                    ft.remove(otherFragment);
                }
                // Saved state already exists at this point, and a plain commit would throw
                // IllegalStateException; this variant does not.
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("zb2", "权限回调requestCode：" + requestCode);
        // For request 7, a grant in the first result slot calls ActivityRouter.smartService at
        // once and skips the scan below.
        if (requestCode == 7) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActivityRouter.smartService(this);
                return;
            }

        }
        // The first result equal to -1, the value of PackageManager.PERMISSION_DENIED, ends the
        // scan. Only request 7 shows the read-storage failure toast, and an empty result array
        // does nothing.
        for (int resCode : grantResults) {
            if (resCode == -1) {
                if (requestCode == 7) {
                    MyToast.show(this, R.string.permission_read_storage_fail);
                }
                return;
            }
        }
    }
}
