/*
 * Holds typed references to the views of the view_login2 layout plus one bindable click listener,
 * and offers static ways to obtain them. Inflate builds a new tree from view_login2, while bind
 * wraps an existing one; both pass through ViewDataBinding, which returns the concrete subclass.
 * The protected constructor sets each final view field once. The listener lives in mClick: a
 * subclass writes it through setClick, and getClick reads it back.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.InputView2;
import cn.ralrobex.mooc.widget.InputView3;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ViewLogin2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Button login;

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
  public final InputView3 passwordInput;

  @NonNull
  public final TextView registerAccount;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final InputView2 userNameInput;

  @NonNull
  public final TextView verificationLogin;

  /**
   * The listener last given to setClick; it stays null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Every parameter is stored in the field of the same name. Several arguments share a type, such
   * as LinearLayout and TextView, so the order must match exactly or views land in the wrong
   * fields without any compile error.
   */
  protected ViewLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView forgetPassword, Button login, LinearLayout loginLayout,
      TextView loginMsg, TextView loginProtocol, LinearLayout loginRmgkkImg, LinearLayout loginTop,
      LinearLayout otherLogin1Layout, InputView3 passwordInput, TextView registerAccount,
      TitleView titleView, InputView2 userNameInput, TextView verificationLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.loginLayout = loginLayout;
    this.loginMsg = loginMsg;
    this.loginProtocol = loginProtocol;
    this.loginRmgkkImg = loginRmgkkImg;
    this.loginTop = loginTop;
    this.otherLogin1Layout = otherLogin1Layout;
    this.passwordInput = passwordInput;
    this.registerAccount = registerAccount;
    this.titleView = titleView;
    this.userNameInput = userNameInput;
    this.verificationLogin = verificationLogin;
  }

  /**
   * Left to the subclass, which decides how the listener is stored and whether a rebind follows.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the stored field directly, so it reflects only what setClick last stored.
    return mClick;
  }

  @NonNull
  public static ViewLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. When attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every call inflates view_login2.
    return ViewDataBinding.<ViewLogin2Binding>inflateInternal(inflater, R.layout.view_login2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching give a tree without parent layout parameters.
    return ViewDataBinding.<ViewLogin2Binding>inflateInternal(inflater, R.layout.view_login2, null, false, component);
  }

  public static ViewLogin2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogin2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view should root a tree inflated from view_login2; the result of the superclass bind is
    // cast to this type.
    return (ViewLogin2Binding)bind(component, view, R.layout.view_login2);
  }
}
