/*
 * Declares typed references to the view_fragment_recourse layout's plus image and
 * ResourceFragmentView, together with the static inflate and bind methods that produce a binding
 * for that layout. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to a deprecated overload. That overload gives the layout id to ViewDataBinding.inflateInternal
 * or bind and returns the result cast to this type, and a subclass sets both fields through the
 * protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.ResourceFragmentView;

public abstract class ViewFragmentRecourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView plusImg;

  @NonNull
  public final ResourceFragmentView resourceFragmentView;

  /**
   * The fields are final and set only here, so a binding's views stay fixed for its lifetime.
   */
  protected ViewFragmentRecourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView plusImg,
      ResourceFragmentView resourceFragmentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plusImg = plusImg;
    this.resourceFragmentView = resourceFragmentView;
  }

  @NonNull
  public static ViewFragmentRecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentRecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentRecourseBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_fragment_recourse, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentRecourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given on this path, so the result is unattached and the layout's root layout
    // parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentRecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentRecourseBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_fragment_recourse, null, false, component);
  }

  public static ViewFragmentRecourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewFragmentRecourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the base returns, and that binding is cast to this type.
    return (ViewFragmentRecourseBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_fragment_recourse);
  }
}
