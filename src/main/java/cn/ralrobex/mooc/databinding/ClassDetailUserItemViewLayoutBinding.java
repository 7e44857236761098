/*
 * Holds the two views of the class_detail_user_item_view_layout layout, imageView1 and textView1,
 * as public final fields, and provides static factories that inflate that layout or wrap a root
 * already inflated from it. The overloads with no component take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that pass
 * R.layout.class_detail_user_item_view_layout.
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

import cn.ralrobex.mooc.R;

public abstract class ClassDetailUserItemViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  /**
   * The concrete subclass supplies both views after locating them in the layout.
   */
  protected ClassDetailUserItemViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView1, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.textView1 = textView1;
  }

  @NonNull
  public static ClassDetailUserItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters when root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassDetailUserItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassDetailUserItemViewLayoutBinding>inflateInternal(inflater, R.layout.class_detail_user_item_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClassDetailUserItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassDetailUserItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ClassDetailUserItemViewLayoutBinding>inflateInternal(inflater, R.layout.class_detail_user_item_view_layout, null, false, component);
  }

  public static ClassDetailUserItemViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassDetailUserItemViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast to this type, so view must be the root of that layout.
    return (ClassDetailUserItemViewLayoutBinding)bind(component, view, R.layout.class_detail_user_item_view_layout);
  }
}
