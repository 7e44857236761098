/*
 * Gives typed access to the text book view layout's list, progress bar, SmartRefreshLayout and
 * RemindView, and creates bindings for it. The inflate overloads all reach inflateInternal with
 * the view_my_text_book resource, bind wraps a tree already inflated, and overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The concrete subclass maps the tree and
 * passes the four views to the protected constructor.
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

import cn.ralrobex.mooc.view.RemindView;
import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ViewMyTextBookBinding extends ViewDataBinding {
  @NonNull
  public final ListView coursesListView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  /**
   * The parameter order (list, progress bar, refresh layout, RemindView) is the order the subclass
   * uses for slots 1 to 4.
   */
  protected ViewMyTextBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView coursesListView,
      ProgressBar progressBar,
      SmartRefreshLayout refreshLayout,
      RemindView remindView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesListView = coursesListView;
    this.progressBar = progressBar;
    // refreshLayout comes from the uilib.smartrefresh package, so the layout must declare that
    // class or a subclass of it for the subclass cast to succeed.
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
  }

  @NonNull
  public static ViewMyTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMyTextBookBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_text_book, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyTextBookBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root has no parent, so the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMyTextBookBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_text_book, null, false, component);
  }

  public static ViewMyTextBookBinding bind(@NonNull View view) {
    // Use on an existing view tree of this layout, such as one from a plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewMyTextBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMyTextBookBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_my_text_book);
  }
}
