/*
 * Typed handle for the view_select_school_view layout. It gives direct references to an EditText,
 * a ListView, a SmartRefreshLayout, a RelativeLayout named rlEdit, a SearchView named rlSearch and
 * a TextView named searchCancel. inflate builds a new tree from the layout and bind wraps an
 * existing one. The overloads lacking a component pass DataBindingUtil's default to the deprecated
 * Object-typed forms. Each field is final and assigned once in the constructor.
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

import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.SearchView;

public abstract class ViewSelectSchoolViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ListView listView;

  /**
   * Holds the uilib SmartRefreshLayout from the layout, so callers reach its own methods directly
   * rather than through a plain ViewGroup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlEdit;

  /**
   * Likewise, this view has to be a uilib SearchView for the binding to hold it under this type.
   */
  @NonNull
  public final SearchView rlSearch;

  @NonNull
  public final TextView searchCancel;

  /**
   * Arguments follow field order, so the caller must pass them in exactly this sequence.
   */
  protected ViewSelectSchoolViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      ListView listView,
      SmartRefreshLayout refreshLayout,
      RelativeLayout rlEdit,
      SearchView rlSearch,
      TextView searchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.rlEdit = rlEdit;
    this.rlSearch = rlSearch;
    this.searchCancel = searchCancel;
  }

  @NonNull
  public static ViewSelectSchoolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewSelectSchoolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root's layout parameters.
    return ViewDataBinding.<ViewSelectSchoolViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_select_school_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectSchoolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewSelectSchoolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSelectSchoolViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_select_school_view, null, false, component);
  }

  public static ViewSelectSchoolViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewSelectSchoolViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_select_school_view tree.
    return (ViewSelectSchoolViewBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_select_school_view);
  }
}
