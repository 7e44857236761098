/*
 * Exposes the views of the activity_change_pwd layout as final, non-null fields and builds
 * instances through static factories. Each full inflate overload inflates that layout resource
 * through ViewDataBinding.inflateInternal. The shorter overloads first fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to a full one. bind wraps a view tree
 * that was already inflated from the layout. The protected constructor sets the fields once, using
 * views that a concrete subclass has located in the tree.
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

import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText newpass;

  @NonNull
  public final EditText oldpass;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final EditText twopass;

  /**
   * The four views are stored exactly as passed, so a subclass that swapped two EditText arguments
   * would silently put the wrong view behind each field.
   */
  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText newpass,
      EditText oldpass,
      TitleView titleView,
      EditText twopass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newpass = newpass;
    this.oldpass = oldpass;
    this.titleView = titleView;
    this.twopass = twopass;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called, and
    // that value is passed straight through to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, and its root gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_change_pwd, null, false, component);
  }

  public static ActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for activity_change_pwd; the cast narrows the
    // library's generic result to this type.
    return (ActivityChangePwdBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_change_pwd);
  }
}
