/*
 * Exposes the select_growth_list_item layout's LinearLayout named root and holds two bindable
 * values, a Boolean checked state and an Integer growth. Callers set them through the abstract
 * setters. SelectGrowthListItemBindingImpl implements these by storing the value, marking it dirty
 * and requesting a rebind, while the getters return what was last stored. The static inflate and
 * bind overloads reach R.layout.select_growth_list_item through ViewDataBinding, filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SelectGrowthListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The setters in SelectGrowthListItemBindingImpl write this field and raise its dirty bit;
   * assigning it directly would not refresh the views.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected Integer mGrowth;

  protected SelectGrowthListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * Null is accepted and results in the check image being hidden.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  /**
   * Null clears the growth text; otherwise the number is shown through String.valueOf.
   */
  public abstract void setGrowth(@Nullable Integer growth);

  @Nullable
  public Integer getGrowth() {
    return mGrowth;
  }

  @NonNull
  public static SelectGrowthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectGrowthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectGrowthListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.select_growth_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectGrowthListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectGrowthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<SelectGrowthListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.select_growth_list_item, null, false, component);
  }

  public static SelectGrowthListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SelectGrowthListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectGrowthListItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.select_growth_list_item);
  }
}
