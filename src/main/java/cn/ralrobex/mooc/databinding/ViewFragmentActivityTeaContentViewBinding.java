/*
 * Declares the typed references for the view_fragment_activity_tea_content_view layout, a ListView
 * and a plain shadow View, and the static ways to obtain a binding for it. The inflate and bind
 * overloads without a component pass DataBindingUtil's default one to their deprecated
 * counterparts. Those hand the layout id to ViewDataBinding.inflateInternal or bind, and the
 * concrete subclass then supplies both views through the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFragmentActivityTeaContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ListView classList;

  @NonNull
  public final View shadow;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, because it observes
   * no fields.
   */
  protected ViewFragmentActivityTeaContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView classList,
      View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classList = classList;
    this.shadow = shadow;
  }

  @NonNull
  public static ViewFragmentActivityTeaContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentActivityTeaContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentActivityTeaContentViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_fragment_activity_tea_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentActivityTeaContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentActivityTeaContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, so the caller must add it
    // to a parent.
    return ViewDataBinding.<ViewFragmentActivityTeaContentViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_fragment_activity_tea_content_view, null, false, component);
  }

  public static ViewFragmentActivityTeaContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewFragmentActivityTeaContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is a
    // ViewFragmentActivityTeaContentViewBinding.
    return (ViewFragmentActivityTeaContentViewBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_fragment_activity_tea_content_view);
  }
}
