/*
 * Typed holder for the activity_person_tel layout that exposes its TitleView and carries one
 * bindable variable, an Account. Callers set the account through setAccount, which
 * ActivityPersonTelBindingImpl implements to store mAccount and schedule a rebind, and read it
 * back with getAccount. The static inflate and bind overloads create or attach the binding,
 * supplying DataBindingUtil's default component when none is given.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;
import services.core.Account;

public abstract class ActivityPersonTelBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  /**
   * Starts null; the subclass's setAccount writes it, and its executeBindings reads it to fill the
   * phone text.
   */
  @Bindable
  protected Account mAccount;

  protected ActivityPersonTelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  /**
   * May be null; the implementation then sets null text on the phone view instead of reading a
   * user.
   */
  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    // Returns the reference held in mAccount, which is null if no account was set.
    return mAccount;
  }

  @NonNull
  public static ActivityPersonTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonTelBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_person_tel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonTelBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_person_tel, null, false, component);
  }

  public static ActivityPersonTelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPersonTelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonTelBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_person_tel);
  }
}
