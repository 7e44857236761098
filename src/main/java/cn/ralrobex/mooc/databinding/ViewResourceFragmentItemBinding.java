/*
 * Gives typed access to the five views of the view_resource_fragment_item layout, with static ways
 * to inflate or wrap it. Each overload without a component argument forwards to a deprecated
 * overload with DataBindingUtil's default component. That overload calls inflateInternal with the
 * layout id, or the inherited bind with that id, and casts the result. The concrete subclass finds
 * the views and passes them to the protected constructor, which stores them in public final fields
 * that never change afterwards.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.RemindView;
import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ViewResourceFragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final ListView resourceListView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0, and the five views arrive already cast from its bindings array.
   */
  protected ViewResourceFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      SmartRefreshLayout refreshLayout,
      RemindView remindView,
      ListView resourceListView,
      RelativeLayout rlSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.resourceListView = resourceListView;
    this.rlSearch = rlSearch;
  }

  @NonNull
  public static ViewResourceFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ViewResourceFragmentItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_fragment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourceFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<ViewResourceFragmentItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_fragment_item, null, false, component);
  }

  public static ViewResourceFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewResourceFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from view_resource_fragment_item rather than inflating a new
    // one; the cast relies on the view coming from that layout.
    return (ViewResourceFragmentItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_resource_fragment_item);
  }
}
