/*
 * Holds typed references to the search bar, search results and contact list views of the
 * view_contact_fragment layout, and provides inflate and bind factories for it. Every factory
 * resolves to ViewDataBinding keyed by R.layout.view_contact_fragment, and
 * ViewContactFragmentBindingImpl supplies the views through the protected constructor. The root
 * LinearLayout has no public field here; callers reach it through the binding's root view.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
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

public abstract class ViewContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * An ExpandableListView, so its data comes from an expandable list adapter rather than a plain
   * list adapter.
   */
  @NonNull
  public final ExpandableListView lvContactList;

  /**
   * Not the layout root in this layout; the Impl reads it from slot 7.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final LinearLayout searBar;

  @NonNull
  public final TextView searchCancel;

  /**
   * An ImageButton, unlike searchCancel, which is a TextView.
   */
  @NonNull
  public final ImageButton searchClear;

  @NonNull
  public final TextView searchEmptyTextview;

  @NonNull
  public final ListView searchListview;

  /**
   * Parameters are in alphabetical field order, and the Impl's casts follow that same order.
   * Adding a view means inserting it at the matching position in both.
   */
  protected ViewContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ExpandableListView lvContactList, SmartRefreshLayout refreshLayout,
      RelativeLayout rlSearch, LinearLayout searBar, TextView searchCancel,
      ImageButton searchClear, TextView searchEmptyTextview, ListView searchListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.lvContactList = lvContactList;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.searBar = searBar;
    this.searchCancel = searchCancel;
    this.searchClear = searchClear;
    this.searchEmptyTextview = searchEmptyTextview;
    this.searchListview = searchListview;
  }

  @NonNull
  public static ViewContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the new tree is added
    // to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding typed as this class.
    return ViewDataBinding.<ViewContactFragmentBinding>inflateInternal(inflater, R.layout.view_contact_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewContactFragmentBinding>inflateInternal(inflater, R.layout.view_contact_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from view_contact_fragment.
   */
  public static ViewContactFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContactFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the layout-keyed result of ViewDataBinding.bind back to this type.
    return (ViewContactFragmentBinding)bind(component, view, R.layout.view_contact_fragment);
  }
}
