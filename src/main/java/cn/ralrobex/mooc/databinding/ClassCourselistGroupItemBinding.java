/*
 * Holds the three views of the class_courselist_group_item layout, an ImageView, a title TextView
 * and a plain View, as public final fields. Static factories build the binding by inflating that
 * layout or by wrapping an already inflated root. Factories without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that name
 * R.layout.class_courselist_group_item.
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

public abstract class ClassCourselistGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView groupImg;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final View line;

  /**
   * Filled by the concrete subclass with the views it found in the layout.
   */
  protected ClassCourselistGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView groupImg, TextView groupTitle, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupImg = groupImg;
    this.groupTitle = groupTitle;
    this.line = line;
  }

  @NonNull
  public static ClassCourselistGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false leaves it detached, with root only
    // lending layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassCourselistGroupItemBinding>inflateInternal(inflater, R.layout.class_courselist_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClassCourselistGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that the caller must add to a parent.
    return ViewDataBinding.<ClassCourselistGroupItemBinding>inflateInternal(inflater, R.layout.class_courselist_group_item, null, false, component);
  }

  public static ClassCourselistGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassCourselistGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so view must be the root of this layout.
    return (ClassCourselistGroupItemBinding)bind(component, view, R.layout.class_courselist_group_item);
  }
}
