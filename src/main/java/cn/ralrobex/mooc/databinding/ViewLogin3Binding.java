/*
 * Holds typed references to the views of the view_login3 layout plus one bindable
 * LoginSmsViewModel, and offers static ways to obtain them. The inflate overloads build a new tree
 * from view_login3, while bind wraps an existing tree; each goes through ViewDataBinding and
 * returns the concrete subclass. The protected constructor fills the final view fields once, so
 * they can be read as soon as inflate or bind returns. The view model is kept in mLoginSms:
 * subclasses write it through setLoginSms, and getLoginSms returns it.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.viewmodel.LoginSmsViewModel;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ViewLogin3Binding extends ViewDataBinding {
  @NonNull
  public final TextView accountLogout;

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
  public final TextView forgetPassword;

  @NonNull
  public final ImageView imgClearImgCode;

  @NonNull
  public final ImageView imgClearPhone;

  @NonNull
  public final ImageView imgClearSmsCode;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginMsg;

  @NonNull
  public final TextView loginProtocol;

  @NonNull
  public final LinearLayout loginRmgkkImg;

  @NonNull
  public final LinearLayout loginTop;

  @NonNull
  public final LinearLayout otherLogin1Layout;

  @NonNull
  public final TextView registerAccount;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View tvPhoneLine;

  @NonNull
  public final TextView tvPhoneLocation;

  @NonNull
  public final TextView tvPhoneMsg;

  @NonNull
  public final TextView tvPwdMsg;

  /**
   * The view model last handed to setLoginSms; it is null until one is set.
   */
  @Bindable
  protected LoginSmsViewModel mLoginSms;

  /**
   * Each argument goes into the field of the same name. Many arguments share a type, such as
   * EditText, ImageView and View, so a wrong order would still compile but mix up fields like
   * etPhoneNum and etSmsCode.
   */
  protected ViewLogin3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountLogout, Button btnGetVerifyCode, Button btnLogin, CheckBox checkBox,
      EditText etImgCode, EditText etPhoneNum, EditText etSmsCode, TextView forgetPassword,
      ImageView imgClearImgCode, ImageView imgClearPhone, ImageView imgClearSmsCode,
      ImageView imgCode, View line, View line2, View line3, LinearLayout loginLayout,
      TextView loginMsg, TextView loginProtocol, LinearLayout loginRmgkkImg, LinearLayout loginTop,
      LinearLayout otherLogin1Layout, TextView registerAccount, TitleView titleView, View tvPhoneLine,
      TextView tvPhoneLocation, TextView tvPhoneMsg, TextView tvPwdMsg) {
    // The superclass is set up before any field is assigned, so the binding base state exists
    // while the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLogout = accountLogout;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnLogin = btnLogin;
    this.checkBox = checkBox;
    this.etImgCode = etImgCode;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.forgetPassword = forgetPassword;
    this.imgClearImgCode = imgClearImgCode;
    this.imgClearPhone = imgClearPhone;
    this.imgClearSmsCode = imgClearSmsCode;
    this.imgCode = imgCode;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.loginLayout = loginLayout;
    this.loginMsg = loginMsg;
    this.loginProtocol = loginProtocol;
    this.loginRmgkkImg = loginRmgkkImg;
    this.loginTop = loginTop;
    this.otherLogin1Layout = otherLogin1Layout;
    this.registerAccount = registerAccount;
    this.titleView = titleView;
    this.tvPhoneLine = tvPhoneLine;
    this.tvPhoneLocation = tvPhoneLocation;
    this.tvPhoneMsg = tvPhoneMsg;
    this.tvPwdMsg = tvPwdMsg;
  }

  /**
   * The subclass decides how the view model is stored and whether views are refreshed afterwards.
   */
  public abstract void setLoginSms(@Nullable LoginSmsViewModel loginSms);

  @Nullable
  public LoginSmsViewModel getLoginSms() {
    // Returns whatever setLoginSms last stored, with no copy or refresh.
    return mLoginSms;
  }

  @NonNull
  public static ViewLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, root is only
    // used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every call inflates view_login3, whatever component is given.
    return ViewDataBinding.<ViewLogin3Binding>inflateInternal(inflater, R.layout.view_login3, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLogin3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a tree that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the new tree standalone, with no parent layout
    // parameters.
    return ViewDataBinding.<ViewLogin3Binding>inflateInternal(inflater, R.layout.view_login3, null, false, component);
  }

  public static ViewLogin3Binding bind(@NonNull View view) {
    // Wraps an existing view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogin3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from view_login3; the superclass result is
    // cast to this type.
    return (ViewLogin3Binding)bind(component, view, R.layout.view_login3);
  }
}
