/*
 * Declares the views and the bindable class-info value for the class item layout, and offers
 * static factories that inflate or bind that layout. Each inflate or bind overload without a
 * component fetches DataBindingUtil's default component and passes it to the matching overload.
 * That overload hands R.layout.class_item_layout to ViewDataBinding, which builds the subclass for
 * that layout. A subclass implements setClassInfo and writes the views from mClassInfo when
 * bindings run.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.dto.ClassItemInfoDTO;

@SuppressWarnings("unchecked")
public abstract class ClassItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView classCode;

  @NonNull
  public final TextView classNameTextview;

  @NonNull
  public final TextView classStatusTextview;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView stuNum;

  /**
   * Read by getClassInfo and written by the subclass's setClassInfo, which also marks the binding
   * dirty; assigning the field directly would not refresh the views.
   */
  @Bindable
  protected ClassItemInfoDTO mClassInfo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from the mapped layout and are kept for the object's lifetime.
   */
  protected ClassItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classCode, TextView classNameTextview, TextView classStatusTextview,
      LinearLayout linear, TextView stuNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCode = classCode;
    this.classNameTextview = classNameTextview;
    this.classStatusTextview = classStatusTextview;
    this.linear = linear;
    this.stuNum = stuNum;
  }

  public abstract void setClassInfo(@Nullable ClassItemInfoDTO classInfo);

  @Nullable
  public ClassItemInfoDTO getClassInfo() {
    return mClassInfo;
  }

  @NonNull
  public static ClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassItemLayoutBinding>inflateInternal(inflater, R.layout.class_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ClassItemLayoutBinding>inflateInternal(inflater, R.layout.class_item_layout, null, false, component);
  }

  @NonNull
  public static ClassItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClassItemLayoutBinding)bind(component, view, R.layout.class_item_layout);
  }
}
