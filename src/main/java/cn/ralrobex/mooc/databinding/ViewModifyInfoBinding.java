/*
 * Exposes the classInfo EditText and the warningText TextView of view_modify_info, with static
 * factories that inflate that layout or bind an existing root. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A concrete subclass fills the two fields
 * through the protected constructor, classInfo first.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModifyInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText classInfo;

  @NonNull
  public final TextView warningText;

  protected ViewModifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText classInfo,
      TextView warningText) {
    // The local field count is passed through; it tells the superclass how many observables to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.classInfo = classInfo;
    this.warningText = warningText;
  }

  @NonNull
  public static ViewModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ViewModifyInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_modify_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not resolved.
    return ViewDataBinding.<ViewModifyInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_modify_info, null, false, component);
  }

  public static ViewModifyInfoBinding bind(@NonNull View view) {
    // Wraps an already inflated root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewModifyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_modify_info for the layout-id lookup and the cast.
    return (ViewModifyInfoBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_modify_info);
  }
}
