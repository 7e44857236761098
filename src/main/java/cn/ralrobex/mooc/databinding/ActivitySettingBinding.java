/*
 * Exposes the settings screen's title bar and an instructions view as non-null fields. It also
 * offers factories that inflate the activity_setting layout or bind to a view already inflated
 * from it. Each overload without a component falls back to DataBindingUtil's default component and
 * delegates to its deprecated twin, which passes the component on as an Object to ViewDataBinding.
 * A subclass fills both fields through the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final View settingInstructions;

  @NonNull
  public final TitleView titleView;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View settingInstructions,
      TitleView titleView) {
    // The base class keeps the root and sizes its observed-field slots from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingInstructions = settingInstructions;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_setting and returns the binding created for it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached tree.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because activity_setting maps to this binding type.
    return (ActivitySettingBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_setting);
  }
}
