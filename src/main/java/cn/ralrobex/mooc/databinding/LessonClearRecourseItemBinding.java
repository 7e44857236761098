/*
 * Gives typed access to six views of the lesson_clear_recourse_item layout: a
 * DownloadRecourseItemButton, a ProgressBar and four TextViews. The static factories either
 * inflate that layout or attach to a view already inflated from it. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to their deprecated twins, and only those twins
 * name the layout. The protected constructor just stores the views it is given.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.common.view.DownloadRecourseItemButton;

public abstract class LessonClearRecourseItemBinding extends ViewDataBinding {
  @NonNull
  public final DownloadRecourseItemButton downloadBtn;

  @NonNull
  public final TextView failRemind;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  /**
   * Views are assigned by position, so callers must pass them in the declared order, with
   * downloadBtn first and status last.
   */
  protected LessonClearRecourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadRecourseItemButton downloadBtn,
      TextView failRemind,
      TextView progress,
      ProgressBar progressBar,
      TextView size,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.failRemind = failRemind;
    this.progress = progress;
    this.progressBar = progressBar;
    this.size = size;
    this.status = status;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root. When root is non-null, it
   * supplies layout parameters either way.
   */
  @NonNull
  public static LessonClearRecourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LessonClearRecourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding built for the newly inflated root.
    return ViewDataBinding.<LessonClearRecourseItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.lesson_clear_recourse_item, root, attachToRoot, component);
  }

  @NonNull
  public static LessonClearRecourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LessonClearRecourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, without layout parameters taken from a
    // parent.
    return ViewDataBinding.<LessonClearRecourseItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.lesson_clear_recourse_item, null, false, component);
  }

  public static LessonClearRecourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LessonClearRecourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout through the base bind helper, which reads the view's
    // tree, and casts the result to this type.
    return (LessonClearRecourseItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.lesson_clear_recourse_item);
  }
}
