/*
 * Binding for the tab-button layout that exposes an ImageView and two TextViews, image, redPoint
 * and text, as final public fields. The implementation passes the located views to the constructor
 * in exactly that order. Every static inflate and bind overload resolves the view_tab_button
 * layout id through ViewDataBinding and casts the result. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent().
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTabButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Filled from the view with id red_point.
   */
  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView text;

  /**
   * The views are stored once in final fields, so the same references remain valid for as long as
   * the binding exists.
   */
  protected ViewTabButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView redPoint,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.redPoint = redPoint;
    this.text = text;
  }

  @NonNull
  public static ViewTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params for the inflated view; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewTabButtonBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_tab_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it to a
    // container.
    return ViewDataBinding.<ViewTabButtonBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_tab_button, null, false, component);
  }

  public static ViewTabButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewTabButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of view_tab_button for the cast to succeed, since that layout id
    // decides which binding class is returned.
    return (ViewTabButtonBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_tab_button);
  }
}
