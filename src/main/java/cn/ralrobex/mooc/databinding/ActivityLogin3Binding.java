/*
 * Exposes the SMS-login layout's twelve views as typed fields, holds the LoginSmsViewModel that
 * drives its three input fields, and gives the static ways to get a binding for
 * R.layout.activity_login3. The subclass casts the views out of the mapped tree and passes them in
 * through the protected constructor, then writes mLoginSms in its setLoginSms; getLoginSms reads
 * the same field. The inflate overloads build a new tree from the layout and bind wraps an
 * existing one. Each short form forwards DataBindingUtil's default component to the deprecated
 * form that takes it as Object.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public abstract class ActivityLogin3Binding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final TextView loginMsg;

  @NonNull
  public final TextView loginProtocol;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPhoneMsg;

  @NonNull
  public final TextView tvPwdMsg;

  @Bindable
  protected LoginSmsViewModel mLoginSms;

  /**
   * Each view parameter comes from the subclass in the same order as its mapped slots 1 to 12.
   */
  protected ActivityLogin3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerifyCode,
      Button btnLogin,
      CheckBox checkBox,
      EditText etImgCode,
      EditText etPhoneNum,
      EditText etSmsCode,
      ImageView imgCode,
      TextView loginMsg,
      TextView loginProtocol,
      TitleView titleView,
      TextView tvPhoneMsg,
      TextView tvPwdMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnLogin = btnLogin;
    this.checkBox = checkBox;
    this.etImgCode = etImgCode;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.imgCode = imgCode;
    this.loginMsg = loginMsg;
    this.loginProtocol = loginProtocol;
    this.titleView = titleView;
    this.tvPhoneMsg = tvPhoneMsg;
    this.tvPwdMsg = tvPwdMsg;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so the fields change on
   * the next pass rather than during this call.
   */
  public abstract void setLoginSms(@Nullable LoginSmsViewModel loginSms);

  @Nullable
  public LoginSmsViewModel getLoginSms() {
    return mLoginSms;
  }

  @NonNull
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogin3Binding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_login3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree comes back detached, and the caller must add getRoot() to a parent.
    return ViewDataBinding.<ActivityLogin3Binding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_login3, null, false, component);
  }

  public static ActivityLogin3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLogin3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes the library build this binding type for the view.
    return (ActivityLogin3Binding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_login3);
  }
}
