/*
 * Gives typed access to the student course home window's views: a LinearLayout content layout, an
 * item view, a line view and two text views. The inflate overloads without a component pass
 * DataBindingUtil's default component on to their deprecated twins. Those twins call
 * ViewDataBinding.inflateInternal with the window_student_course_home layout id, and bind wraps a
 * view already inflated from that layout. A concrete subclass finds the five views in the inflated
 * tree and hands them to the protected constructor, which stores them in final public fields that
 * callers read directly.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WindowStudentCourseHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View itemView;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * The views come in already located and cast, in the order the subclass reads them from its
   * bindings array; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected WindowStudentCourseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      View itemView,
      View line1,
      TextView text1,
      TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.itemView = itemView;
    this.line1 = line1;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static WindowStudentCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WindowStudentCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, which may be null, only provides layout parameters for the
    // inflated tree.
    return ViewDataBinding.<WindowStudentCourseHomeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.window_student_course_home, root, attachToRoot, component);
  }

  @NonNull
  public static WindowStudentCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WindowStudentCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<WindowStudentCourseHomeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.window_student_course_home, null, false, component);
  }

  /**
   * Uses the default component; the view must come from window_student_course_home for the cast in
   * the overload below to hold.
   */
  public static WindowStudentCourseHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WindowStudentCourseHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the matching binding class for the view.
    return (WindowStudentCourseHomeBinding)bind(component, view, cn.ralrobex.mooc.R.layout.window_student_course_home);
  }
}
