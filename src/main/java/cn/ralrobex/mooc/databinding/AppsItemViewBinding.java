/*
 * Exposes the icon and title views of the app item layout and a TitleIconVO variable, with static
 * factories that inflate R.layout.apps_item_view or wrap an existing view. The concrete subclass
 * receives the views in constructor order. It implements setTitleIconVO to store the value object
 * and schedule a rebind, and getTitleIconVO reads the stored value back. Factories without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

import uilib.vo.TitleIconVO;

public abstract class AppsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appTitle;

  /**
   * Protected so the subclass setter can assign it. It is null until set, which leaves the title
   * text null when bound.
   */
  @Bindable
  protected TitleIconVO mTitleIconVO;

  /**
   * The views arrive already cast by the subclass, and _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected AppsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appTitle = appTitle;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setTitleIconVO(@Nullable TitleIconVO titleIconVO);

  @Nullable
  public TitleIconVO getTitleIconVO() {
    return mTitleIconVO;
  }

  @NonNull
  public static AppsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppsItemViewBinding>inflateInternal(inflater, R.layout.apps_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static AppsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy that the caller must
    // attach.
    return ViewDataBinding.<AppsItemViewBinding>inflateInternal(inflater, R.layout.apps_item_view, null, false, component);
  }

  public static AppsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (AppsItemViewBinding)bind(component, view, R.layout.apps_item_view);
  }
}
