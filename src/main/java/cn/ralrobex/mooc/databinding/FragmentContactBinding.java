/*
 * Creates the binding for R.layout.fragment_contact and exposes its ContactFragmentView as
 * contactFragmentView. inflate overloads produce the view tree and binding together, and bind
 * wraps a view already inflated from that layout. Each overload lacking a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its deprecated Object-typed version. The one
 * view field is supplied by the subclass constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.fragment.contact.view.ContactFragmentView;

public abstract class FragmentContactBinding extends ViewDataBinding {
  /**
   * Final, set once from the view mapped under contact_fragment_view; it must be a
   * ContactFragmentView for the cast that supplies it to succeed.
   */
  @NonNull
  public final ContactFragmentView contactFragmentView;

  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactFragmentView contactFragmentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactFragmentView = contactFragmentView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the binding returned already has
    // contactFragmentView set.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_contact, null, false, component);
  }

  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding resolved for this layout id is returned as ViewDataBinding, so it is cast here.
    return (FragmentContactBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_contact);
  }
}
