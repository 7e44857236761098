/*
 * Typed handle for the view_search_layout layout, which binds no child views and no variables,
 * leaving only the root held by the base class. inflate creates a new tree from the layout and
 * bind wraps one already present. The overloads without a component fetch DataBindingUtil's
 * default and hand it to the deprecated Object-typed forms.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSearchLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the table of observed fields, and the implementation passes zero.
   */
  protected ViewSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the caller adds the
    // result itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout parameters are applied.
    return ViewDataBinding.<ViewSearchLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_search_layout, null, false, component);
  }

  public static ViewSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_search_layout tree.
    return (ViewSearchLayoutBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_search_layout);
  }
}
