/*
 * Offers typed entry points for the view_more_langauge layout. Each inflate overload ends in
 * inflateInternal with that layout resource, and each bind overload ends in ViewDataBinding.bind
 * with it, casting the result to this type. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). No view fields are declared, so a subclass only forwards
 * the component, the root and the local field count.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMoreLangaugeBinding extends ViewDataBinding {
  protected ViewMoreLangaugeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewMoreLangaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that the default-component path and the explicit-component path share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMoreLangaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMoreLangaugeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_more_langauge, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMoreLangaugeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMoreLangaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached, and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<ViewMoreLangaugeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_more_langauge, null, false, component);
  }

  public static ViewMoreLangaugeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewMoreLangaugeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding class to build for the view, and the cast
    // relies on that class being this one.
    return (ViewMoreLangaugeBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_more_langauge);
  }
}
