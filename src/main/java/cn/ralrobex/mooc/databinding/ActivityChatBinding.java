/*
 * Exposes the views of the activity_chat layout, namely a title, an input panel, a message list, a
 * RelativeLayout and a voice-sending view, as final, non-null fields. Instances come from static
 * factories. The inflate overloads end in ViewDataBinding.inflateInternal with that layout
 * resource. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * then delegate. bind wraps an already inflated view of the layout. A concrete subclass calls the
 * protected constructor with the views it found, and each field is assigned exactly once there.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.chat.view.ChatMessageListView;
import cn.ralrobex.chat.widget.ChatInput;
import cn.ralrobex.chat.widget.TemplateTitle;
import cn.ralrobex.chat.widget.VoiceSendingView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final TemplateTitle chatTitle;

  @NonNull
  public final ChatInput inputPanel;

  @NonNull
  public final ChatMessageListView list;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final VoiceSendingView voiceSending;

  /**
   * The parameter root is the RelativeLayout kept in the root field. It is separate from _root,
   * the view handed to ViewDataBinding, and the two must not be confused when editing this
   * signature.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateTitle chatTitle,
      ChatInput inputPanel,
      ChatMessageListView list,
      RelativeLayout root,
      VoiceSendingView voiceSending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTitle = chatTitle;
    this.inputPanel = inputPanel;
    this.list = list;
    this.root = root;
    this.voiceSending = voiceSending;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument here is the ViewGroup parent, not the RelativeLayout field of the same
    // name.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to the given parent before the binding
    // is returned.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned tree is added.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the activity_chat layout id to pick the matching binding class, then narrows the
    // generic result with a cast.
    return (ActivityChatBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_chat);
  }
}
