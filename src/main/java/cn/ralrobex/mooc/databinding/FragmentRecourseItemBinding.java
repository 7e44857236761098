/*
 * Gives typed access to the fragment_recourse_item layout, whose one exposed view is a
 * ResourceFragmentItemView held in resourceItemView. Every inflate overload ends in
 * inflateInternal with that layout id. Both bind overloads cast what ViewDataBinding.bind returns
 * for the same id. Overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 * A concrete subclass finds the view in the inflated tree and passes it to the protected
 * constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.ResourceFragmentItemView;

public abstract class FragmentRecourseItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass casts out of its bindings array,
   * and fixed after that.
   */
  @NonNull
  public final ResourceFragmentItemView resourceItemView;

  protected FragmentRecourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResourceFragmentItemView resourceItemView) {
    // The subclass passes 0 for _localFieldCount, so no observed fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.resourceItemView = resourceItemView;
  }

  /**
   * If root is non-null and attachToRoot is true, the inflated view is added to root. Otherwise
   * root, when given, only supplies layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentRecourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRecourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the three-argument overload and this one arrive here with fragment_recourse_item's id.
    // The component is passed on untyped as Object.
    return ViewDataBinding.<FragmentRecourseItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_recourse_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is inflated detached and gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRecourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecourseItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_recourse_item, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_recourse_item, such as an item's root view, using
   * the default component.
   */
  public static FragmentRecourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRecourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is a FragmentRecourseItemBinding.
    return (FragmentRecourseItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_recourse_item);
  }
}
