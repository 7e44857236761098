/*
 * Gives typed access to the views of the fragment_teacher_course_info layout. Each public final
 * field holds one view, and the static factories either inflate that layout or attach to a view
 * that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, so only the two deprecated
 * inflate forms and the deprecated bind form name the layout. The protected constructor just
 * stores the views that the concrete subclass finds in the view tree and hands in.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.AnnouncementView;
import cn.ralrobex.mooc.view.MyFragmentAppView;
import cn.ralrobex.mooc.view.MyFragmentJoinView;
import cn.ralrobex.mooc.view.RemindView;
import pl.droidsonroids.gif.GifImageView;
import uilib.smartrefresh.SmartRefreshLayout;

public abstract class FragmentTeacherCourseInfoBinding extends ViewDataBinding {
  @NonNull
  public final AnnouncementView announcementView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView imgPublish;

  @NonNull
  public final ListView listView;

  @NonNull
  public final MyFragmentAppView myFragmentApp;

  @NonNull
  public final MyFragmentJoinView myFragmentJoin;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final TextView weekActivityCount;

  @NonNull
  public final LinearLayout weekActivityTabLayout;

  /**
   * Views arrive already found and cast, in the order the fields are declared. The subclass passes
   * 0 as _localFieldCount, so the base class watches no observable fields for this layout.
   */
  protected FragmentTeacherCourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnnouncementView announcementView,
      LinearLayout contentLayout,
      GifImageView gifView,
      ImageView imgPublish,
      ListView listView,
      MyFragmentAppView myFragmentApp,
      MyFragmentJoinView myFragmentJoin,
      SmartRefreshLayout refreshLayout,
      RemindView remindView,
      TextView weekActivityCount,
      LinearLayout weekActivityTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementView = announcementView;
    this.contentLayout = contentLayout;
    this.gifView = gifView;
    this.imgPublish = imgPublish;
    this.listView = listView;
    this.myFragmentApp = myFragmentApp;
    this.myFragmentJoin = myFragmentJoin;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
    this.weekActivityCount = weekActivityCount;
    this.weekActivityTabLayout = weekActivityTabLayout;
  }

  /**
   * Inflates under root. When attachToRoot is false, a non-null root still supplies layout
   * parameters for the returned root view, but the view is not added to it.
   */
  @NonNull
  public static FragmentTeacherCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTeacherCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates through DataBindingUtil and returns the binding
    // built for the new root view. The explicit type argument gives the result this type.
    return ViewDataBinding.<FragmentTeacherCourseInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_teacher_course_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeacherCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout parameters from the XML are not applied
    // until a caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTeacherCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherCourseInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_teacher_course_info, null, false, component);
  }

  /**
   * Attaches to a view that was inflated from this layout without data binding, for example by a
   * plain LayoutInflater call.
   */
  public static FragmentTeacherCourseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentTeacherCourseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout's id to the base bind helper, which builds the binding from the view's
    // tree. The result is cast to this type.
    return (FragmentTeacherCourseInfoBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_teacher_course_info);
  }
}
