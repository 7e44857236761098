/*
 * Holds the eight child views of the course_list_item_layout as non-null public fields: text
 * views, a cover image view and two linear layouts. A subclass fills them through the protected
 * constructor. The static inflate and bind factories come in pairs: each overload without a
 * component gets DataBindingUtil's default component and delegates to a deprecated overload. That
 * overload passes the component as an Object to ViewDataBinding, which inflates the layout or
 * binds an already inflated view.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CourseListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView classSize;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout stuLinear;

  @NonNull
  public final TextView studentSize;

  @NonNull
  public final LinearLayout teaLinear;

  @NonNull
  public final TextView teaName;

  @NonNull
  public final TextView title;

  /**
   * Parameters arrive in the subclass's slot order 1 to 8. Swapping two of the same type, such as
   * two TextViews, would still compile but would bind the wrong views.
   */
  protected CourseListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classSize,
      ImageView coverImg,
      TextView status,
      LinearLayout stuLinear,
      TextView studentSize,
      LinearLayout teaLinear,
      TextView teaName,
      TextView title) {
    // The base class keeps the root and sizes its observed-field slots from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.classSize = classSize;
    this.coverImg = coverImg;
    this.status = status;
    this.stuLinear = stuLinear;
    this.studentSize = studentSize;
    this.teaLinear = teaLinear;
    this.teaName = teaName;
    this.title = title;
  }

  @NonNull
  public static CourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates course_list_item_layout and returns its binding.
    return ViewDataBinding.<CourseListItemLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.course_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false give a detached tree, as a row inflated before being
    // placed needs.
    return ViewDataBinding.<CourseListItemLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.course_list_item_layout, null, false, component);
  }

  public static CourseListItemLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CourseListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because course_list_item_layout maps to this binding class.
    return (CourseListItemLayoutBinding)bind(component, view, cn.ralrobex.mooc.R.layout.course_list_item_layout);
  }
}
