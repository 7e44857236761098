/*
 * Wraps the view_text_book_top_select layout and exposes its RecyclerView and shadow view as final
 * fields, so callers reach them without findViewById. Instances come from the inflate overloads,
 * which build a new view tree, or from bind, which wraps a tree that is already inflated. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate.
 * ViewTextBookTopSelectBindingImpl extends this class and fills the two fields from views it finds
 * by id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewTextBookTopSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadow;

  protected ViewTextBookTopSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shadow = shadow;
  }

  @NonNull
  public static ViewTextBookTopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root lends only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTextBookTopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTextBookTopSelectBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_text_book_top_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBookTopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTextBookTopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose top-level layout_
    // attributes were not applied against a container.
    return ViewDataBinding.<ViewTextBookTopSelectBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_text_book_top_select, null, false, component);
  }

  public static ViewTextBookTopSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewTextBookTopSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view_text_book_top_select tree. The two fields are only as valid as
    // the views found in that tree.
    return (ViewTextBookTopSelectBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_text_book_top_select);
  }
}
