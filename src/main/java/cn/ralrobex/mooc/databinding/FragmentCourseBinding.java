/*
 * Creates the binding for R.layout.fragment_course and exposes four of its views: a ProgressBar, a
 * SmartRefreshLayout, a WebRemindView and a PluginWebView. inflate overloads create the view tree
 * with its binding, and bind attaches to a view already inflated from the layout. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * Object-typed counterpart. All four fields are final and set once by the subclass constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cn.ralrobex.cordova.PluginWebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.WebRemindView;
import uilib.smartrefresh.SmartRefreshLayout;

public abstract class FragmentCourseBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WebRemindView remindWeb;

  /**
   * Holds the view mapped under web_view_course, which must be a PluginWebView.
   */
  @NonNull
  public final PluginWebView webViewCourse;

  protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      SmartRefreshLayout refreshLayout,
      WebRemindView remindWeb,
      PluginWebView webViewCourse) {
    // Parameters arrive in the same order as the fields are declared, so a caller passing views
    // positionally must keep that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.remindWeb = remindWeb;
    this.webViewCourse = webViewCourse;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; with a null root the view is returned
    // unattached.
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_course, null, false, component);
  }

  public static FragmentCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library returns the binding for this layout id as
    // ViewDataBinding.
    return (FragmentCourseBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_course);
  }
}
