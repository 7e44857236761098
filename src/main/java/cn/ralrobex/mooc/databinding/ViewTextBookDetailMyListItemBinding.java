/*
 * Exposes the view_text_book_detail_my_list_item layout as a typed holder whose cover image and
 * two text views are final fields filled once by the constructor. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * ViewTextBookDetailMyListItemBindingImpl supplies the concrete views it finds in the inflated
 * tree.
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

public abstract class ViewTextBookDetailMyListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView teaName;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already located, so the fields need no id lookup and cannot be reassigned
   * later.
   */
  protected ViewTextBookDetailMyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImg,
      TextView teaName,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.teaName = teaName;
    this.title = title;
  }

  @NonNull
  public static ViewTextBookDetailMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root only lends
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTextBookDetailMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTextBookDetailMyListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_text_book_detail_my_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBookDetailMyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTextBookDetailMyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned binding's root view to a container
    // itself.
    return ViewDataBinding.<ViewTextBookDetailMyListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_text_book_detail_my_list_item, null, false, component);
  }

  public static ViewTextBookDetailMyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewTextBookDetailMyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for an existing view
    // tree; the result is then narrowed to this type.
    return (ViewTextBookDetailMyListItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_text_book_detail_my_list_item);
  }
}
