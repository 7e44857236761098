/*
 * Creates the binding for R.layout.fragment_activity and exposes the ActivityListFilterView found
 * in it as filterView. Inflate overloads build the view tree and binding in one step, and bind
 * attaches to a view already inflated from that layout. Each overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its deprecated Object-typed counterpart. The
 * subclass constructor supplies filterView from its mapped views.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.fragment.activity.widget.ActivityListFilterView;

public abstract class FragmentActivityBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards; it is the view mapped from the
   * filter_view id, so its type must match the layout.
   */
  @NonNull
  public final ActivityListFilterView filterView;

  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityListFilterView filterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding with filterView already set.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_activity, null, false, component);
  }

  public static FragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActivityBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_activity);
  }
}
