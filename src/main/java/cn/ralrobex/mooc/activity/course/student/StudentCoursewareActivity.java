/*
 * Shows the student courseware list for a course by hosting TextBookFragment under a titled
 * layout. The course passed in by launch is stored in the application's baseCourse field before
 * the fragment is added.
 */
package cn.ralrobex.mooc.activity.course.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ActivityCourseAppDetailBinding;
import cn.ralrobex.mooc.fragment.textbook.TextBookFragment;

import services.course.dto.CourseModel;

/**
 * 学生： 课件资源列表
 */
public class StudentCoursewareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCourseAppDetailBinding binding = DataBindingUtil
                .setContentView(this, R.layout.activity_course_app_detail);

        // 获取传递进来的课程数据
        Intent intent = getIntent();
        CourseModel courseModel = (CourseModel) intent.getSerializableExtra("object");
        // Without a course in the intent, the baseCourse already stored on the application is left
        // unchanged.
        if (null != courseModel) {
            MainApplication.getInstance().baseCourse = courseModel;
        }

        binding.titleView.setTitle(R.string.course_app_textbook);
        // After re-creation the fragment manager restores the fragment it already held, so adding
        // a new one would place a second fragment in the container.
        if (savedInstanceState != null) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        TextBookFragment textBookFragment = new TextBookFragment();
        ft.add(R.id.fragment_content, textBookFragment, null);
        // Allows the commit to go ahead even if the activity's state has already been saved; any
        // change lost that way is not restored later.
        ft.commitAllowingStateLoss();
    }

    public static void launch(Activity activity, CourseModel courseModel) {
        Intent intent = new Intent(activity, StudentCoursewareActivity.class);
        intent.putExtra("object", courseModel);
        activity.startActivity(intent);
    }
}
