/*
 * Typed holder for the activity_person_tel_change layout, exposing seven views as public final
 * fields: three EditTexts, a Button, an ImageView, a TitleView and a TextView. A subclass finds
 * the views and passes them to the protected constructor in alphabetical field order. Callers
 * obtain the binding through the inflate overloads, which end in inflateInternal with this layout
 * id, or through bind for an existing view. Every overload without a component argument
 * substitutes DataBindingUtil's default component.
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

public abstract class ActivityPersonTelChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText checkNum;

  @NonNull
  public final Button checkNumBtn;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPhoneLocation;

  /**
   * checkNum, etImgCode and phoneNum are all EditText, so only their position tells them apart,
   * and a subclass must keep this order.
   */
  protected ActivityPersonTelChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText checkNum,
      Button checkNumBtn,
      EditText etImgCode,
      ImageView imageCode,
      EditText phoneNum,
      TitleView titleView,
      TextView tvPhoneLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkNum = checkNum;
    this.checkNumBtn = checkNumBtn;
    this.etImgCode = etImgCode;
    this.imageCode = imageCode;
    this.phoneNum = phoneNum;
    this.titleView = titleView;
    this.tvPhoneLocation = tvPhoneLocation;
  }

  @NonNull
  public static ActivityPersonTelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This works like the four-argument form with the default component; if root is null, the view
    // is not attached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonTelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonTelChangeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_person_tel_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonTelChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonTelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must place the returned root view in a
    // hierarchy.
    return ViewDataBinding.<ActivityPersonTelChangeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_person_tel_change, null, false, component);
  }

  public static ActivityPersonTelChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPersonTelChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonTelChangeBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_person_tel_change);
  }
}
