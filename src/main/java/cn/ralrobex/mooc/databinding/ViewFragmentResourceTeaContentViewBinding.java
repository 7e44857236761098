/*
 * Exposes the classList ListView and the shadow View of view_fragment_resource_tea_content_view,
 * with static factories that inflate that layout or bind an already inflated root. Every factory
 * reaches ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The concrete subclass fills
 * both fields through the protected constructor, in the order classList then shadow.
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

public abstract class ViewFragmentResourceTeaContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ListView classList;

  @NonNull
  public final View shadow;

  protected ViewFragmentResourceTeaContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView classList,
      View shadow) {
    // The local field count goes to the superclass unchanged; the subclass passes 0, so no
    // observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.classList = classList;
    this.shadow = shadow;
  }

  @NonNull
  public static ViewFragmentResourceTeaContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentResourceTeaContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewFragmentResourceTeaContentViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_fragment_resource_tea_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentResourceTeaContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as above, but with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentResourceTeaContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root's XML layout parameters are not resolved against any
    // parent.
    return ViewDataBinding.<ViewFragmentResourceTeaContentViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_fragment_resource_tea_content_view, null, false, component);
  }

  public static ViewFragmentResourceTeaContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewFragmentResourceTeaContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout, since bind looks the binding up by
    // that layout id.
    return (ViewFragmentResourceTeaContentViewBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_fragment_resource_tea_content_view);
  }
}
