/*
 * Gives typed access to the seven views of the view_text_book_fragment layout: a preview button, a
 * progress bar, a RecyclerViewEmptySupport list, a SmartRefreshLayout, a RemindView, a
 * TopRemindView and a TextBookTopView. The fields are final and set once by the constructor from
 * views the subclass has already located. Each static inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, defaulting the
 * component to DataBindingUtil.getDefaultComponent().
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.fragment.textbook.view.TextBookTopView;
import cn.ralrobex.mooc.view.RemindView;
import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.RecyclerViewEmptySupport;
import uilib.view.TopRemindView;

public abstract class ViewTextBookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnICoursePreview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final TopRemindView topRemind;

  @NonNull
  public final TextBookTopView topView;

  /**
   * Argument order must match the casts in ViewTextBookFragmentBindingImpl, which pass bindings[1]
   * through bindings[7] in this same order.
   */
  protected ViewTextBookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnICoursePreview,
      ProgressBar progressBar,
      RecyclerViewEmptySupport recyclerView,
      SmartRefreshLayout refreshLayout,
      RemindView remindView,
      TopRemindView topRemind,
      TextBookTopView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnICoursePreview = btnICoursePreview;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.topRemind = topRemind;
    this.topView = topView;
  }

  @NonNull
  public static ViewTextBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true both inflates the tree and adds it to root; false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTextBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTextBookFragmentBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_text_book_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with the default component, detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTextBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the caller must add the returned root to a container.
    return ViewDataBinding.<ViewTextBookFragmentBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_text_book_fragment, null, false, component);
  }

  public static ViewTextBookFragmentBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewTextBookFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view before the cast to this type.
    return (ViewTextBookFragmentBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_text_book_fragment);
  }
}
