/*
 * Exposes the views of the activity_complete_course layout, a CompleteCourseView and a TitleView,
 * as final, non-null fields. Instances come from static factories. The full inflate overloads
 * inflate that layout resource through ViewDataBinding.inflateInternal, and the shorter ones
 * supply DataBindingUtil.getDefaultComponent() and then delegate. bind wraps a view tree already
 * inflated from the layout. The protected constructor receives the views from a concrete subclass
 * and assigns each field exactly once.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;
import cn.ralrobex.yxytea.view.CompleteCourseView;

public abstract class ActivityCompleteCourseBinding extends ViewDataBinding {
  @NonNull
  public final CompleteCourseView completeCourseView;

  @NonNull
  public final TitleView titleView;

  /**
   * Arguments are stored positionally, so a subclass must pass the course view before the title
   * view.
   */
  protected ActivityCompleteCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompleteCourseView completeCourseView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeCourseView = completeCourseView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCompleteCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to the given parent before the binding
    // is returned.
    return ViewDataBinding.<ActivityCompleteCourseBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_complete_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned tree itself.
    return ViewDataBinding.<ActivityCompleteCourseBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_complete_course, null, false, component);
  }

  public static ActivityCompleteCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCompleteCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for activity_complete_course; the cast narrows the
    // generic result.
    return (ActivityCompleteCourseBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_complete_course);
  }
}
