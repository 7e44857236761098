/*
 * Opens the textbook screen for a course. launch puts the CourseModel into the intent under the
 * key "object". onCreate reads it back and stores it in the application-wide baseCourse. It then
 * sets the title and places a new TextBookFragment into fragment_content.
 */
package cn.ralrobex.mooc.activity.course.teacher;

import android.content.Context;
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

public class TeacherCoursewareActivity extends BaseActivity {
    public static void launch(Context context, CourseModel entity){
        Intent intent = new Intent(context,TeacherCoursewareActivity.class);
        // The extra is read back with getSerializableExtra, so the key must stay "object" and
        // CourseModel must be Serializable.
        intent.putExtra("object",entity);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCourseAppDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_course_app_detail);
        CourseModel entity = (CourseModel) getIntent().getSerializableExtra("object");
        // When the extra is missing, baseCourse keeps whatever course was stored before.
        if(entity !=null){
            MainApplication.getInstance().baseCourse = entity;
        }

        binding.titleView.setTitle(R.string.course_app_textbook);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fTransaction = manager.beginTransaction();
        // replace removes any fragment already in the container, and a new TextBookFragment is
        // added on every onCreate.
        fTransaction.replace(R.id.fragment_content,new TextBookFragment());
        fTransaction.commit();
    }
}
