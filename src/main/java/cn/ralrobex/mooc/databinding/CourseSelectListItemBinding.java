/*
 * Binding for the course_select_list_item layout, exposing its check image and course name text
 * views as final fields set once in the constructor. The static inflate overloads create the
 * layout and the bind overloads wrap an existing root view. Overloads without a component fill in
 * DataBindingUtil's default and delegate to the Object-typed variants, which pass this layout's id
 * to the ViewDataBinding helpers.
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

public abstract class CourseSelectListItemBinding extends ViewDataBinding {
  /**
   * Image view located by the check_view id; assigned once at construction and never null after
   * that.
   */
  @NonNull
  public final ImageView checkView;

  /**
   * Text view located by the class_course_name id; assigned once at construction.
   */
  @NonNull
  public final TextView classCourseName;

  protected CourseSelectListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkView,
      TextView classCourseName) {
    // The base constructor runs before the two view fields are assigned, so these fields are still
    // unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.classCourseName = classCourseName;
  }

  @NonNull
  public static CourseSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CourseSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new layout is added to root or only given root's layout
    // parameters.
    return ViewDataBinding.<CourseSelectListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.course_select_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CourseSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CourseSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the returned root view to a container
    // itself.
    return ViewDataBinding.<CourseSelectListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.course_select_list_item, null, false, component);
  }

  public static CourseSelectListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CourseSelectListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view should be this layout's root; the cast turns the base helper's result into
    // this type.
    return (CourseSelectListItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.course_select_list_item);
  }
}
