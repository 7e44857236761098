/*
 * Exposes five views of view_my_course_score_info_item, one ImageView and four TextViews, plus the
 * inflate and bind entry points for that layout. The constructor stores whatever views a subclass
 * passes into final fields. Inflation goes through inflateInternal and binding through
 * ViewDataBinding.bind with the layout resource. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMyCourseScoreInfoItemBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned once from the constructor arguments; only img differs in
   * type from the rest.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView title;

  /**
   * Four of the five view parameters are TextView, so swapping score, text, textInfo or title in a
   * call would still compile but store the wrong view.
   */
  protected ViewMyCourseScoreInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img,
      TextView score,
      TextView text,
      TextView textInfo,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.score = score;
    this.text = text;
    this.textInfo = textInfo;
    this.title = title;
  }

  @NonNull
  public static ViewMyCourseScoreInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyCourseScoreInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the item view is added to root; if false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewMyCourseScoreInfoItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_course_score_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyCourseScoreInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyCourseScoreInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned item root is not attached.
    return ViewDataBinding.<ViewMyCourseScoreInfoItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_course_score_info_item, null, false, component);
  }

  public static ViewMyCourseScoreInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewMyCourseScoreInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_my_course_score_info_item for the library to build this binding
    // type.
    return (ViewMyCourseScoreInfoItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_my_course_score_info_item);
  }
}
