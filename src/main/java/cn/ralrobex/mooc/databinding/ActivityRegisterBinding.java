/*
 * Binding type for the activity_register layout. It exposes thirty views as final fields and a
 * single bindable LoginSmsViewModel variable, mLoginSms. A subclass supplies the views through the
 * constructor and must implement setLoginSms; getLoginSms only reads the stored value. The static
 * factories inflate activity_register or bind to an existing view. The non-deprecated overloads
 * supply DataBindingUtil's default component and delegate to the Object-typed overloads, which
 * call ViewDataBinding.inflateInternal or bind with that layout id.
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

import cn.ralrobex.mooc.viewmodel.LoginSmsViewModel;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor, so it refers to the same
   * view for the whole life of the binding.
   */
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
  public final EditText etPhoneNum0;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imgClearImgCode;

  @NonNull
  public final ImageView imgClearPhone;

  @NonNull
  public final ImageView imgClearPhone0;

  @NonNull
  public final ImageView imgClearSmsCode;

  @NonNull
  public final ImageView imgCode;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line0;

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
  public final TitleView titleView;

  @NonNull
  public final View tvPhoneLine;

  @NonNull
  public final View tvPhoneLine0;

  @NonNull
  public final TextView tvPhoneLocation;

  @NonNull
  public final TextView tvPhoneLocation0;

  @NonNull
  public final TextView tvPhoneMsg;

  @NonNull
  public final TextView tvPhoneMsg0;

  @NonNull
  public final TextView tvPwdMsg;

  @Bindable
  protected LoginSmsViewModel mLoginSms;

  /**
   * Takes thirty views in alphabetical field order. Many neighbouring parameters share a type,
   * such as the four EditTexts and the five ImageViews, so a subclass passing them in the wrong
   * order would not be caught by the compiler.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerifyCode,
      Button btnLogin,
      CheckBox checkBox,
      EditText etImgCode,
      EditText etPhoneNum,
      EditText etPhoneNum0,
      EditText etSmsCode,
      ImageView imgClearImgCode,
      ImageView imgClearPhone,
      ImageView imgClearPhone0,
      ImageView imgClearSmsCode,
      ImageView imgCode,
      View line,
      View line0,
      View line2,
      View line3,
      LinearLayout loginLayout,
      TextView loginMsg,
      TextView loginProtocol,
      LinearLayout loginRmgkkImg,
      LinearLayout loginTop,
      LinearLayout otherLogin1Layout,
      TitleView titleView,
      View tvPhoneLine,
      View tvPhoneLine0,
      TextView tvPhoneLocation,
      TextView tvPhoneLocation0,
      TextView tvPhoneMsg,
      TextView tvPhoneMsg0,
      TextView tvPwdMsg) {
    // Passes _localFieldCount straight to the base class, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnLogin = btnLogin;
    this.checkBox = checkBox;
    this.etImgCode = etImgCode;
    this.etPhoneNum = etPhoneNum;
    this.etPhoneNum0 = etPhoneNum0;
    this.etSmsCode = etSmsCode;
    this.imgClearImgCode = imgClearImgCode;
    this.imgClearPhone = imgClearPhone;
    this.imgClearPhone0 = imgClearPhone0;
    this.imgClearSmsCode = imgClearSmsCode;
    this.imgCode = imgCode;
    this.line = line;
    this.line0 = line0;
    this.line2 = line2;
    this.line3 = line3;
    this.loginLayout = loginLayout;
    this.loginMsg = loginMsg;
    this.loginProtocol = loginProtocol;
    this.loginRmgkkImg = loginRmgkkImg;
    this.loginTop = loginTop;
    this.otherLogin1Layout = otherLogin1Layout;
    this.titleView = titleView;
    this.tvPhoneLine = tvPhoneLine;
    this.tvPhoneLine0 = tvPhoneLine0;
    this.tvPhoneLocation = tvPhoneLocation;
    this.tvPhoneLocation0 = tvPhoneLocation0;
    this.tvPhoneMsg = tvPhoneMsg;
    this.tvPhoneMsg0 = tvPhoneMsg0;
    this.tvPwdMsg = tvPwdMsg;
  }

  /**
   * Left to the subclass, which decides how the value is stored and when a rebind is requested.
   */
  public abstract void setLoginSms(@Nullable LoginSmsViewModel loginSms);

  @Nullable
  public LoginSmsViewModel getLoginSms() {
    // Returns the field directly, with no rebind. This can be null if setLoginSms was never called
    // or was called with null.
    return mLoginSms;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The activity_register id decides which concrete binding the base class builds.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it delegates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and the caller must add it to a container.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_register, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_register.
    return (ActivityRegisterBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_register);
  }
}
