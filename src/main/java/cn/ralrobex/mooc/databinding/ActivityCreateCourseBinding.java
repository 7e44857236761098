/*
 * Exposes the create-course layout's two views as typed fields and offers the static entry points
 * that either inflate R.layout.activity_create_course or attach to a tree already inflated from
 * it. Each short overload forwards DataBindingUtil's default component to the deprecated overload
 * that takes the component as Object, which hands it to the library's inflateInternal or bind. The
 * concrete subclass reads the views out of the tree and passes them to the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;
import cn.ralrobex.yxytea.view.CreateCourseView;

public abstract class ActivityCreateCourseBinding extends ViewDataBinding {
  @NonNull
  public final CreateCourseView creatCourseView;

  @NonNull
  public final TitleView titleView;

  protected ActivityCreateCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreateCourseView creatCourseView,
      TitleView titleView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.creatCourseView = creatCourseView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateCourseBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_create_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is created detached and the caller must add its root to a parent
    // itself.
    return ViewDataBinding.<ActivityCreateCourseBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_create_course, null, false, component);
  }

  public static ActivityCreateCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCreateCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, so that the library
    // builds this binding type for it.
    return (ActivityCreateCourseBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_create_course);
  }
}
