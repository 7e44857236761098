/*
 * Typed handle for the view_resource_type_list_item layout. It holds the typeName TextView and two
 * bindable values, a nullable Boolean checked state and a ResourceType. The setters are abstract
 * so that the implementation can record which value changed and schedule a rebind, and the getters
 * just return the stored fields. inflate builds a new tree and bind wraps an existing one, with
 * the component-less overloads using DataBindingUtil's default component.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.fragment.recourse.view.ResourceTypeContentView.ResourceType;

public abstract class ViewResourceTypeListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView typeName;

  /**
   * Stays null until setChecked is called, and the implementation treats null like false when
   * choosing a colour.
   */
  @Bindable
  protected Boolean mChecked;

  /**
   * A null value here makes the implementation leave typeName's text unchanged.
   */
  @Bindable
  protected ResourceType mType;

  protected ViewResourceTypeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeName = typeName;
  }

  /**
   * Implementations must store the value and mark it dirty, or the new state is never drawn.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    // Returns the value last set, not anything read back from the view.
    return mChecked;
  }

  public abstract void setType(@Nullable ResourceType type);

  @Nullable
  public ResourceType getType() {
    return mType;
  }

  @NonNull
  public static ViewResourceTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new item to root; false only uses root's layout parameters.
    return ViewDataBinding.<ViewResourceTypeListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_type_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourceTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewResourceTypeListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_type_list_item, null, false, component);
  }

  public static ViewResourceTypeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewResourceTypeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewResourceTypeListItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_resource_type_list_item);
  }
}
