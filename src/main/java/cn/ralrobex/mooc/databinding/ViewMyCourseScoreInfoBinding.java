/*
 * Exposes four views of view_my_course_score_info, a ListViewInScrollView, two TextViews and a
 * LinearLayout, together with the inflate and bind entry points for that layout. A subclass
 * locates the views and passes them to the constructor, which stores them in final fields. Every
 * inflate overload ends in inflateInternal and every bind overload in ViewDataBinding.bind with
 * the layout resource, using DataBindingUtil.getDefaultComponent() when no component is given.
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

import cn.ralrobex.mooc.view.ListViewInScrollView;

public abstract class ViewMyCourseScoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final ListViewInScrollView listView;

  @NonNull
  public final TextView remindTv;

  /**
   * score and remindTv are both TextView, so only the parameter order keeps them apart when a
   * subclass calls the constructor.
   */
  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout topLinear;

  protected ViewMyCourseScoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListViewInScrollView listView,
      TextView remindTv,
      TextView score,
      LinearLayout topLinear) {
    // The parent is built first, and then the four fields are assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.remindTv = remindTv;
    this.score = score;
    this.topLinear = topLinear;
  }

  @NonNull
  public static ViewMyCourseScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyCourseScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root; if false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewMyCourseScoreInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_course_score_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyCourseScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyCourseScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ViewMyCourseScoreInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_course_score_info, null, false, component);
  }

  public static ViewMyCourseScoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewMyCourseScoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_my_course_score_info for the library to produce
    // this type and the cast to hold.
    return (ViewMyCourseScoreInfoBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_my_course_score_info);
  }
}
