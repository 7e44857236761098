/*
 * Gives typed access to five views of the fragment_study layout: a ProgressBar, a
 * RecyclerViewEmptySupport, a SmartRefreshLayout, a RemindView and a TitleView. Every inflate
 * overload ends in inflateInternal with fragment_study's id. Both bind overloads cast what
 * ViewDataBinding.bind returns for that id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass pulls the five views from its
 * bindings array and passes them to the protected constructor, which stores them in final fields.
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

import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;
import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.RecyclerViewEmptySupport;

public abstract class FragmentStudyBinding extends ViewDataBinding {
  /**
   * All five view fields are final and set only in the constructor, so each refers to one view for
   * the life of the binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final TitleView titleView;

  /**
   * The parameters arrive already cast by the subclass from bindings slots 1 to 5 in this order.
   * Each has a distinct type, so a wrong order would not compile.
   */
  protected FragmentStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      RecyclerViewEmptySupport recyclerView,
      SmartRefreshLayout refreshLayout,
      RemindView remindView,
      TitleView titleView) {
    // The subclass passes 0 for _localFieldCount, so no observed fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.titleView = titleView;
  }

  /**
   * If root is non-null and attachToRoot is true, the view is added to root. Otherwise root, when
   * given, only supplies layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the three-argument overload and this one arrive here with fragment_study's id. The
    // component is passed on untyped.
    return ViewDataBinding.<FragmentStudyBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_study, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is inflated detached, without layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_study, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_study, using the default component.
   */
  public static FragmentStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is a FragmentStudyBinding.
    return (FragmentStudyBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_study);
  }
}
