/*
 * Exposes the course select screen's CourseSelectFormView and TitleView, and builds bindings from
 * the activity_course_select layout. The inflate and bind forms without a component take
 * DataBindingUtil's default component and forward to Object-typed overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result. The constructor
 * stores the views once.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.activity.course.views.CourseSelectFormView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityCourseSelectBinding extends ViewDataBinding {
  @NonNull
  public final CourseSelectFormView classCourseListView;

  @NonNull
  public final TitleView titleView;

  /**
   * The views come from the subclass already cast, in this order, along with the count of observed
   * local fields.
   */
  protected ActivityCourseSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseSelectFormView classCourseListView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCourseListView = classCourseListView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated hierarchy to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseSelectBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_course_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseSelectBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_course_select, null, false, component);
  }

  /**
   * Looks up the binding for an already inflated activity_course_select root, using the default
   * component.
   */
  public static ActivityCourseSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCourseSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseSelectBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_course_select);
  }
}
