/*
 * Static factories that create a binding for view_activity_fragment_list_child_item, either by
 * inflating the layout or by binding a view already inflated from it. Each overload without a
 * component argument supplies DataBindingUtil's default component and delegates to the deprecated
 * overload. That overload passes the fixed layout id to ViewDataBinding, which picks the concrete
 * subclass. The binding exposes no child views or variables.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewActivityFragmentListChildItemBinding extends ViewDataBinding {
  protected ViewActivityFragmentListChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewActivityFragmentListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewActivityFragmentListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewActivityFragmentListChildItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_activity_fragment_list_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivityFragmentListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewActivityFragmentListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view is inflated standalone and receives no
    // layout params from a parent.
    return ViewDataBinding.<ViewActivityFragmentListChildItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_activity_fragment_list_child_item, null, false, component);
  }

  public static ViewActivityFragmentListChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewActivityFragmentListChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this same layout id.
    return (ViewActivityFragmentListChildItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_activity_fragment_list_child_item);
  }
}
