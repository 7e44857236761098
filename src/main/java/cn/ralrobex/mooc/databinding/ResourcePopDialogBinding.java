/*
 * Declares the typed handle for the resource_pop_dialog layout, exposing a close ImageView, a
 * GridView and the main RelativeLayout as final fields set once by the constructor. No variables
 * are bindable, so callers use it purely for view access. Every inflate and bind overload ends in
 * ViewDataBinding with this layout id, and the forms without a component argument first substitute
 * DataBindingUtil's default component.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ResourcePopDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerWindowClose;

  /**
   * Holds the grid as found in the layout; any adapter must be set by the caller.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final RelativeLayout mainPublishDialogRlMain;

  /**
   * Subclasses pass the three views after locating them in the inflated tree.
   */
  protected ResourcePopDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerWindowClose,
      GridView gridView,
      RelativeLayout mainPublishDialogRlMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerWindowClose = centerWindowClose;
    this.gridView = gridView;
    this.mainPublishDialogRlMain = mainPublishDialogRlMain;
  }

  @NonNull
  public static ResourcePopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ResourcePopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true makes the parent own the inflated tree.
    return ViewDataBinding.<ResourcePopDialogBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.resource_pop_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ResourcePopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ResourcePopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller decides where the root goes.
    return ViewDataBinding.<ResourcePopDialogBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.resource_pop_dialog, null, false, component);
  }

  public static ResourcePopDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ResourcePopDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResourcePopDialogBinding)bind(component, view, cn.ralrobex.mooc.R.layout.resource_pop_dialog);
  }
}
