/*
 * Exposes the views of the activity_login_sms layout together with a bindable LoginSmsViewModel
 * named loginSms. It also offers static factories to inflate the layout or wrap a view already
 * inflated from it. The factory overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward either to inflateInternal or to the inherited
 * bind lookup with R.layout.activity_login_sms. Callers supply the view model through the abstract
 * setLoginSms, whose subclass stores it in mLoginSms and schedules a rebind. getLoginSms then
 * reads back that stored value, which may be null.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.viewmodel.LoginSmsViewModel;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityLoginSmsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPhoneMsg;

  @NonNull
  public final TextView tvPwdMsg;

  /**
   * Set only through the subclass's setLoginSms. It stays null until that is called, and the
   * subclass's bindings and listeners check it for null before use.
   */
  @Bindable
  protected LoginSmsViewModel mLoginSms;

  protected ActivityLoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerifyCode,
      EditText etPhoneNum,
      EditText etSmsCode,
      ImageView imgCode,
      TitleView titleView,
      TextView tvPhoneMsg,
      TextView tvPwdMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.imgCode = imgCode;
    this.titleView = titleView;
    this.tvPhoneMsg = tvPhoneMsg;
    this.tvPwdMsg = tvPwdMsg;
  }

  /**
   * Declared abstract so that the concrete binding can mark itself dirty and request a rebind when
   * the view model changes.
   */
  public abstract void setLoginSms(@Nullable LoginSmsViewModel loginSms);

  @Nullable
  public LoginSmsViewModel getLoginSms() {
    return mLoginSms;
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the root and attachToRoot to the inflater unchanged. When attachToRoot is true, the
    // new tree is added under root.
    return ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_login_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root view itself.
    return ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_login_sms, null, false, component);
  }

  public static ActivityLoginSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLoginSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup yields a binding for activity_login_sms.
    return (ActivityLoginSmsBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_login_sms);
  }
}
