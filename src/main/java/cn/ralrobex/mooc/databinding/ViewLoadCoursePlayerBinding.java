/*
 * Holds typed references to the views of the view_load_course_player layout and offers static ways
 * to obtain them. The inflate overloads create a fresh view tree from that layout, while bind
 * attaches to a tree that already exists; both go through ViewDataBinding and return the concrete
 * subclass. The protected constructor fills the final view fields exactly once.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public abstract class ViewLoadCoursePlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remindText;

  /**
   * Stores the views a subclass found, in the order they are passed. Swapping two ImageView
   * arguments would compile but put animView and backBtn in the wrong fields.
   */
  protected ViewLoadCoursePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animView, ImageView backBtn, LinearLayout linear, ProgressBar progressBar,
      TextView remindText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.backBtn = backBtn;
    this.linear = linear;
    this.progressBar = progressBar;
    this.remindText = remindText;
  }

  @NonNull
  public static ViewLoadCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates view_load_course_player, whatever component is supplied.
    return ViewDataBinding.<ViewLoadCoursePlayerBinding>inflateInternal(inflater, R.layout.view_load_course_player, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoadCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching gives a standalone tree.
    return ViewDataBinding.<ViewLoadCoursePlayerBinding>inflateInternal(inflater, R.layout.view_load_course_player, null, false, component);
  }

  public static ViewLoadCoursePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadCoursePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose tree came from view_load_course_player, and casts the superclass result
    // to this type.
    return (ViewLoadCoursePlayerBinding)bind(component, view, R.layout.view_load_course_player);
  }
}
