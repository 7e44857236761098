/*
 * Gives typed access to the views of the activity_bind_phone layout: a phone number field with a
 * location text, an image code with its picture, an SMS code field, the button to request a code,
 * a title bar and two message texts. The static inflate and bind methods are the entry points.
 * Each short overload supplies DataBindingUtil's default component and calls the overload that
 * takes the component as Object, which asks ViewDataBinding to inflate or bind this one layout.
 * The nine view fields are set once, in the constructor a concrete subclass calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPhoneLocation;

  @NonNull
  public final TextView tvPhoneMsg;

  @NonNull
  public final TextView tvPwdMsg;

  /**
   * The view parameters follow the order of the fields, and a subclass must pass each view in its
   * place, or a field would hold the wrong view. The local field count is how many observable
   * fields the binding watches.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerifyCode,
      EditText etImgCode,
      EditText etPhoneNum,
      EditText etSmsCode,
      ImageView imgCode,
      TitleView titleView,
      TextView tvPhoneLocation,
      TextView tvPhoneMsg,
      TextView tvPwdMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.etImgCode = etImgCode;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.imgCode = imgCode;
    this.titleView = titleView;
    this.tvPhoneLocation = tvPhoneLocation;
    this.tvPhoneMsg = tvPhoneMsg;
    this.tvPwdMsg = tvPwdMsg;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on as given: when true the new layout is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated, and the result is taken as this type because it is
    // the binding for activity_bind_phone.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_bind_phone layout, since the binding is looked up
    // by that layout id and cast to this type.
    return (ActivityBindPhoneBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_bind_phone);
  }
}
