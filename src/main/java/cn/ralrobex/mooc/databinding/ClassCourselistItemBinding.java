/*
 * Holds the four views of the class_courselist_item layout, a check ImageView, a course name
 * TextView, the RelativeLayout courseSelectChild and a line View, as public final fields. Static
 * factories inflate that layout or wrap an existing root. Factories lacking a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which use
 * R.layout.class_courselist_item.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public abstract class ClassCourselistItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkView;

  @NonNull
  public final TextView classCourseName;

  @NonNull
  public final RelativeLayout courseSelectChild;

  @NonNull
  public final View line;

  /**
   * Receives the views from the concrete subclass, which passes the layout root itself as
   * courseSelectChild.
   */
  protected ClassCourselistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkView, TextView classCourseName, RelativeLayout courseSelectChild, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.classCourseName = classCourseName;
    this.courseSelectChild = courseSelectChild;
    this.line = line;
  }

  @NonNull
  public static ClassCourselistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassCourselistItemBinding>inflateInternal(inflater, R.layout.class_courselist_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClassCourselistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row comes back with no parent.
    return ViewDataBinding.<ClassCourselistItemBinding>inflateInternal(inflater, R.layout.class_courselist_item, null, false, component);
  }

  public static ClassCourselistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassCourselistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of this layout.
    return (ClassCourselistItemBinding)bind(component, view, R.layout.class_courselist_item);
  }
}
