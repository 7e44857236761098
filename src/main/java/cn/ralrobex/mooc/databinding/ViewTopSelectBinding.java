/*
 * Wraps the view_top_select layout and exposes its img and text views as final fields for direct
 * use. Callers inflate a new tree with an inflate overload or wrap an existing one with bind. The
 * short overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones,
 * which give the layout id to ViewDataBinding. ViewTopSelectBindingImpl extends this class and
 * supplies both fields from views found by id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTopSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  protected ViewTopSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img,
      TextView text) {
    // Runs before img and text are assigned, so they are still null during the base constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.text = text;
  }

  @NonNull
  public static ViewTopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTopSelectBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_top_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root must be added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTopSelectBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_top_select, null, false, component);
  }

  public static ViewTopSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewTopSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_top_select tree; img and text are taken from beneath it.
    return (ViewTopSelectBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_top_select);
  }
}
