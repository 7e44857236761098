package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.message.view.SystemMessageView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class MessageSysActivityBinding extends ViewDataBinding {
  @NonNull
  public final SystemMessageView systemMessageView;

  @NonNull
  public final TitleView titleView;

  protected MessageSysActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SystemMessageView systemMessageView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemMessageView = systemMessageView;
    this.titleView = titleView;
  }

  @NonNull
  public static MessageSysActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MessageSysActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageSysActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.message_sys_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MessageSysActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MessageSysActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageSysActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.message_sys_activity, null, false, component);
  }

  public static MessageSysActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MessageSysActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageSysActivityBinding)bind(component, view, cn.ralrobex.mooc.R.layout.message_sys_activity);
  }
}
