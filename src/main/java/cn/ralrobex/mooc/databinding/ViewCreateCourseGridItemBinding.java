/*
 * Gives typed access to the three views of the view_create_course_grid_item layout: an ImageView,
 * a RatioImageView and a plain View. A caller gets an instance either by inflating the layout with
 * one of the inflate overloads or by wrapping an existing view with bind. ViewDataBinding resolves
 * both through R.layout.view_create_course_grid_item to a ViewCreateCourseGridItemBindingImpl,
 * which supplies the views to the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

import uilib.view.RatioImageView;

public abstract class ViewCreateCourseGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final RatioImageView itemImg;

  /**
   * Held as a plain View, so anything beyond generic View calls needs a cast.
   */
  @NonNull
  public final View shadow;

  /**
   * The implementation passes 0 for _localFieldCount because nothing in this layout is observed.
   * The three views are fixed once assigned.
   */
  protected ViewCreateCourseGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cameraImg, RatioImageView itemImg, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraImg = cameraImg;
    this.itemImg = itemImg;
    this.shadow = shadow;
  }

  /**
   * If attachToRoot is false, root is used only to size the inflated top view.
   */
  @NonNull
  public static ViewCreateCourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCreateCourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCreateCourseGridItemBinding>inflateInternal(inflater, R.layout.view_create_course_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCreateCourseGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCreateCourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the item view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<ViewCreateCourseGridItemBinding>inflateInternal(inflater, R.layout.view_create_course_grid_item, null, false, component);
  }

  @NonNull
  public static ViewCreateCourseGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCreateCourseGridItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout. The base result is cast to this
    // type.
    return (ViewCreateCourseGridItemBinding)bind(component, view, R.layout.view_create_course_grid_item);
  }
}
