/*
 * Gives typed access to the class select screen's CourseClassSelectView and TitleView, and builds
 * instances from the activity_course_class_select layout. Each inflate overload without a
 * component fetches DataBindingUtil's default component and forwards to one that takes it as
 * Object, which calls inflateInternal with the layout id. bind does the same through
 * ViewDataBinding.bind and casts the result. Subclasses hand over the two views in the
 * constructor, and the fields stay fixed after that.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.CourseClassSelectView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityCourseClassSelectBinding extends ViewDataBinding {
  @NonNull
  public final CourseClassSelectView selectView;

  @NonNull
  public final TitleView titleView;

  /**
   * The subclass passes how many observed local fields it tracks and the views already cast; they
   * are stored as given.
   */
  protected ActivityCourseClassSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseClassSelectView selectView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectView = selectView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated hierarchy is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseClassSelectBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_course_class_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseClassSelectBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_course_class_select, null, false, component);
  }

  /**
   * Uses the default component and returns the binding for this layout on the given root view.
   */
  public static ActivityCourseClassSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCourseClassSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseClassSelectBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_course_class_select);
  }
}
