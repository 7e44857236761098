/*
 * Gives typed access to the student and teacher grid and label views of the
 * view_class_detail_person_layout resource, and offers the static ways to create or find the
 * binding. Each overload without a component argument supplies DataBindingUtil's default component
 * and forwards to the deprecated overload that takes one. Those overloads do the real inflating or
 * lookup, always against the same layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewClassDetailPersonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GridView stuGridview;

  @NonNull
  public final TextView stuTextview;

  @NonNull
  public final GridView teaGridview;

  @NonNull
  public final TextView teaTextview;

  /**
   * Only subclasses call this. The four views arrive already found in the inflated tree and are
   * stored once, so the final fields never change for the life of the binding.
   */
  protected ViewClassDetailPersonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView stuGridview,
      TextView stuTextview,
      GridView teaGridview,
      TextView teaTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stuGridview = stuGridview;
    this.stuTextview = stuTextview;
    this.teaGridview = teaGridview;
    this.teaTextview = teaTextview;
  }

  @NonNull
  public static ViewClassDetailPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater semantics apply: with attachToRoot false, a non-null root only supplies
    // layout parameters, and with true the new tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassDetailPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewClassDetailPersonLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_detail_person_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClassDetailPersonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassDetailPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null parent without attaching, so the returned root view has no layout
    // parameters from any container.
    return ViewDataBinding.<ViewClassDetailPersonLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_detail_person_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new tree.
   */
  public static ViewClassDetailPersonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewClassDetailPersonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewClassDetailPersonLayoutBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_class_detail_person_layout);
  }
}
