/*
 * Exposes the course home screen's bottom tab view, content view, course end view, title line and
 * TitleView, and builds bindings from the activity_course_home layout. Inflate and bind calls
 * without a component get the default one from DataBindingUtil and forward to Object-typed
 * overloads. Those overloads run ViewDataBinding's inflateInternal or bind with the layout id and
 * cast the result. The constructor stores the views once; three of them are kept only as plain
 * View.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.CourseHomeBottomTabView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityCourseHomeBinding extends ViewDataBinding {
  @NonNull
  public final CourseHomeBottomTabView bottomTableLayout;

  /**
   * Typed only as View, so callers that need a container type must cast it themselves.
   */
  @NonNull
  public final View content;

  @NonNull
  public final View courseEndView;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TitleView titleView;

  /**
   * The views arrive already cast from the subclass, and the argument order must match the order
   * the subclass uses.
   */
  protected ActivityCourseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseHomeBottomTabView bottomTableLayout,
      View content,
      View courseEndView,
      View titleLine,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTableLayout = bottomTableLayout;
    this.content = content;
    this.courseEndView = courseEndView;
    this.titleLine = titleLine;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, adding the hierarchy to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseHomeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_course_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseHomeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_course_home, null, false, component);
  }

  /**
   * Recovers the binding for an inflated activity_course_home root, using the default component.
   */
  public static ActivityCourseHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCourseHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseHomeBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_course_home);
  }
}
