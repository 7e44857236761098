/*
 * Exposes the ClassesListView of the view_classes layout as a final field and provides inflate and
 * bind factories for it. Each overload without a component argument supplies DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one. Those overloads call
 * ViewDataBinding's inflateInternal or bind with the view_classes layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.classes.view.ClassesListView;

public abstract class ViewClassesBinding extends ViewDataBinding {
  @NonNull
  public final ClassesListView classesListview;

  /**
   * The subclass passes the list view it found by id; it is stored once and never replaced.
   */
  protected ViewClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassesListView classesListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classesListview = classesListview;
  }

  @NonNull
  public static ViewClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewClassesBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_classes, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewClassesBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_classes, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_classes instead of creating a new tree.
   */
  public static ViewClassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewClassesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewClassesBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_classes);
  }
}
