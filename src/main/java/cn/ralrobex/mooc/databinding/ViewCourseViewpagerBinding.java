/*
 * Gives typed access to the five views of the view_course_viewpager layout: a ListView, a
 * ProgressBar, a SmartRefreshLayout, a RemindView and a SearchView. Callers either inflate that
 * layout with an inflate overload or wrap an already inflated view with bind. Both paths go
 * through ViewDataBinding, which creates the concrete ViewCourseViewpagerBindingImpl, and that
 * class fills the final fields through the protected constructor. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes it as an Object.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;

import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.SearchView;

public abstract class ViewCourseViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ListView coursesListView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final SearchView rlSearch;

  /**
   * The implementation calls this with views it has already located and passes 0 for
   * _localFieldCount, because the layout observes no fields. Each view is stored once, and the
   * fields are final, so they point at the same views for the life of the binding.
   */
  protected ViewCourseViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView coursesListView, ProgressBar progressBar, SmartRefreshLayout refreshLayout,
      RemindView remindView, SearchView rlSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesListView = coursesListView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.rlSearch = rlSearch;
  }

  /**
   * When attachToRoot is true, the new hierarchy is added to root. When it is false, root still
   * supplies layout params for the inflated top view.
   */
  @NonNull
  public static ViewCourseViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCourseViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The generic call returns it already typed as this
    // binding.
    return ViewDataBinding.<ViewCourseViewpagerBinding>inflateInternal(inflater, R.layout.view_course_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Carries no parent, so it ends in the overload below with root null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCourseViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated top view is not attached anywhere, and
    // LayoutInflater does not apply parent layout params to it.
    return ViewDataBinding.<ViewCourseViewpagerBinding>inflateInternal(inflater, R.layout.view_course_viewpager, null, false, component);
  }

  @NonNull
  public static ViewCourseViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCourseViewpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding class for a view inflated
    // elsewhere. The result is cast to this abstract type.
    return (ViewCourseViewpagerBinding)bind(component, view, R.layout.view_course_viewpager);
  }
}
