/*
 * Exposes the school selection screen's title bar and school picker as non-null typed fields. It
 * also offers factories that either inflate the activity_select_school layout or wrap a view
 * already inflated from it. Each overload without a component argument fetches DataBindingUtil's
 * default component and passes it on to its deprecated twin. That twin hands the component, typed
 * as Object, to ViewDataBinding. A subclass supplies the two views through the protected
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

import cn.ralrobex.mooc.widget.TitleView;
import cn.ralrobex.yxytea.view.SelectSchoolView;

public abstract class ActivitySelectSchoolBinding extends ViewDataBinding {
  @NonNull
  public final SelectSchoolView selectSchoolView;

  @NonNull
  public final TitleView titleView;

  protected ActivitySelectSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectSchoolView selectSchoolView,
      TitleView titleView) {
    // The local field count is passed on so the base class can size its slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectSchoolView = selectSchoolView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_select_school and returns the binding made for it, typed
    // through the explicit type parameter.
    return ViewDataBinding.<ActivitySelectSchoolBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_select_school, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivitySelectSchoolBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_select_school, null, false, component);
  }

  public static ActivitySelectSchoolBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySelectSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_select_school. The cast holds because
    // the layout id decides which binding class is made.
    return (ActivitySelectSchoolBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_select_school);
  }
}
