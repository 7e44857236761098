/*
 * Exposes the seven views of the view_resource_item_option layout, one EditText and six plain
 * Views, as public final fields with static inflate and bind entry points. Overloads without a
 * component forward DataBindingUtil's default component to deprecated overloads. Those call
 * inflateInternal, or the inherited bind, with the layout id. The concrete subclass resolves the
 * views and passes them to the protected constructor, which stores them once.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewResourceItemOptionBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View itemCancel;

  @NonNull
  public final View itemDelete;

  @NonNull
  public final EditText itemEdit;

  @NonNull
  public final View itemModify;

  @NonNull
  public final View itemMove;

  @NonNull
  public final View itemPermit;

  @NonNull
  public final View itemRename;

  /**
   * Six parameters share the View type, so a swapped argument still compiles. The order must match
   * slots 1 to 7 as the subclass casts them, with itemEdit third.
   */
  protected ViewResourceItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemCancel,
      View itemDelete,
      EditText itemEdit,
      View itemModify,
      View itemMove,
      View itemPermit,
      View itemRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCancel = itemCancel;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemModify = itemModify;
    this.itemMove = itemMove;
    this.itemPermit = itemPermit;
    this.itemRename = itemRename;
  }

  @NonNull
  public static ViewResourceItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the tree its layout parameters and, when attachToRoot is true, becomes its
    // parent.
    return ViewDataBinding.<ViewResourceItemOptionBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_item_option, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourceItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewResourceItemOptionBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_item_option, null, false, component);
  }

  public static ViewResourceItemOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewResourceItemOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from view_resource_item_option.
    return (ViewResourceItemOptionBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_resource_item_option);
  }
}
