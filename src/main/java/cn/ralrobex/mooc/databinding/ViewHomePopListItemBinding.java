/*
 * Exposes the checkImg ImageView, the line View and the typeName TextView of
 * view_home_pop_list_item, with static factories that inflate that layout or bind an existing
 * root. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor takes checkImg, line and typeName in order.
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

public abstract class ViewHomePopListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final View line;

  @NonNull
  public final TextView typeName;

  protected ViewHomePopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImg,
      View line,
      TextView typeName) {
    // The subclass passes 0 local fields, so no observables are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImg = checkImg;
    this.line = line;
    this.typeName = typeName;
  }

  @NonNull
  public static ViewHomePopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewHomePopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the row its layout parameters without
    // attaching it.
    return ViewDataBinding.<ViewHomePopListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_home_pop_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomePopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewHomePopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's XML layout parameters are not resolved.
    return ViewDataBinding.<ViewHomePopListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_home_pop_list_item, null, false, component);
  }

  public static ViewHomePopListItemBinding bind(@NonNull View view) {
    // Wraps an already inflated root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewHomePopListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the layout-id lookup and the cast.
    return (ViewHomePopListItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_home_pop_list_item);
  }
}
