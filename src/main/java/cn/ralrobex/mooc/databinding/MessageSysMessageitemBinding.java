/*
 * Declares the typed handle for the system message item layout: two views exposed as final fields
 * and one bindable SystemNotifyModel. Every static inflate and bind overload funnels into
 * ViewDataBinding with the message_sys_messageitem layout id. The short forms first fill in
 * DataBindingUtil's default component. Subclasses must implement setItem, which is the only way
 * mItem changes; getItem returns the last value set, or null before any call.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.model.db.SystemNotifyModel;

public abstract class MessageSysMessageitemBinding extends ViewDataBinding {
  @NonNull
  public final View gotoLook;

  @NonNull
  public final TextView tvTime;

  /**
   * Read by the subclass when it rebinds; stays null until setItem runs.
   */
  @Bindable
  protected SystemNotifyModel mItem;

  protected MessageSysMessageitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gotoLook,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoLook = gotoLook;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable SystemNotifyModel item);

  @Nullable
  public SystemNotifyModel getItem() {
    return mItem;
  }

  @NonNull
  public static MessageSysMessageitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so the default component is used when the caller
    // supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MessageSysMessageitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to that parent as
    // LayoutInflater does.
    return ViewDataBinding.<MessageSysMessageitemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.message_sys_messageitem, root, attachToRoot, component);
  }

  @NonNull
  public static MessageSysMessageitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MessageSysMessageitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<MessageSysMessageitemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.message_sys_messageitem, null, false, component);
  }

  public static MessageSysMessageitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MessageSysMessageitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageSysMessageitemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.message_sys_messageitem);
  }
}
