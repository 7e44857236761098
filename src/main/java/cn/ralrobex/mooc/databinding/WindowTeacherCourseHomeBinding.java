/*
 * Gives typed access to the teacher course home window's shadow view and three text views, and
 * offers the ways to obtain that binding. The inflate overloads without a component pass the
 * default DataBindingComponent on to deprecated twins that take it as an Object. Those twins
 * inflate window_teacher_course_home with ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. A concrete subclass looks up the four views and passes them
 * in, and the protected constructor stores them in final public fields.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WindowTeacherCourseHomeBinding extends ViewDataBinding {
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * The views arrive already found and cast, in the order the subclass reads them from its
   * bindings array; _localFieldCount goes straight to ViewDataBinding.
   */
  protected WindowTeacherCourseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shadow,
      TextView text1,
      TextView text2,
      TextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadow = shadow;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @NonNull
  public static WindowTeacherCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WindowTeacherCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; otherwise root, which may be null, only
    // lends layout parameters.
    return ViewDataBinding.<WindowTeacherCourseHomeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.window_teacher_course_home, root, attachToRoot, component);
  }

  @NonNull
  public static WindowTeacherCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WindowTeacherCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<WindowTeacherCourseHomeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.window_teacher_course_home, null, false, component);
  }

  public static WindowTeacherCourseHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WindowTeacherCourseHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only for a view inflated from
    // window_teacher_course_home.
    return (WindowTeacherCourseHomeBinding)bind(component, view, cn.ralrobex.mooc.R.layout.window_teacher_course_home);
  }
}
