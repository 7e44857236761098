/*
 * Exposes two views of the view_clear_book layout, a ListView and a RemindView, as final fields,
 * along with inflate and bind factories. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload inflates or looks up the tree for view_clear_book through ViewDataBinding.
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

public abstract class ViewClearBookBinding extends ViewDataBinding {
  @NonNull
  public final ListView coursesListView;

  @NonNull
  public final RemindView remindView;

  /**
   * Parameters come in the order coursesListView then remindView, and a subclass must pass its
   * found views in that same order.
   */
  protected ViewClearBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView coursesListView,
      RemindView remindView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesListView = coursesListView;
    this.remindView = remindView;
  }

  @NonNull
  public static ViewClearBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the new tree is returned detached, and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClearBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewClearBookBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_clear_book, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClearBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClearBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with the parent fixed to null and attaching off.
    return ViewDataBinding.<ViewClearBookBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_clear_book, null, false, component);
  }

  public static ViewClearBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewClearBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the given view's tree instead of inflating, so both fields point at views already on
    // screen.
    return (ViewClearBookBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_clear_book);
  }
}
