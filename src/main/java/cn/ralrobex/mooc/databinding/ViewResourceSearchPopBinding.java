/*
 * Typed handle for the view_resource_search_pop layout, giving direct access to an EditText, a
 * RecyclerView and a TextView named searchCancel. An instance comes from inflate, which builds a
 * new tree, or from bind, which wraps one already inflated. The overloads without a component use
 * DataBindingUtil's default and forward to the deprecated Object-typed versions. The three fields
 * are final and set only by the constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewResourceSearchPopBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchCancel;

  /**
   * Views are passed in field order (editText, recyclerView, searchCancel), which matches slots 1
   * to 3 in the subclass.
   */
  protected ViewResourceSearchPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      RecyclerView recyclerView,
      TextView searchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.searchCancel = searchCancel;
  }

  @NonNull
  public static ViewResourceSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false just uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewResourceSearchPopBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_search_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourceSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root gets no container layout parameters during inflation.
    return ViewDataBinding.<ViewResourceSearchPopBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_search_pop, null, false, component);
  }

  public static ViewResourceSearchPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewResourceSearchPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is a view_resource_search_pop root.
    return (ViewResourceSearchPopBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_resource_search_pop);
  }
}
