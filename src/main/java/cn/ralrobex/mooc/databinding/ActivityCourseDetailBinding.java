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

import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTextview;

  @NonNull
  public final TextView copyrightTextview;

  @NonNull
  public final ImageView courseCoverImageview;

  @NonNull
  public final TextView courseTitleTextview;

  @NonNull
  public final TextView introductionTextview;

  @NonNull
  public final TitleView titleView;

  /**
   * The argument order must match the order in which the subclass passes its cast views; swapping
   * two TextView arguments would still compile but bind the wrong views.
   */
  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorTextview,
      TextView copyrightTextview,
      ImageView courseCoverImageview,
      TextView courseTitleTextview,
      TextView introductionTextview,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTextview = authorTextview;
    this.copyrightTextview = copyrightTextview;
    this.courseCoverImageview = courseCoverImageview;
    this.courseTitleTextview = courseTitleTextview;
    this.introductionTextview = introductionTextview;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_course_detail, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_course_detail hierarchy; the default
   * component is used.
   */
  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseDetailBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_course_detail);
  }
}
