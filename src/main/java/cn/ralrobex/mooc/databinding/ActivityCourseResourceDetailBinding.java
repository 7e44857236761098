/*
 * Gives typed access to the resource detail screen's ResourceView and TitleView, and creates
 * bindings from the activity_course_resource_detail layout. Overloads that lack a component fetch
 * DataBindingUtil's default component and pass it to the Object-typed versions. Those versions
 * call inflateInternal or ViewDataBinding.bind with the layout id and cast the result to this
 * type. The constructor fills the two view fields once.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.fragment.recourse.view.ResourceView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityCourseResourceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ResourceView resourceView;

  @NonNull
  public final TitleView titleView;

  /**
   * The subclass supplies the count of observed local fields and the views in this order.
   */
  protected ActivityCourseResourceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResourceView resourceView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resourceView = resourceView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the inflated hierarchy joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseResourceDetailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_course_resource_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseResourceDetailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_course_resource_detail, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_course_resource_detail layout and uses the
   * default component.
   */
  public static ActivityCourseResourceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCourseResourceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseResourceDetailBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_course_resource_detail);
  }
}
