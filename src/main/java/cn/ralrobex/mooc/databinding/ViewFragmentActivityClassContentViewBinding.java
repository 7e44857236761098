/*
 * Gives typed access to the two views of the view_fragment_activity_class_content_view layout: a
 * ListView and a plain View. Instances come from the inflate overloads, which inflate the layout,
 * or from bind, which wraps a view that is already inflated. Both go through ViewDataBinding with
 * R.layout.view_fragment_activity_class_content_view, and that yields
 * ViewFragmentActivityClassContentViewBindingImpl, which calls the protected constructor with the
 * located views.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public abstract class ViewFragmentActivityClassContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ListView classList;

  /**
   * Typed only as View, so calls beyond the generic View API need a cast.
   */
  @NonNull
  public final View shadow;

  /**
   * The implementation passes 0 for _localFieldCount since nothing is observed. Both views are
   * assigned once and never replaced.
   */
  protected ViewFragmentActivityClassContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView classList, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classList = classList;
    this.shadow = shadow;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With it false, root only supplies
   * layout params.
   */
  @NonNull
  public static ViewFragmentActivityClassContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewFragmentActivityClassContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentActivityClassContentViewBinding>inflateInternal(inflater, R.layout.view_fragment_activity_class_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentActivityClassContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewFragmentActivityClassContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, and no parent layout params are
    // applied to its top view.
    return ViewDataBinding.<ViewFragmentActivityClassContentViewBinding>inflateInternal(inflater, R.layout.view_fragment_activity_class_content_view, null, false, component);
  }

  @NonNull
  public static ViewFragmentActivityClassContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewFragmentActivityClassContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that was inflated from this layout elsewhere. The base result is cast to
    // this type.
    return (ViewFragmentActivityClassContentViewBinding)bind(component, view, R.layout.view_fragment_activity_class_content_view);
  }
}
