/*
 * Builds the filter view inside a bare Robolectric activity, with a course placed in
 * MainApplication.baseCourse, and checks which filter rows it shows.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import services.course.dto.CourseModelTea;

@RunWith(RobolectricTestRunner.class)
public class ActivityListTopItemViewTest {

    /** The classroom filter (type 2) offers the teacher and class filters to every teacher of the course, not only its admin. */
    @Test
    public void classroomFilterShowsTheTeacherFilterToATeacherOfTheCourse() {
        CourseModelTea course = new CourseModelTea();
        // Permission group 2 is set on the course before the view exists.
        course.setPermissionGroupId(2);
        // The course goes into the application-wide field before the view is constructed.
        MainApplication.getInstance().baseCourse = course;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityListTopItemView filter = new ActivityListTopItemView(activity, null);
        // Visibility is checked only after setType, since the type picks which filter is shown.
        filter.setType(2);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.tea_lin).getVisibility());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.classes_lin).getVisibility());
    }
}
