/*
 * Base binding type for the activity_resource_permit layout, holding its title view, select text
 * view and resource-permit view as final fields set by the protected constructor. The static
 * inflate overloads all reach ViewDataBinding.inflateInternal with this layout's id. Overloads
 * without a component use DataBindingUtil's default. The bind overloads wrap an already inflated
 * view the same way.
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

import cn.ralrobex.mooc.view.ResourcePermitView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityResourcePermitBinding extends ViewDataBinding {
  @NonNull
  public final ResourcePermitView resourcePermitView;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TitleView titleView;

  protected ActivityResourcePermitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ResourcePermitView resourcePermitView, TextView selectTv,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resourcePermitView = resourcePermitView;
    this.selectTv = selectTv;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityResourcePermitBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResourcePermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourcePermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResourcePermitBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_resource_permit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityResourcePermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The overloads without a parent reach this path with a null parent and no attaching.
    return ViewDataBinding.<ActivityResourcePermitBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_resource_permit, null, false, component);
  }

  @NonNull
  public static ActivityResourcePermitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResourcePermitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library lookup by this layout id is cast to this type.
    return (ActivityResourcePermitBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_resource_permit);
  }
}
