/*
 * Declares six views and the bindable Classes entity for the class list item layout, including a
 * year row and year text besides the name, code, status and student count views, and offers static
 * factories. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the overloads that give R.layout.classlist_item_layout to ViewDataBinding.
 * ViewDataBinding builds the subclass for that layout and maps its views into the constructor.
 * setClasses has no body here, and getClasses returns whatever mClasses holds, which is null until
 * a value is set.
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
import cn.ralrobex.table.Classes;

@SuppressWarnings("unchecked")
public abstract class ClasslistItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView classCode;

  @NonNull
  public final TextView classNameTextview;

  @NonNull
  public final TextView classStatusTextview;

  @NonNull
  public final TextView stuNum;

  /**
   * yearRela and yearTv take the place of the inner linear layout used by the class item layout.
   */
  @NonNull
  public final LinearLayout yearRela;

  @NonNull
  public final TextView yearTv;

  /**
   * Holds a Classes row object rather than a DTO; getClasses returns it as stored.
   */
  @Bindable
  protected Classes mClasses;

  protected ClasslistItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classCode, TextView classNameTextview, TextView classStatusTextview,
      TextView stuNum, LinearLayout yearRela, TextView yearTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCode = classCode;
    this.classNameTextview = classNameTextview;
    this.classStatusTextview = classStatusTextview;
    this.stuNum = stuNum;
    this.yearRela = yearRela;
    this.yearTv = yearTv;
  }

  public abstract void setClasses(@Nullable Classes classes);

  @Nullable
  public Classes getClasses() {
    return mClasses;
  }

  @NonNull
  public static ClasslistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClasslistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns the binding for its root; the type argument
    // only fixes the declared return type.
    return ViewDataBinding.<ClasslistItemLayoutBinding>inflateInternal(inflater, R.layout.classlist_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClasslistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClasslistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClasslistItemLayoutBinding>inflateInternal(inflater, R.layout.classlist_item_layout, null, false, component);
  }

  @NonNull
  public static ClasslistItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClasslistItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a row inflated from
    // classlist_item_layout.
    return (ClasslistItemLayoutBinding)bind(component, view, R.layout.classlist_item_layout);
  }
}
