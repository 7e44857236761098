/*
 * Gives typed access to six views of the view_course_search layout: the root LinearLayout, a
 * RelativeLayout, an EditText, a cancel TextView, a SmartRefreshLayout and a ListView of courses.
 * The static overloads either inflate the layout or bind an existing view. Those without a
 * component use DataBindingUtil's default component and forward to those with one, which pass the
 * layout id to ViewDataBinding. A subclass supplies all six views to the constructor, once.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ViewCourseSearchBinding extends ViewDataBinding {
  /**
   * This is the layout's root view; the implementation fills it from slot 0, the slot that
   * mapBindings reserves for the root.
   */
  @NonNull
  public final LinearLayout aboutMainLayout;

  @NonNull
  public final ListView coursesListView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView searchCancel;

  /**
   * The views are taken in alphabetical field order, which differs from their slot order in the
   * implementation. Each argument must therefore match its parameter's type and name, not its
   * position in the layout.
   */
  protected ViewCourseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutMainLayout, ListView coursesListView, EditText editText,
      SmartRefreshLayout refreshLayout, RelativeLayout rlEdit, TextView searchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMainLayout = aboutMainLayout;
    this.coursesListView = coursesListView;
    this.editText = editText;
    this.refreshLayout = refreshLayout;
    this.rlEdit = rlEdit;
    this.searchCancel = searchCancel;
  }

  @NonNull
  public static ViewCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands root and attachToRoot through unchanged, with the view_course_search layout id.
    return ViewDataBinding.<ViewCourseSearchBinding>inflateInternal(inflater, R.layout.view_course_search, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the result is a detached root without parent layout
    // params.
    return ViewDataBinding.<ViewCourseSearchBinding>inflateInternal(inflater, R.layout.view_course_search, null, false, component);
  }

  public static ViewCourseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCourseSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this type.
    return (ViewCourseSearchBinding) bind(component, view, R.layout.view_course_search);
  }
}
