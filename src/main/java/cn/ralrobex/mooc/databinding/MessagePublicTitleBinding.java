package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MessagePublicTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibLeftview;

  @NonNull
  public final ImageButton ibRightview;

  @NonNull
  public final TextView tvMidtext;

  protected MessagePublicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibLeftview,
      ImageButton ibRightview,
      TextView tvMidtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibLeftview = ibLeftview;
    this.ibRightview = ibRightview;
    this.tvMidtext = tvMidtext;
  }

  @NonNull
  public static MessagePublicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MessagePublicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessagePublicTitleBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.message_public_title, root, attachToRoot, component);
  }

  @NonNull
  public static MessagePublicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MessagePublicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessagePublicTitleBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.message_public_title, null, false, component);
  }

  public static MessagePublicTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MessagePublicTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessagePublicTitleBinding)bind(component, view, cn.ralrobex.mooc.R.layout.message_public_title);
  }
}
