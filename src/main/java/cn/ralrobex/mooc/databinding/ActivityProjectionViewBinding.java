/*
 * Exposes the six views of the activity_projection_view layout as final fields: a Button, four
 * TextViews and a TitleView. It also provides static factories that inflate the layout or bind to
 * an existing view. The one-argument bind and the three-argument and one-argument inflate pass
 * DataBindingUtil's default component on to their Object-typed overloads. Those overloads end in
 * ViewDataBinding.inflateInternal or bind with the activity_projection_view resource id, and the
 * base class builds the concrete binding from that id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityProjectionViewBinding extends ViewDataBinding {
  @NonNull
  public final Button projectionBtn;

  @NonNull
  public final TextView targetIpTextView;

  @NonNull
  public final TextView targetNameTextView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userWifiTextView;

  /**
   * The parameters come in alphabetical field order, and a subclass must pass the views in that
   * same order, because all six share types that would not catch a swap. For example,
   * targetIpTextView and targetNameTextView are both TextViews.
   */
  protected ActivityProjectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button projectionBtn,
      TextView targetIpTextView,
      TextView targetNameTextView,
      TitleView titleView,
      TextView userNameTextView,
      TextView userWifiTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectionBtn = projectionBtn;
    this.targetIpTextView = targetIpTextView;
    this.targetNameTextView = targetNameTextView;
    this.titleView = titleView;
    this.userNameTextView = userNameTextView;
    this.userWifiTextView = userWifiTextView;
  }

  @NonNull
  public static ActivityProjectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProjectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. Either way the result is the
    // binding, not the parent.
    return ViewDataBinding.<ActivityProjectionViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_projection_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the layout root's own layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProjectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<ActivityProjectionViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_projection_view, null, false, component);
  }

  public static ActivityProjectionViewBinding bind(@NonNull View view) {
    // Use this when the layout was inflated some other way, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityProjectionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view through the layout id; the cast assumes the view came from
    // activity_projection_view.
    return (ActivityProjectionViewBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_projection_view);
  }
}
