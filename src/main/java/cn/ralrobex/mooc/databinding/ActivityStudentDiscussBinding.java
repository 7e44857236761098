/*
 * Binds the student discussion layout, R.layout.activity_student_discuss, exposing its list,
 * progress bar, refresh layout, remind view and title view as final fields. The static inflate and
 * bind methods obtain an instance through ViewDataBinding library routines; these create the
 * concrete subclass, which passes the located views to the protected constructor. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;

import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ActivityStudentDiscussBinding extends ViewDataBinding {
  /**
   * The five view fields are fixed at construction and are never null for a tree built from this
   * layout.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final TitleView titleView;

  /**
   * The parameter order is alphabetical by field name (list, progress, refresh, remind, title),
   * and the subclass must follow it exactly.
   */
  protected ActivityStudentDiscussBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView, ProgressBar progressBar,
      SmartRefreshLayout refreshLayout, RemindView remindView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityStudentDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudentDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding created for its root.
    return ViewDataBinding.<ActivityStudentDiscussBinding>inflateInternal(inflater, R.layout.activity_student_discuss, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // For a caller that attaches getRoot() itself, e.g. as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudentDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false together mean the tree stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityStudentDiscussBinding>inflateInternal(inflater, R.layout.activity_student_discuss, null, false, component);
  }

  public static ActivityStudentDiscussBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentDiscussBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding type; view must be the root of this layout for the cast
    // to hold.
    return (ActivityStudentDiscussBinding)bind(component, view, R.layout.activity_student_discuss);
  }
}
