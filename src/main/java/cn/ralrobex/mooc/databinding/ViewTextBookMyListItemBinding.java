/*
 * Exposes the view_text_book_my_list_item layout as a cover image, a limit text and a title text,
 * held in final fields assigned once by the constructor. Each static inflate or bind overload
 * routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When the
 * caller gives no component, it supplies DataBindingUtil.getDefaultComponent().
 * ViewTextBookMyListItemBindingImpl locates the views and passes them in.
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

public abstract class ViewTextBookMyListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView limit;

  @NonNull
  public final TextView title;

  /**
   * Parameter order matches the casts of bindings[1] to bindings[3] in
   * ViewTextBookMyListItemBindingImpl.
   */
  protected ViewTextBookMyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover,
      TextView limit,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.limit = limit;
    this.title = title;
  }

  @NonNull
  public static ViewTextBookMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only takes layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTextBookMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTextBookMyListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_text_book_my_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBookMyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTextBookMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ViewTextBookMyListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_text_book_my_list_item, null, false, component);
  }

  public static ViewTextBookMyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewTextBookMyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the existing view; the result is then narrowed to
    // this type.
    return (ViewTextBookMyListItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_text_book_my_list_item);
  }
}
