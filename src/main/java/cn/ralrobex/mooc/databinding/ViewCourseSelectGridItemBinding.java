/*
 * Gives typed access to the three child views of the view_course_select_grid_item layout: a
 * TextView, a delete ImageView and a plain View named clickSpace. The static overloads inflate the
 * layout or bind a view already inflated from it. Those without a component use DataBindingUtil's
 * default component and forward to the component-taking ones, which pass the layout id to
 * ViewDataBinding.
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

public abstract class ViewCourseSelectGridItemBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so any widget type under click_space satisfies the implementation's
   * cast.
   */
  @NonNull
  public final View clickSpace;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView text;

  /**
   * The views are passed in alphabetical field order, not the slot order that the implementation
   * fills.
   */
  protected ViewCourseSelectGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clickSpace, ImageView delete, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickSpace = clickSpace;
    this.delete = delete;
    this.text = text;
  }

  @NonNull
  public static ViewCourseSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged, with the grid item layout id.
    return ViewDataBinding.<ViewCourseSelectGridItemBinding>inflateInternal(inflater, R.layout.view_course_select_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseSelectGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false gives a detached view with no parent layout params.
    return ViewDataBinding.<ViewCourseSelectGridItemBinding>inflateInternal(inflater, R.layout.view_course_select_grid_item, null, false, component);
  }

  public static ViewCourseSelectGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCourseSelectGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this type.
    return (ViewCourseSelectGridItemBinding) bind(component, view, R.layout.view_course_select_grid_item);
  }
}
