/*
 * Binds the student homework layout, R.layout.activity_student_home_work, holding its list,
 * progress bar, refresh layout, remind view, a Material TabLayout, a title view and two TextViews
 * as final fields. Static inflate and bind methods reach ViewDataBinding library routines, which
 * create the concrete subclass; that subclass locates the eight views and passes them to the
 * protected constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;

import com.google.android.material.tabs.TabLayout;

import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ActivityStudentHomeWorkBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  /**
   * Typed as a plain TextView, so only TextView methods are available on it without a cast; the
   * same holds for typeSpinner.
   */
  @NonNull
  public final TextView statusSpinner;

  /**
   * Uses the Material components TabLayout, so its tabs are added and observed through that
   * library's API.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView typeSpinner;

  /**
   * The eight view parameters follow alphabetical field order, so statusSpinner comes before
   * tabLayout and typeSpinner is last.
   */
  protected ActivityStudentHomeWorkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView, ProgressBar progressBar,
      SmartRefreshLayout refreshLayout, RemindView remindView, TextView statusSpinner,
      TabLayout tabLayout, TitleView titleView, TextView typeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.statusSpinner = statusSpinner;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.typeSpinner = typeSpinner;
  }

  @NonNull
  public static ActivityStudentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies the default component; attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout resource and returns the binding for its root.
    return ViewDataBinding.<ActivityStudentHomeWorkBinding>inflateInternal(inflater, R.layout.activity_student_home_work, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place the detached root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so parent layout parameters are not applied.
    return ViewDataBinding.<ActivityStudentHomeWorkBinding>inflateInternal(inflater, R.layout.activity_student_home_work, null, false, component);
  }

  public static ActivityStudentHomeWorkBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentHomeWorkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout for the cast to match.
    return (ActivityStudentHomeWorkBinding)bind(component, view, R.layout.activity_student_home_work);
  }
}
