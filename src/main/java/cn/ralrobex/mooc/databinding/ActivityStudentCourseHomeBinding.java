/*
 * Gives typed access to the fourteen id-bearing views of the student course-home layout,
 * R.layout.activity_student_course_home, and static factories to obtain them. inflate builds a new
 * tree from the layout resource, and bind wraps a tree that has already been inflated. Both paths
 * reach a ViewDataBinding library routine, which creates the concrete subclass; that subclass
 * locates every view and passes it to the protected constructor, which stores it in a final field.
 * The short overloads supply DataBindingUtil.getDefaultComponent(), while the deprecated ones take
 * the component from the caller.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.AnnouncementView;
import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.NoScrollGridView;
import cn.ralrobex.mooc.widget.NoScrollListView;
import cn.ralrobex.mooc.widget.TitleView;

import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ActivityStudentCourseHomeBinding extends ViewDataBinding {
  /**
   * The view fields are set only in the constructor and can never be reassigned; several of them
   * have project-specific types, such as the grid and list views, which are NoScroll variants
   * rather than the plain widgets.
   */
  @NonNull
  public final AnnouncementView announcementView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout exitClassLayout;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvExitClassCancel;

  @NonNull
  public final TextView tvExitClassLabel;

  @NonNull
  public final TextView weekActivityCount;

  @NonNull
  public final LinearLayout weekActivityTabLayout;

  /**
   * The fourteen view parameters follow alphabetical field order, so a subclass must map its
   * lookup slots onto these positions one by one; putting a view in the wrong position would fail
   * at the cast or bind the wrong widget.
   */
  protected ActivityStudentCourseHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnnouncementView announcementView, LinearLayout contentLayout,
      RelativeLayout exitClassLayout, NoScrollGridView gridView, NoScrollListView listView,
      ProgressBar progressBar, SmartRefreshLayout refreshLayout, RemindView remindView,
      ScrollView scrollView, TitleView titleView, TextView tvExitClassCancel,
      TextView tvExitClassLabel, TextView weekActivityCount, LinearLayout weekActivityTabLayout) {
    // The base class records the root view and how many observable fields it should watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementView = announcementView;
    this.contentLayout = contentLayout;
    this.exitClassLayout = exitClassLayout;
    this.gridView = gridView;
    this.listView = listView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tvExitClassCancel = tvExitClassCancel;
    this.tvExitClassLabel = tvExitClassLabel;
    this.weekActivityCount = weekActivityCount;
    this.weekActivityTabLayout = weekActivityTabLayout;
  }

  @NonNull
  public static ActivityStudentCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so ordinary callers need not pass one; attachToRoot decides
    // whether the new tree joins root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudentCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which resource is inflated, and inflateInternal returns the binding
    // for the new root, typed by the explicit argument.
    return ViewDataBinding.<ActivityStudentCourseHomeBinding>inflateInternal(inflater, R.layout.activity_student_course_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, for a caller that will place getRoot() itself, for example
    // as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudentCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<ActivityStudentCourseHomeBinding>inflateInternal(inflater, R.layout.activity_student_course_home, null, false, component);
  }

  public static ActivityStudentCourseHomeBinding bind(@NonNull View view) {
    // Wraps a tree that already exists instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentCourseHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only when view is the root of an activity_student_course_home tree; the layout id
    // is what selects this binding type before the cast.
    return (ActivityStudentCourseHomeBinding)bind(component, view, R.layout.activity_student_course_home);
  }
}
