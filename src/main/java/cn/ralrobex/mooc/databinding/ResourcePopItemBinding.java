/*
 * Exposes the ImageView, LinearLayout and TextView of the resource_pop_item layout as final fields
 * and provides static ways to obtain a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.resource_pop_item, while bind wraps a view that is
 * already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The views reach the protected constructor from
 * ResourcePopItemBindingImpl, which finds them by id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ResourcePopItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView text;

  protected ResourcePopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgView,
      LinearLayout line,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
    this.line = line;
    this.text = text;
  }

  @NonNull
  public static ResourcePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ResourcePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the caller still adds the
    // returned view itself.
    return ViewDataBinding.<ResourcePopItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.resource_pop_item, root, attachToRoot, component);
  }

  @NonNull
  public static ResourcePopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ResourcePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<ResourcePopItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.resource_pop_item, null, false, component);
  }

  public static ResourcePopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ResourcePopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the top of a resource_pop_item layout, since that layout id decides which
    // binding class is built.
    return (ResourcePopItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.resource_pop_item);
  }
}
