/*
 * Exposes each id-carrying view of the view_complete_course_view layout as a public final field,
 * with static factories that either inflate that layout or wrap a view tree that already exists.
 * Every inflate and bind path ends in a ViewDataBinding call keyed by
 * R.layout.view_complete_course_view. ViewCompleteCourseViewBindingImpl fills the fields through
 * the protected constructor. Callers use inflate when they need new views and bind when the tree
 * is already on screen, then reach the widgets through the fields instead of looking them up by
 * id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.ShadowAngleLayout;

public abstract class ViewCompleteCourseViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTeacherBtn;

  @NonNull
  public final LinearLayout addTeacherLin;

  @NonNull
  public final TextView addTeacherRemind;

  @NonNull
  public final LinearLayout completeLin;

  @NonNull
  public final LinearLayout creatClass;

  @NonNull
  public final LinearLayout firstLin;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView otherClassTv;

  @NonNull
  public final LinearLayout personLin;

  @NonNull
  public final ImageView personPic;

  @NonNull
  public final ImageView personUp;

  /**
   * In the Impl this is slot 0 of the bindings array, the layout root, so every other field here
   * is a descendant of it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView roleTv;

  @NonNull
  public final LinearLayout selectCourse;

  @NonNull
  public final TextView selectCourseBtn;

  @NonNull
  public final TextView setClassBtn;

  @NonNull
  public final TextView setClassRemind;

  @NonNull
  public final ShadowAngleLayout shadowLayoutClass;

  @NonNull
  public final ShadowAngleLayout shadowLayoutTea;

  @NonNull
  public final ShadowAngleLayout shadowLayoutTextbook;

  /**
   * The only Button among the fields; addTeacherBtn, selectCourseBtn and setClassBtn are TextViews
   * despite their suffix, so code expecting Button behaviour must not cast them.
   */
  @NonNull
  public final Button skipBtn;

  @NonNull
  public final TextView skipSetup;

  @NonNull
  public final LinearLayout teamLin;

  @NonNull
  public final ImageView teamPic;

  @NonNull
  public final ImageView teamUp;

  @NonNull
  public final TextView textBookRemind;

  @NonNull
  public final TextView tv1;

  /**
   * Parameters are sorted by field name, not by position in the layout, and the Impl passes its
   * casts in this same order. A new view must be inserted at matching positions in both places, or
   * a view lands in the wrong field or fails its cast. _localFieldCount is the number of
   * observable slots ViewDataBinding tracks; the Impl passes 0.
   */
  protected ViewCompleteCourseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTeacherBtn, LinearLayout addTeacherLin, TextView addTeacherRemind,
      LinearLayout completeLin, LinearLayout creatClass, LinearLayout firstLin, View line,
      TextView otherClassTv, LinearLayout personLin, ImageView personPic, ImageView personUp,
      SmartRefreshLayout refreshLayout, TextView roleTv, LinearLayout selectCourse,
      TextView selectCourseBtn, TextView setClassBtn, TextView setClassRemind,
      ShadowAngleLayout shadowLayoutClass, ShadowAngleLayout shadowLayoutTea,
      ShadowAngleLayout shadowLayoutTextbook, Button skipBtn, TextView skipSetup,
      LinearLayout teamLin, ImageView teamPic, ImageView teamUp, TextView textBookRemind,
      TextView tv1) {
    // The superclass must be set up before the fields are assigned, as Java requires super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTeacherBtn = addTeacherBtn;
    this.addTeacherLin = addTeacherLin;
    this.addTeacherRemind = addTeacherRemind;
    this.completeLin = completeLin;
    this.creatClass = creatClass;
    this.firstLin = firstLin;
    this.line = line;
    this.otherClassTv = otherClassTv;
    this.personLin = personLin;
    this.personPic = personPic;
    this.personUp = personUp;
    this.refreshLayout = refreshLayout;
    this.roleTv = roleTv;
    this.selectCourse = selectCourse;
    this.selectCourseBtn = selectCourseBtn;
    this.setClassBtn = setClassBtn;
    this.setClassRemind = setClassRemind;
    this.shadowLayoutClass = shadowLayoutClass;
    this.shadowLayoutTea = shadowLayoutTea;
    this.shadowLayoutTextbook = shadowLayoutTextbook;
    this.skipBtn = skipBtn;
    this.skipSetup = skipSetup;
    this.teamLin = teamLin;
    this.teamPic = teamPic;
    this.teamUp = teamUp;
    this.textBookRemind = textBookRemind;
    this.tv1 = tv1;
  }

  /**
   * Fills in whatever component DataBindingUtil holds as its default. With attachToRoot true the
   * new tree is added to root; with false root only supplies layout params.
   */
  @NonNull
  public static ViewCompleteCourseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCompleteCourseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding typed as this class.
    return ViewDataBinding.<ViewCompleteCourseViewBinding>inflateInternal(inflater, R.layout.view_complete_course_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCompleteCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout_ attributes have no parent to build
    // LayoutParams from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCompleteCourseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path as the four-argument form, with a null parent and no attaching.
    return ViewDataBinding.<ViewCompleteCourseViewBinding>inflateInternal(inflater, R.layout.view_complete_course_view, null, false, component);
  }

  /**
   * For a view that was inflated from view_complete_course_view; it uses the default component as
   * inflate does.
   */
  public static ViewCompleteCourseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCompleteCourseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind works with any layout id, so the result is cast back to this type.
    return (ViewCompleteCourseViewBinding)bind(component, view, R.layout.view_complete_course_view);
  }
}
