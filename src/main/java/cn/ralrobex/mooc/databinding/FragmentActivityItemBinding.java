/*
 * Builds the binding for R.layout.fragment_activity_item and exposes the ActivityFragmentItemView
 * in it as activtyItemView. Callers either inflate the layout, getting view tree and binding
 * together, or bind a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() through to the deprecated versions that take it as Object.
 * activtyItemView is the only view field and is set by the subclass constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.ActivityFragmentItemView;

public abstract class FragmentActivityItemBinding extends ViewDataBinding {
  /**
   * Final and set once; holds the view mapped from the activty_item_view id, which must be an
   * ActivityFragmentItemView.
   */
  @NonNull
  public final ActivityFragmentItemView activtyItemView;

  protected FragmentActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityFragmentItemView activtyItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activtyItemView = activtyItemView;
  }

  @NonNull
  public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null as parent and attach false, the returned binding's root is in no hierarchy and the
    // layout's root params are not resolved against a container.
    return ViewDataBinding.<FragmentActivityItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_activity_item, null, false, component);
  }

  public static FragmentActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActivityItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_activity_item);
  }
}
