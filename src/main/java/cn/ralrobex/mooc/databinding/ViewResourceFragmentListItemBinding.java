/*
 * Exposes the seven views of the view_resource_fragment_list_item layout as public final fields,
 * with static inflate and bind entry points. The overloads without a component look up
 * DataBindingUtil's default component and forward to deprecated overloads. Those call
 * inflateInternal, or the inherited bind, with the layout id and return the cast binding. The
 * concrete subclass resolves the views and hands them to the protected constructor, which stores
 * them once.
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

public abstract class ViewResourceFragmentListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ImageView optionImg;

  @NonNull
  public final TextView resourceCreateTime;

  @NonNull
  public final TextView resourceFrom;

  @NonNull
  public final ImageView resourceImg;

  @NonNull
  public final TextView resourceSize;

  @NonNull
  public final TextView resourceTitle;

  /**
   * Three ImageView and four TextView parameters share types, so the compiler cannot catch a
   * swapped argument. The order must stay checkView, optionImg, resourceCreateTime, resourceFrom,
   * resourceImg, resourceSize, resourceTitle, matching slots 1 to 7 in the subclass.
   */
  protected ViewResourceFragmentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkView,
      ImageView optionImg,
      TextView resourceCreateTime,
      TextView resourceFrom,
      ImageView resourceImg,
      TextView resourceSize,
      TextView resourceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.optionImg = optionImg;
    this.resourceCreateTime = resourceCreateTime;
    this.resourceFrom = resourceFrom;
    this.resourceImg = resourceImg;
    this.resourceSize = resourceSize;
    this.resourceTitle = resourceTitle;
  }

  @NonNull
  public static ViewResourceFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewResourceFragmentListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_fragment_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourceFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the tree comes back without a parent or parent-derived layout
    // parameters.
    return ViewDataBinding.<ViewResourceFragmentListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_fragment_list_item, null, false, component);
  }

  public static ViewResourceFragmentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewResourceFragmentListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_resource_fragment_list_item.
    return (ViewResourceFragmentListItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_resource_fragment_list_item);
  }
}
