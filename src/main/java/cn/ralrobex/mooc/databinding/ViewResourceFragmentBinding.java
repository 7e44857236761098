/*
 * Gives typed access to the view_resource_fragment layout. It exposes a ResourceBottomOptionView,
 * a ProgressBar, a RecyclerView inside a SmartRefreshLayout and a RemindView as final public
 * fields. A subclass finds these views by id and passes them through the constructor once. There
 * are no variables, so callers drive these views directly. The inflate and bind overloads resolve
 * the layout id and use DataBindingUtil's default component when none is passed.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.fragment.recourse.view.ResourceBottomOptionView;
import cn.ralrobex.mooc.view.RemindView;
import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ViewResourceFragmentBinding extends ViewDataBinding {
  /**
   * The custom bottom option view included in this layout, reached here only as a finished view.
   */
  @NonNull
  public final ResourceBottomOptionView bottomView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from the uilib package, not from the platform.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * RemindView is the app's own view type, held here as a located child.
   */
  @NonNull
  public final RemindView remindView;

  /**
   * The subclass passes the located views in this order, and each field is final once set.
   */
  protected ViewResourceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResourceBottomOptionView bottomView,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      RemindView remindView) {
    // The local field count tells the base class how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
  }

  @NonNull
  public static ViewResourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<ViewResourceFragmentBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the tree is returned unattached and without parent layout params.
    return ViewDataBinding.<ViewResourceFragmentBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_fragment, null, false, component);
  }

  public static ViewResourceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewResourceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated view_resource_fragment layout.
    return (ViewResourceFragmentBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_resource_fragment);
  }
}
