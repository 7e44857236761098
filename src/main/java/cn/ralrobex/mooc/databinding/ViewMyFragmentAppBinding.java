/*
 * Exposes the NoScrollGridView of view_my_fragment_app, along with inflate and bind entry points
 * for that layout. A subclass passes the located grid to the constructor, which stores it in a
 * final field. Each inflate overload ends in inflateInternal and each bind overload in
 * ViewDataBinding.bind with the layout resource, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.NoScrollGridView;

public abstract class ViewMyFragmentAppBinding extends ViewDataBinding {
  /**
   * The only exposed view, set once by the constructor.
   */
  @NonNull
  public final NoScrollGridView gridView;

  protected ViewMyFragmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }

  @NonNull
  public static ViewMyFragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyFragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root; if false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewMyFragmentAppBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_fragment_app, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyFragmentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyFragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ViewMyFragmentAppBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_fragment_app, null, false, component);
  }

  public static ViewMyFragmentAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewMyFragmentAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_my_fragment_app.
    return (ViewMyFragmentAppBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_my_fragment_app);
  }
}
