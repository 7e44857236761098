/*
 * Typed holder for the activity_person_modify_email layout: a Button, three EditTexts, an
 * ImageView and a TitleView, each a public final field. A subclass locates these views and passes
 * them to the protected constructor. Callers reach the binding through the static inflate
 * overloads, which all end in inflateInternal with this layout id, or through bind for an existing
 * view. DataBindingUtil's default component is filled in whenever no component is given.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityPersonModifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final TitleView titleView;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass the
   * views in that order. etEmail, etImgCode and etVerifyCode share the EditText type, so swapping
   * two of them still compiles but binds the wrong field.
   */
  protected ActivityPersonModifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerifyCode,
      EditText etEmail,
      EditText etImgCode,
      EditText etVerifyCode,
      ImageView imageCode,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.etEmail = etEmail;
    this.etImgCode = etImgCode;
    this.etVerifyCode = etVerifyCode;
    this.imageCode = imageCode;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityPersonModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise it
    // is returned unattached.
    return ViewDataBinding.<ActivityPersonModifyEmailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_person_modify_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonModifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonModifyEmailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_person_modify_email, null, false, component);
  }

  public static ActivityPersonModifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPersonModifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonModifyEmailBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_person_modify_email);
  }
}
