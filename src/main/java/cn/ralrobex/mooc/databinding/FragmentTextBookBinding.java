/*
 * Gives typed access to the fragment_text_book layout, whose one exposed view is
 * textBookFragmentView. The static factories inflate that layout or attach to an existing view.
 * The overloads without a component forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent(), and only those twins name the layout.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.TextBookFragmentView;

public abstract class FragmentTextBookBinding extends ViewDataBinding {
  @NonNull
  public final TextBookFragmentView textBookFragmentView;

  /**
   * Stores the single view found by the subclass. The base constructor receives the component, the
   * root and the count of observed fields.
   */
  protected FragmentTextBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextBookFragmentView textBookFragmentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBookFragmentView = textBookFragmentView;
  }

  @NonNull
  public static FragmentTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, following attachToRoot, and returns the
    // binding built for the new root view.
    return ViewDataBinding.<FragmentTextBookBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_text_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout
    // parameters taken from a parent.
    return ViewDataBinding.<FragmentTextBookBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_text_book, null, false, component);
  }

  public static FragmentTextBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentTextBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout through the base bind helper and casts it to this type.
    return (FragmentTextBookBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_text_book);
  }
}
