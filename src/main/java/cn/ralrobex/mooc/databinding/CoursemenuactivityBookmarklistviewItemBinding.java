/*
 * Binding for the coursemenuactivity_bookmarklistview_item layout, exposing an image view and a
 * text view found by id. Static inflate overloads create the layout with or without a parent, and
 * bind overloads wrap a view that already exists. Overloads lacking a component argument use
 * DataBindingUtil's default component and call the deprecated Object-typed versions. Those
 * versions pass this layout's id to inflateInternal or to the base bind helper.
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

public abstract class CoursemenuactivityBookmarklistviewItemBinding extends ViewDataBinding {
  /**
   * Image view found by the listview_setting_hotline id; the field keeps that name as it stands.
   */
  @NonNull
  public final ImageView listviewSettingHotline;

  /**
   * Text view found by the more_card id.
   */
  @NonNull
  public final TextView moreCard;

  /**
   * Receives both child views already resolved and stores them after the base constructor has run.
   */
  protected CoursemenuactivityBookmarklistviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView listviewSettingHotline,
      TextView moreCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listviewSettingHotline = listviewSettingHotline;
    this.moreCard = moreCard;
  }

  @NonNull
  public static CoursemenuactivityBookmarklistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CoursemenuactivityBookmarklistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root as a child; with false root only lends layout
    // parameters.
    return ViewDataBinding.<CoursemenuactivityBookmarklistviewItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.coursemenuactivity_bookmarklistview_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoursemenuactivityBookmarklistviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CoursemenuactivityBookmarklistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<CoursemenuactivityBookmarklistviewItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.coursemenuactivity_bookmarklistview_item, null, false, component);
  }

  public static CoursemenuactivityBookmarklistviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CoursemenuactivityBookmarklistviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout and casts the base helper's result to this binding
    // type.
    return (CoursemenuactivityBookmarklistviewItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.coursemenuactivity_bookmarklistview_item);
  }
}
