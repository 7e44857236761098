/*
 * Creates the binding for R.layout.fragment_chat and exposes three of its views: the
 * SwipeMenuListView lvMessage, the SmartRefreshLayout refreshLayout and the RemindView remindView.
 * inflate overloads create the view tree with its binding, and bind wraps a view already inflated
 * from the layout. Every overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overload. The subclass
 * constructor supplies all three views.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.swipemenu.SwipeMenuListView;
import uilib.smartrefresh.SmartRefreshLayout;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuListView lvMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RemindView remindView;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeMenuListView lvMessage,
      SmartRefreshLayout refreshLayout,
      RemindView remindView) {
    // The base class is set up before the view fields are assigned; each field is final and keeps
    // the view it receives for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.lvMessage = lvMessage;
    this.refreshLayout = refreshLayout;
    this.remindView = remindView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding with all three view fields filled.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout id comes back as ViewDataBinding and is narrowed here.
    return (FragmentChatBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_chat);
  }
}
