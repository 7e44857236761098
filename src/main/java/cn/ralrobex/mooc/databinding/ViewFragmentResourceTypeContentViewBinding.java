/*
 * Exposes the shadow View and the typeList ListView of view_fragment_resource_type_content_view,
 * with static factories that inflate that layout or bind an existing root. Every factory path ends
 * in ViewDataBinding.inflateInternal or bind with that one layout id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The protected constructor takes shadow
 * before typeList, and the subclass must pass its casts in that order.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFragmentResourceTypeContentViewBinding extends ViewDataBinding {
  @NonNull
  public final View shadow;

  @NonNull
  public final ListView typeList;

  protected ViewFragmentResourceTypeContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shadow,
      ListView typeList) {
    // Passing through the local field count of 0 means the superclass tracks no observables for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.shadow = shadow;
    this.typeList = typeList;
  }

  @NonNull
  public static ViewFragmentResourceTypeContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentResourceTypeContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ViewFragmentResourceTypeContentViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_fragment_resource_type_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentResourceTypeContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentResourceTypeContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are not applied against any container.
    return ViewDataBinding.<ViewFragmentResourceTypeContentViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_fragment_resource_type_content_view, null, false, component);
  }

  public static ViewFragmentResourceTypeContentViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewFragmentResourceTypeContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the lookup by layout id and the cast to hold.
    return (ViewFragmentResourceTypeContentViewBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_fragment_resource_type_content_view);
  }
}
