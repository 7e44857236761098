/*
 * Holds the two views of the class_head_item layout, the RelativeLayout courseSelectHead and a
 * NoScrollGridView, as public final fields, with static factories that inflate that layout or wrap
 * a root already inflated from it. Factories without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms naming
 * R.layout.class_head_item.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.NoScrollGridView;

public abstract class ClassHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout courseSelectHead;

  @NonNull
  public final NoScrollGridView gridView;

  /**
   * A concrete subclass supplies the two views it found in the layout.
   */
  protected ClassHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout courseSelectHead, NoScrollGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseSelectHead = courseSelectHead;
    this.gridView = gridView;
  }

  @NonNull
  public static ClassHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view joins root; otherwise root, if not null, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassHeadItemBinding>inflateInternal(inflater, R.layout.class_head_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClassHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root.
    return ViewDataBinding.<ClassHeadItemBinding>inflateInternal(inflater, R.layout.class_head_item, null, false, component);
  }

  public static ClassHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassHeadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must be the root of class_head_item.
    return (ClassHeadItemBinding)bind(component, view, R.layout.class_head_item);
  }
}
