/*
 * Holds the two views of the class_courselist layout as public final fields and supplies static
 * factories that either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, which call inflateInternal or bind with R.layout.class_courselist.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.TitleView;
import cn.ralrobex.yxytea.view.ClassCourseListView;

public abstract class ClassCourselistBinding extends ViewDataBinding {
  @NonNull
  public final ClassCourseListView classCourseListView;

  @NonNull
  public final TitleView titleView;

  /**
   * The concrete subclass passes in the views it located; _localFieldCount is the number of
   * observed fields, which its implementation sets to zero.
   */
  protected ClassCourselistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassCourseListView classCourseListView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCourseListView = classCourseListView;
    this.titleView = titleView;
  }

  @NonNull
  public static ClassCourselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassCourselistBinding>inflateInternal(inflater, R.layout.class_courselist, root, attachToRoot, component);
  }

  @NonNull
  public static ClassCourselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<ClassCourselistBinding>inflateInternal(inflater, R.layout.class_courselist, null, false, component);
  }

  public static ClassCourselistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassCourselistBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of a class_courselist layout.
    return (ClassCourselistBinding)bind(component, view, R.layout.class_courselist);
  }
}
