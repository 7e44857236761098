/*
 * Declares the views of the class selection item layout and three variables: the Classes item, a
 * checked flag and an is-last flag. Each variable has a getter and an abstract setter for the
 * subclass. Static factories inflate R.layout.class_activity_select_item_layout or wrap an
 * existing view through ViewDataBinding helpers, and the resulting views reach the constructor in
 * its parameter order. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ClassActivitySelectItemLayoutBinding extends ViewDataBinding {
  /**
   * bottomLine and line are held as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView classNameTextview;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout yearRela;

  @NonNull
  public final TextView yearTv;

  /**
   * Backing field for the classes variable; it stays null until the subclass setter assigns it.
   */
  @Bindable
  protected Classes mClasses;

  /**
   * Boxed Boolean, so it has three states: null before any set, TRUE and FALSE. A caller that
   * unboxes getChecked() gets a NullPointerException while the value is null.
   */
  @Bindable
  protected Boolean mChecked;

  /**
   * Follows the same boxed three-state rule as mChecked.
   */
  @Bindable
  protected Boolean mIsLast;

  /**
   * Forwards _localFieldCount to ViewDataBinding and stores each view once.
   */
  protected ClassActivitySelectItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, TextView classNameTextview, View line,
      LinearLayout yearRela, TextView yearTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.classNameTextview = classNameTextview;
    this.line = line;
    this.yearRela = yearRela;
    this.yearTv = yearTv;
  }

  public abstract void setClasses(@Nullable Classes classes);

  @Nullable
  public Classes getClasses() {
    return mClasses;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  @NonNull
  public static ClassActivitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassActivitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassActivitySelectItemLayoutBinding>inflateInternal(inflater, R.layout.class_activity_select_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClassActivitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassActivitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ClassActivitySelectItemLayoutBinding>inflateInternal(inflater, R.layout.class_activity_select_item_layout, null, false, component);
  }

  public static ClassActivitySelectItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassActivitySelectItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class in ViewDataBinding.bind, and the result is cast to
    // this type.
    return (ClassActivitySelectItemLayoutBinding)bind(component, view, R.layout.class_activity_select_item_layout);
  }
}
