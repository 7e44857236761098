/*
 * Gives typed access to a search screen layout's ResouceSearchPopView and a plain View named
 * shadow, and supplies static factories for the binding. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.resource_search_activity, and bind wraps a view
 * already inflated from that layout. The shorter overloads insert
 * DataBindingUtil.getDefaultComponent(). ResourceSearchActivityBindingImpl locates both views by
 * id and passes them to the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.fragment.recourse.view.ResouceSearchPopView;

public abstract class ResourceSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ResouceSearchPopView resourceSearchView;

  @NonNull
  public final View shadow;

  /**
   * The two views are stored once and are final, so they stay tied to the hierarchy this binding
   * was made for.
   */
  protected ResourceSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResouceSearchPopView resourceSearchView,
      View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resourceSearchView = resourceSearchView;
    this.shadow = shadow;
  }

  @NonNull
  public static ResourceSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the parent and the attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ResourceSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResourceSearchActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.resource_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ResourceSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ResourceSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<ResourceSearchActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.resource_search_activity, null, false, component);
  }

  public static ResourceSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ResourceSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from resource_search_activity.
    return (ResourceSearchActivityBinding)bind(component, view, cn.ralrobex.mooc.R.layout.resource_search_activity);
  }
}
