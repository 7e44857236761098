package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MessageChatTextcopyBinding extends ViewDataBinding {
  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView forward;

  protected MessageChatTextcopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copy,
      TextView delete,
      TextView forward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.delete = delete;
    this.forward = forward;
  }

  @NonNull
  public static MessageChatTextcopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MessageChatTextcopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageChatTextcopyBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.message_chat_textcopy, root, attachToRoot, component);
  }

  @NonNull
  public static MessageChatTextcopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MessageChatTextcopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageChatTextcopyBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.message_chat_textcopy, null, false, component);
  }

  public static MessageChatTextcopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MessageChatTextcopyBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageChatTextcopyBinding)bind(component, view, cn.ralrobex.mooc.R.layout.message_chat_textcopy);
  }
}
