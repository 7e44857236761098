/*
 * Gives typed access to the refresh container, reminder view, list and progress bar of the
 * view_course_class_select layout, with static factories that inflate it or bind an existing tree.
 * Each factory reaches ViewDataBinding with R.layout.view_course_class_select, and
 * ViewCourseClassSelectBindingImpl fills the fields.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;

import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.RecyclerViewEmptySupport;

public abstract class ViewCourseClassSelectBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RecyclerViewEmptySupport from uilib, so list APIs beyond RecyclerView depend on that class.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  /**
   * Parameters are in alphabetical field order, and the Impl's casts follow it; keep both in step
   * when adding a view.
   */
  protected ViewCourseClassSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerViewEmptySupport recyclerView,
      SmartRefreshLayout refreshLayout, RemindView remindView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
  }

  @NonNull
  public static ViewCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding typed as this class.
    return ViewDataBinding.<ViewCourseClassSelectBinding>inflateInternal(inflater, R.layout.view_course_class_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseClassSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCourseClassSelectBinding>inflateInternal(inflater, R.layout.view_course_class_select, null, false, component);
  }

  /**
   * For a view inflated from view_course_class_select.
   */
  public static ViewCourseClassSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCourseClassSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic ViewDataBinding result to this type.
    return (ViewCourseClassSelectBinding)bind(component, view, R.layout.view_course_class_select);
  }
}
