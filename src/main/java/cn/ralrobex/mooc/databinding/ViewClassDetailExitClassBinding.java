/*
 * Base binding for view_class_detail_exit_class, whose only named child is an exit Button. The
 * static inflate overloads create the layout, attached to a parent or standalone, and the bind
 * overloads wrap a view already inflated from it. Each plain overload adds DataBindingUtil's
 * default component and forwards to the deprecated form, which passes the fixed layout id to
 * ViewDataBinding.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewClassDetailExitClassBinding extends ViewDataBinding {
  /**
   * Set once from the subclass constructor after lookup by id; callers attach click handling to it
   * directly, since the layout binds no variables.
   */
  @NonNull
  public final Button exitButton;

  /**
   * Forwards the field count to ViewDataBinding and keeps the button the subclass found.
   */
  protected ViewClassDetailExitClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button exitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitButton = exitButton;
  }

  @NonNull
  public static ViewClassDetailExitClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassDetailExitClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates from the fixed layout id; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<ViewClassDetailExitClassBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_detail_exit_class, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClassDetailExitClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassDetailExitClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so no container layout params are applied.
    return ViewDataBinding.<ViewClassDetailExitClassBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_detail_exit_class, null, false, component);
  }

  public static ViewClassDetailExitClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewClassDetailExitClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_class_detail_exit_class.
    return (ViewClassDetailExitClassBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_class_detail_exit_class);
  }
}
