/*
 * Base binding type for the activity_resource_move layout, exposing its title view and
 * resource-move view as final fields filled by the protected constructor. The static inflate
 * overloads funnel into ViewDataBinding.inflateInternal with this layout's id, using the default
 * binding component when none is given. The bind overloads attach a binding to a view that is
 * already inflated.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.ResourceMoveView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityResourceMoveBinding extends ViewDataBinding {
  @NonNull
  public final ResourceMoveView resourceMoveView;

  @NonNull
  public final TitleView titleView;

  protected ActivityResourceMoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResourceMoveView resourceMoveView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resourceMoveView = resourceMoveView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityResourceMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResourceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, root only provides layout parameters when attachToRoot is
    // false and becomes the parent when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResourceMoveBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_resource_move, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityResourceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResourceMoveBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_resource_move, null, false, component);
  }

  @NonNull
  public static ActivityResourceMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResourceMoveBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up a binding by this layout id for the given view, and the result is cast
    // to this type.
    return (ActivityResourceMoveBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_resource_move);
  }
}
