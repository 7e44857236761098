/*
 * Exposes the course search screen's search view as a non-null typed field. It also provides
 * factories that inflate the course_search_activity layout or bind to a view already inflated from
 * it. Each overload without a component argument falls back to DataBindingUtil's default component
 * and delegates to its deprecated twin. That twin passes the component on as an Object to
 * ViewDataBinding. A subclass fills the field through the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.activity.course.views.CourseSearchView;

public abstract class CourseSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final CourseSearchView courseSearchView;

  protected CourseSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseSearchView courseSearchView) {
    // The base class keeps the root and sizes its observed-field slots from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseSearchView = courseSearchView;
  }

  @NonNull
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates course_search_activity and returns the binding built for it.
    return ViewDataBinding.<CourseSearchActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.course_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<CourseSearchActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.course_search_activity, null, false, component);
  }

  public static CourseSearchActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CourseSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because course_search_activity maps to this binding class.
    return (CourseSearchActivityBinding)bind(component, view, cn.ralrobex.mooc.R.layout.course_search_activity);
  }
}
