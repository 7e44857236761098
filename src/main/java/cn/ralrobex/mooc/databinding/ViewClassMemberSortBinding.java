/*
 * Exposes the changeSort view of the view_class_member_sort layout together with two nullable
 * bindable values, an isStu Boolean and a sort Integer. Subclasses implement the setters so that
 * each write also marks the binding dirty. The getters only return what was last stored. The
 * static inflate and bind overloads fill in DataBindingUtil's default component when none is given
 * and use the view_class_member_sort layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewClassMemberSortBinding extends ViewDataBinding {
  @NonNull
  public final View changeSort;

  /**
   * Null until setIsStu or setVariable assigns it; getIsStu returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected Boolean mIsStu;

  /**
   * Null until setSort or setVariable assigns it; a null Integer is kept as is, not turned into 0.
   */
  @Bindable
  protected Integer mSort;

  protected ViewClassMemberSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View changeSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSort = changeSort;
  }

  /**
   * Left abstract so the subclass can record a dirty bit and notify listeners along with storing
   * the value.
   */
  public abstract void setIsStu(@Nullable Boolean isStu);

  @Nullable
  public Boolean getIsStu() {
    return mIsStu;
  }

  public abstract void setSort(@Nullable Integer sort);

  @Nullable
  public Integer getSort() {
    return mSort;
  }

  @NonNull
  public static ViewClassMemberSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassMemberSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewClassMemberSortBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_member_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClassMemberSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassMemberSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewClassMemberSortBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_member_sort, null, false, component);
  }

  public static ViewClassMemberSortBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout; mIsStu and mSort start null on a new binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewClassMemberSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewClassMemberSortBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_class_member_sort);
  }
}
