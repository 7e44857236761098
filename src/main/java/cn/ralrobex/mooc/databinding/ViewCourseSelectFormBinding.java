/*
 * Gives typed access to seven views of the view_course_select_form layout: an EditText, a cancel
 * TextView, a RelativeLayout, a uilib SearchView, a UmoocHeadFrameLayout, a RecyclerView and a
 * ListView. The root view has no field here. The static overloads inflate the layout or bind an
 * existing view. Those without a component fill in DataBindingUtil's default component and forward
 * to those that take one, which give ViewDataBinding the layout id so it can build the concrete
 * binding. The subclass supplies all seven views once, through the constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;

import uilib.pulltorefreshlib.UmoocHeadFrameLayout;
import uilib.view.SearchView;

public abstract class ViewCourseSelectFormBinding extends ViewDataBinding {
  @NonNull
  public final ListView classCourselistview;

  @NonNull
  public final EditText editText;

  @NonNull
  public final UmoocHeadFrameLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlEdit;

  /**
   * Typed as the uilib SearchView. The implementation casts slot 1 (rl_search) to this type, so
   * the view under that id must be one.
   */
  @NonNull
  public final SearchView rlSearch;

  @NonNull
  public final TextView searchCancel;

  /**
   * The parameters follow alphabetical field order, which is not the slot order used by the
   * implementation. A caller must therefore match each view to its parameter by type and name.
   */
  protected ViewCourseSelectFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView classCourselistview, EditText editText, UmoocHeadFrameLayout pullLayout,
      RecyclerView recyclerview, RelativeLayout rlEdit, SearchView rlSearch,
      TextView searchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCourselistview = classCourselistview;
    this.editText = editText;
    this.pullLayout = pullLayout;
    this.recyclerview = recyclerview;
    this.rlEdit = rlEdit;
    this.rlSearch = rlSearch;
    this.searchCancel = searchCancel;
  }

  @NonNull
  public static ViewCourseSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, together with the view_course_select_form layout id.
    return ViewDataBinding.<ViewCourseSelectFormBinding>inflateInternal(inflater, R.layout.view_course_select_form, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseSelectFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so the inflated root is detached.
    return ViewDataBinding.<ViewCourseSelectFormBinding>inflateInternal(inflater, R.layout.view_course_select_form, null, false, component);
  }

  public static ViewCourseSelectFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCourseSelectFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding builds, and the result is cast to
    // this type.
    return (ViewCourseSelectFormBinding) bind(component, view, R.layout.view_course_select_form);
  }
}
