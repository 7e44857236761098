/*
 * Typed holder for the views of the activity_modify_info layout, exposing the ModifyInfoView and
 * TitleView as final fields set once in the constructor. The inflate overloads all end in
 * inflateInternal with that layout id, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component argument fill in DataBindingUtil's default component, so
 * the four-argument inflate, the two-argument inflate and the two-argument bind are where the
 * layout id is actually used.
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
import cn.ralrobex.yxytea.view.ModifyInfoView;

public abstract class ActivityModifyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ModifyInfoView modifyInfoView;

  @NonNull
  public final TitleView titleView;

  /**
   * Takes the views a subclass has already found and stores them; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected ActivityModifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ModifyInfoView modifyInfoView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modifyInfoView = modifyInfoView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_modify_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and attachToRoot false, so
    // the caller must add the root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_modify_info, null, false, component);
  }

  public static ActivityModifyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityModifyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyInfoBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_modify_info);
  }
}
