/*
 * Gives typed access to four views of the layout_pull_list layout: two plain Views, a RecyclerView
 * and a TextView. The static factories inflate that layout or attach to a view already inflated
 * from it. The overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * their deprecated twins, which alone name the layout. The protected constructor only stores the
 * views supplied by the concrete subclass.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutPullListBinding extends ViewDataBinding {
  @NonNull
  public final View modify;

  @NonNull
  public final View popBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView size;

  /**
   * modify and popBtn are typed as View, so callers get no widget-specific methods on them without
   * a cast.
   */
  protected LayoutPullListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View modify,
      View popBtn,
      RecyclerView recyclerView,
      TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modify = modify;
    this.popBtn = popBtn;
    this.recyclerView = recyclerView;
    this.size = size;
  }

  /**
   * Inflates under root. When attachToRoot is false, the parent only supplies layout parameters.
   */
  @NonNull
  public static LayoutPullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutPullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPullListBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.layout_pull_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPullListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutPullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form returns a detached root without layout parameters taken from a parent.
    return ViewDataBinding.<LayoutPullListBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.layout_pull_list, null, false, component);
  }

  public static LayoutPullListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutPullListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout through the base bind helper and casts it to this type.
    return (LayoutPullListBinding)bind(component, view, cn.ralrobex.mooc.R.layout.layout_pull_list);
  }
}
