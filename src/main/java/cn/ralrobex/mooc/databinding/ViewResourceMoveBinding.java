/*
 * Gives typed access to the six views of the view_resource_move layout and provides static inflate
 * and bind entry points. Overloads without a component fetch DataBindingUtil's default component
 * and forward to deprecated overloads. Those call inflateInternal, or the inherited bind, with the
 * layout id and cast the result. The concrete subclass resolves the views from the inflated tree
 * and hands them to the protected constructor, which stores them in public final fields.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.RemindView;
import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.RecyclerViewEmptySupport;

public abstract class ViewResourceMoveBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as RecyclerViewEmptySupport rather than RecyclerView, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  /**
   * cancel and confirm are both TextView, so swapping them compiles; their order must match slots
   * 1 and 2 in the subclass.
   */
  protected ViewResourceMoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm,
      ProgressBar progressBar,
      RecyclerViewEmptySupport recyclerView,
      SmartRefreshLayout refreshLayout,
      RemindView remindView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
  }

  @NonNull
  public static ViewResourceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters and, with attachToRoot true, becomes the parent
    // of the new tree.
    return ViewDataBinding.<ViewResourceMoveBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_move, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourceMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent; the caller adds binding.getRoot() where needed.
    return ViewDataBinding.<ViewResourceMoveBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_move, null, false, component);
  }

  public static ViewResourceMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewResourceMoveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewResourceMoveBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_resource_move);
  }
}
