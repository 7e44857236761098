/*
 * Gives typed access to the lesson_clear_page_item layout's ListView recourseList and TextView
 * title. The static factories inflate the layout or attach to a view already inflated from it. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to their deprecated
 * twins, which alone name the layout. The protected constructor stores the two views handed in by
 * the concrete subclass.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LessonClearPageItemBinding extends ViewDataBinding {
  @NonNull
  public final ListView recourseList;

  @NonNull
  public final TextView title;

  /**
   * Order matters here. The subclass passes slot 1 as recourseList and slot 2 as title, so the
   * parameter order must match its casts.
   */
  protected LessonClearPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView recourseList,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recourseList = recourseList;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only lends layout parameters to the inflated root.
   */
  @NonNull
  public static LessonClearPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LessonClearPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonClearPageItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.lesson_clear_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static LessonClearPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LessonClearPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<LessonClearPageItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.lesson_clear_page_item, null, false, component);
  }

  public static LessonClearPageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LessonClearPageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout through the base bind helper and casts it to this type.
    return (LessonClearPageItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.lesson_clear_page_item);
  }
}
