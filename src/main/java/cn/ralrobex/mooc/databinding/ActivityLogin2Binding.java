/*
 * Exposes the login layout's LoginView2 as a typed field and gives the static ways to get a
 * binding for R.layout.activity_login2. inflate creates a new tree from that layout, and bind
 * wraps one already inflated from it. Each short overload passes DataBindingUtil's default
 * component to a deprecated overload that takes it as Object and calls the library. The subclass
 * casts the view out of the mapped tree and hands it to the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.LoginView2;

public abstract class ActivityLogin2Binding extends ViewDataBinding {
  @NonNull
  public final LoginView2 loginView;

  protected ActivityLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginView2 loginView) {
    // _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginView = loginView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_login2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree, which the caller must add to a parent
    // itself.
    return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_login2, null, false, component);
  }

  public static ActivityLogin2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLogin2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, so the library returns
    // this binding type.
    return (ActivityLogin2Binding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_login2);
  }
}
