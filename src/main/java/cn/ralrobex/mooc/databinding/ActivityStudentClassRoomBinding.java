/*
 * Holds typed references to the views of the student class-room layout,
 * R.layout.activity_student_class_room. It offers static factories that either inflate that layout
 * or attach to a view tree that already exists. Each factory ends in a ViewDataBinding library
 * call that builds the concrete subclass, and that subclass passes the looked-up views into the
 * protected constructor. Because the fields are final, they are fixed once construction returns.
 * Variants without a component argument fill in DataBindingUtil.getDefaultComponent(); the
 * deprecated variants let the caller choose the component.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;

import pl.droidsonroids.gif.GifImageView;

import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ActivityStudentClassRoomBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor, from the argument of the same
   * name; the NonNull annotation records that the layout supplies the view, so callers skip null
   * checks.
   */
  @NonNull
  public final RadioButton checkBoxAll;

  @NonNull
  public final RadioButton checkBoxAnswer;

  @NonNull
  public final RadioButton checkBoxAttendance;

  @NonNull
  public final RadioButton checkBoxChoose;

  @NonNull
  public final RadioButton checkBoxGrade;

  @NonNull
  public final RadioButton checkBoxVote;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final TitleView titleView;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must put
   * each looked-up view at the matching parameter position; _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected ActivityStudentClassRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton checkBoxAll, RadioButton checkBoxAnswer,
      RadioButton checkBoxAttendance, RadioButton checkBoxChoose, RadioButton checkBoxGrade,
      RadioButton checkBoxVote, GifImageView gifView, ListView listView,
      SmartRefreshLayout refreshLayout, RemindView remindView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxAll = checkBoxAll;
    this.checkBoxAnswer = checkBoxAnswer;
    this.checkBoxAttendance = checkBoxAttendance;
    this.checkBoxChoose = checkBoxChoose;
    this.checkBoxGrade = checkBoxGrade;
    this.checkBoxVote = checkBoxVote;
    this.gifView = gifView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityStudentClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudentClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for its root; the
    // explicit type argument gives the return type without a cast.
    return ViewDataBinding.<ActivityStudentClassRoomBinding>inflateInternal(inflater, R.layout.activity_student_class_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudentClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityStudentClassRoomBinding>inflateInternal(inflater, R.layout.activity_student_class_room, null, false, component);
  }

  public static ActivityStudentClassRoomBinding bind(@NonNull View view) {
    // Used when the view tree was inflated elsewhere; view must be the root of this same layout
    // for the later cast to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentClassRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call is keyed by the layout id, and the cast narrows its general ViewDataBinding
    // result to this type.
    return (ActivityStudentClassRoomBinding)bind(component, view, R.layout.activity_student_class_room);
  }
}
