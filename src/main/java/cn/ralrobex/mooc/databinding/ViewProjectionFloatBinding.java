/*
 * Gives typed access to the view_projection_float layout, whose only exposed view is its root. All
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout id. The bind overloads
 * go through the static bind lookup with the same id. The overloads that take no component fill in
 * DataBindingUtil's default one, which may be null.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewProjectionFloatBinding extends ViewDataBinding {
  protected ViewProjectionFloatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewProjectionFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewProjectionFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<ViewProjectionFloatBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_projection_float, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProjectionFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewProjectionFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned tree is unattached and has no parent layout params.
    return ViewDataBinding.<ViewProjectionFloatBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_projection_float, null, false, component);
  }

  public static ViewProjectionFloatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewProjectionFloatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated view_projection_float layout.
    return (ViewProjectionFloatBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_projection_float);
  }
}
