/*
 * Wraps the web_connect_fail_layout layout and exposes a single view, refreshPageButton, as a
 * final field. Instances come from the inflate overloads, which build a new tree, or from bind,
 * which wraps an existing one. The short overloads supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated variants, which pass the layout id to ViewDataBinding. Callers
 * typically use the field to attach listeners without calling findViewById.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WebConnectFailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View refreshPageButton;

  protected WebConnectFailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View refreshPageButton) {
    // Runs before refreshPageButton is set, so the field is null while the base constructor
    // executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshPageButton = refreshPageButton;
  }

  @NonNull
  public static WebConnectFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WebConnectFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebConnectFailLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.web_connect_fail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebConnectFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WebConnectFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebConnectFailLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.web_connect_fail_layout, null, false, component);
  }

  public static WebConnectFailLayoutBinding bind(@NonNull View view) {
    // Pass the root of a web_connect_fail_layout tree so that refreshPageButton resolves to the
    // view inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WebConnectFailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebConnectFailLayoutBinding)bind(component, view, cn.ralrobex.mooc.R.layout.web_connect_fail_layout);
  }
}
