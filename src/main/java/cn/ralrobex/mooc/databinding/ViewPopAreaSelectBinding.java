/*
 * Gives typed access to the view_pop_area_select layout, which exposes no views or variables
 * beyond its root. The four inflate overloads all call ViewDataBinding.inflateInternal with that
 * layout id. The two bind overloads go through the static bind lookup. The overloads that take no
 * component use DataBindingUtil's default one.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPopAreaSelectBinding extends ViewDataBinding {
  protected ViewPopAreaSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewPopAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewPopAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<ViewPopAreaSelectBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_pop_area_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPopAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewPopAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned tree has no parent layout params.
    return ViewDataBinding.<ViewPopAreaSelectBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_pop_area_select, null, false, component);
  }

  public static ViewPopAreaSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewPopAreaSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated view_pop_area_select layout.
    return (ViewPopAreaSelectBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_pop_area_select);
  }
}
