/*
 * Exposes the two views of the activity_select_growth layout: a RecyclerViewEmptySupport and a
 * TitleView. It also provides static factories that inflate the layout or bind to an existing
 * view. The non-deprecated overloads supply DataBindingUtil's default component and delegate to
 * the Object-typed overloads. Those call ViewDataBinding.inflateInternal or bind with the
 * activity_select_growth id, and the base class uses that id to create the concrete binding.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;
import uilib.view.RecyclerViewEmptySupport;

public abstract class ActivitySelectGrowthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final TitleView titleView;

  /**
   * The two views arrive in alphabetical field order, recyclerView and then titleView. The
   * subclass must pass its scanned views in the same order.
   */
  protected ActivitySelectGrowthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewEmptySupport recyclerView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivitySelectGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Either way the binding itself is
    // returned.
    return ViewDataBinding.<ActivitySelectGrowthBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_select_growth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this delegates with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, and the caller must add it to a container.
    return ViewDataBinding.<ActivitySelectGrowthBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_select_growth, null, false, component);
  }

  public static ActivitySelectGrowthBinding bind(@NonNull View view) {
    // Attaches to an existing root view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySelectGrowthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_select_growth.
    return (ActivitySelectGrowthBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_select_growth);
  }
}
