/*
 * Holds direct references to five views of view_my_course_detail: a ListView, a RemindView, a
 * SmartRefreshLayout, a TitleView and a TopRemindView. It also offers the inflate and bind entry
 * points for that layout. A subclass locates the views and hands them to the constructor, which
 * stores them in final fields. Each inflate overload ends in inflateInternal and each bind
 * overload ends in ViewDataBinding.bind with the layout resource, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;
import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.TopRemindView;

public abstract class ViewMyCourseDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, from the argument at the
   * matching parameter position.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TopRemindView topRemindView;

  protected ViewMyCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView,
      RemindView remindView,
      SmartRefreshLayout smartRefreshLayout,
      TitleView titleView,
      TopRemindView topRemindView) {
    // The parent constructor must run first. The fields are filled right after it, so they are set
    // before the binding reaches any caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.remindView = remindView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
    this.topRemindView = topRemindView;
  }

  @NonNull
  public static ViewMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; if false, root is used only for
    // layout parameters. A null root leaves those parameters unresolved.
    return ViewDataBinding.<ViewMyCourseDetailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shortcut with no parent and attachToRoot false; the caller attaches the returned root.
    return ViewDataBinding.<ViewMyCourseDetailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_course_detail, null, false, component);
  }

  public static ViewMyCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewMyCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building this type for views inflated from
    // view_my_course_detail.
    return (ViewMyCourseDetailBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_my_course_detail);
  }
}
