/*
 * Declares the typed handle for the permission_store_hint_layout, exposing a close view, a hint
 * TextView and a settings view as final fields set once by the constructor. No variables are
 * bindable, so the class only gives callers direct access to those views. Each inflate and bind
 * overload resolves to ViewDataBinding with this layout id, and the overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionStoreHintLayoutBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers can set click listeners but not widget-specific properties
   * without a cast.
   */
  @NonNull
  public final View dialogClose;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View lookSetting;

  /**
   * Called by subclasses with views already located in the inflated tree.
   */
  protected PermissionStoreHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dialogClose,
      TextView hintText,
      View lookSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.hintText = hintText;
    this.lookSetting = lookSetting;
  }

  @NonNull
  public static PermissionStoreHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component through the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PermissionStoreHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionStoreHintLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.permission_store_hint_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionStoreHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PermissionStoreHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<PermissionStoreHintLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.permission_store_hint_layout, null, false, component);
  }

  public static PermissionStoreHintLayoutBinding bind(@NonNull View view) {
    // Binds to an existing view tree rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PermissionStoreHintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PermissionStoreHintLayoutBinding)bind(component, view, cn.ralrobex.mooc.R.layout.permission_store_hint_layout);
  }
}
