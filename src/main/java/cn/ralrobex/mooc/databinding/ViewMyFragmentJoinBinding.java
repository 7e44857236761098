/*
 * Gives typed access to the join view layout's LinearLayout named linear and its TextView named
 * size, and creates bindings for that layout. All inflate overloads funnel into inflateInternal
 * with the same layout resource, while bind wraps a view tree that was already inflated. Overloads
 * lacking a component use DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * the views to the protected constructor after mapping the tree.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMyFragmentJoinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView size;

  /**
   * Stores the two views in the order linear then size, which the subclass matches when it casts
   * mapped slots 1 and 2.
   */
  protected ViewMyFragmentJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linear,
      TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
    this.size = size;
  }

  @NonNull
  public static ViewMyFragmentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyFragmentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMyFragmentJoinBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_fragment_join, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyFragmentJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyFragmentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller adds it.
    return ViewDataBinding.<ViewMyFragmentJoinBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_fragment_join, null, false, component);
  }

  /**
   * Binds a view tree inflated elsewhere, for example by a plain LayoutInflater, to this layout's
   * binding type using the default component.
   */
  public static ViewMyFragmentJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewMyFragmentJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMyFragmentJoinBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_my_fragment_join);
  }
}
