/*
 * Holds the nine views of the activity_login_bind layout and offers static factories that either
 * inflate that layout or wrap a view that was already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which
 * does the real work. For inflating, that is ViewDataBinding.inflateInternal with the layout id.
 * For wrapping, it is the inherited bind(component, view, layoutId). The view fields are final and
 * set once in the protected constructor, which the concrete subclass calls with views it has
 * already looked up.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityLoginBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView bind;

  @NonNull
  public final TextView clearBtnName;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView hideBtn;

  @NonNull
  public final EditText loginname;

  /**
   * Typed as plain View rather than a widget, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View noAccount;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView remind;

  @NonNull
  public final TitleView titleView;

  protected ActivityLoginBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bind,
      TextView clearBtnName,
      TextView forgetPassword,
      ImageView hideBtn,
      EditText loginname,
      View noAccount,
      EditText password,
      TextView remind,
      TitleView titleView) {
    // The base class must be set up first. The local field count goes to it, and the subclass
    // passes 0 here because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bind = bind;
    this.clearBtnName = clearBtnName;
    this.forgetPassword = forgetPassword;
    this.hideBtn = hideBtn;
    this.loginname = loginname;
    this.noAccount = noAccount;
    this.password = password;
    this.remind = remind;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), which in turn reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot flag go straight to the layout inflater. Passing true adds the new
    // views to root, while false only uses root for the layout parameters.
    return ViewDataBinding.<ActivityLoginBindBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_login_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the inflated tree has no parent. The layout_
    // attributes on its top element get no parent to build layout parameters from.
    return ViewDataBinding.<ActivityLoginBindBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_login_bind, null, false, component);
  }

  public static ActivityLoginBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLoginBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup returns a binding made for activity_login_bind. The layout
    // id is passed so the base can select that binding type.
    return (ActivityLoginBindBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_login_bind);
  }
}
