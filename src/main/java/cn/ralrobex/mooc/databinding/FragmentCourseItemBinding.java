/*
 * Gives typed access to the views of the fragment_course_item layout, which holds one
 * CourseViewPagerItemView exposed as courseItemView. Every inflate overload ends in
 * inflateInternal with that layout id. Both bind overloads cast what ViewDataBinding.bind returns
 * for the same id. Overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 * A concrete subclass finds the view in the inflated tree and passes it to the protected
 * constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.CourseViewPagerItemView;

public abstract class FragmentCourseItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass casts out of the inflated tree, so
   * it is fixed for the life of the binding.
   */
  @NonNull
  public final CourseViewPagerItemView courseItemView;

  protected FragmentCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseViewPagerItemView courseItemView) {
    // The subclass passes 0 for _localFieldCount, so the base class tracks no observed fields for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseItemView = courseItemView;
  }

  /**
   * If root is non-null and attachToRoot is true, the inflated view is added to root. Otherwise
   * root, when given, only supplies layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the three-argument overload and this one arrive here. The component is handed through
    // untyped as Object.
    return ViewDataBinding.<FragmentCourseItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_course_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is inflated detached and gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_course_item, null, false, component);
  }

  /**
   * This is for a view already inflated from fragment_course_item, such as a fragment's root view,
   * and it uses the default component.
   */
  public static FragmentCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is a FragmentCourseItemBinding.
    return (FragmentCourseItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_course_item);
  }
}
