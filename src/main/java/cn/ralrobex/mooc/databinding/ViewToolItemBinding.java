/*
 * Wraps the view_tool_item layout and exposes its image, text and title views as final fields for
 * direct access. Callers get an instance by inflating a new tree through an inflate overload or by
 * wrapping an existing tree with bind. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand the layout
 * id to ViewDataBinding. ViewToolItemBindingImpl extends this class and fills the three fields
 * from views found by id.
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

public abstract class ViewToolItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  protected ViewToolItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView text,
      TextView title) {
    // Runs before the fields are assigned, so code in ViewDataBinding's constructor would see them
    // still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static ViewToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true inserts the new tree into root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewToolItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_tool_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewToolItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_tool_item, null, false, component);
  }

  public static ViewToolItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewToolItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_tool_item tree; image, text and title come from the
    // views found under it.
    return (ViewToolItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_tool_item);
  }
}
