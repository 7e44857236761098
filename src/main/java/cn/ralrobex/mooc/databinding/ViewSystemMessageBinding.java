/*
 * Binding for the system-message layout that exposes its message ListView, a SmartRefreshLayout
 * and a RemindView as final public fields. The implementation locates the three views and passes
 * them to the constructor in the order list, refresh layout, remind view. The static inflate and
 * bind overloads all resolve the view_system_message layout id through ViewDataBinding and cast
 * the result. Variants without a component substitute DataBindingUtil.getDefaultComponent().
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
import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ViewSystemMessageBinding extends ViewDataBinding {
  /**
   * Filled from the view with id lv_sys_messagelist.
   */
  @NonNull
  public final ListView lvSysMessagelist;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled from the view with id remind_view.
   */
  @NonNull
  public final RemindView remindView;

  /**
   * The three view arguments are stored once in final fields, so they stay the same for the life
   * of this binding.
   */
  protected ViewSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvSysMessagelist,
      SmartRefreshLayout refreshLayout,
      RemindView remindView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvSysMessagelist = lvSysMessagelist;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
  }

  @NonNull
  public static ViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params; with it true, the inflated view
    // is also added to root.
    return ViewDataBinding.<ViewSystemMessageBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ViewSystemMessageBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_system_message, null, false, component);
  }

  public static ViewSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of view_system_message; the binding created for that layout id
    // is cast to this type.
    return (ViewSystemMessageBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_system_message);
  }
}
