/*
 * Exposes the single FrameLayout of the view_course_home_fragment_content layout, together with
 * the static entry points that inflate that layout or bind a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that take one. Those hand the layout id to ViewDataBinding, which creates the concrete
 * binding.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public abstract class ViewCourseHomeFragmentContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * Only the container view is stored here; the component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  protected ViewCourseHomeFragmentContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
  }

  @NonNull
  public static ViewCourseHomeFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomeFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through as given; the layout id selects
    // view_course_home_fragment_content.
    return ViewDataBinding.<ViewCourseHomeFragmentContentBinding>inflateInternal(inflater, R.layout.view_course_home_fragment_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseHomeFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomeFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated unattached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ViewCourseHomeFragmentContentBinding>inflateInternal(inflater, R.layout.view_course_home_fragment_content, null, false, component);
  }

  public static ViewCourseHomeFragmentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCourseHomeFragmentContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so that ViewDataBinding builds the binding for that layout, and the
    // result is then cast to this type.
    return (ViewCourseHomeFragmentContentBinding) bind(component, view, R.layout.view_course_home_fragment_content);
  }
}
