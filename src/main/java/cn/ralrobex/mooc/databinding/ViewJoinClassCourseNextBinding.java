/*
 * Exposes five TextViews (classCode, classCourse, className, classSch, classTea) and the joinBtn
 * Button of view_join_class_course_next, with static factories to inflate that layout or bind an
 * existing root. All factories go through ViewDataBinding.inflateInternal or bind with the same
 * layout id. The overloads without a component supply DataBindingUtil.getDefaultComponent(). The
 * protected constructor takes the six views in the order listed, and the subclass's casts must
 * follow it, because five parameters share one type and a swap would still compile.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewJoinClassCourseNextBinding extends ViewDataBinding {
  @NonNull
  public final TextView classCode;

  @NonNull
  public final TextView classCourse;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classSch;

  @NonNull
  public final TextView classTea;

  @NonNull
  public final Button joinBtn;

  protected ViewJoinClassCourseNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classCode,
      TextView classCourse,
      TextView className,
      TextView classSch,
      TextView classTea,
      Button joinBtn) {
    // The subclass passes 0 local fields, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.classCode = classCode;
    this.classCourse = classCourse;
    this.className = className;
    this.classSch = classSch;
    this.classTea = classTea;
    this.joinBtn = joinBtn;
  }

  @NonNull
  public static ViewJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ViewJoinClassCourseNextBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_join_class_course_next, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewJoinClassCourseNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's XML layout parameters unresolved.
    return ViewDataBinding.<ViewJoinClassCourseNextBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_join_class_course_next, null, false, component);
  }

  public static ViewJoinClassCourseNextBinding bind(@NonNull View view) {
    // Binds a root inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewJoinClassCourseNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the layout id picks the binding and the cast narrows
    // it.
    return (ViewJoinClassCourseNextBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_join_class_course_next);
  }
}
