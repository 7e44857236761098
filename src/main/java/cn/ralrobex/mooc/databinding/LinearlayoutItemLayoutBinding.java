package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LinearlayoutItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final CheckBox downloadWifi;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mUnReadMessageNumber;

  protected LinearlayoutItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      CheckBox downloadWifi,
      ImageView icon,
      ImageView rightIcon,
      TextView rightText,
      TextView title,
      View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.downloadWifi = downloadWifi;
    this.icon = icon;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.title = title;
    this.topLine = topLine;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setUnReadMessageNumber(@Nullable Integer unReadMessageNumber);

  @Nullable
  public Integer getUnReadMessageNumber() {
    return mUnReadMessageNumber;
  }

  @NonNull
  public static LinearlayoutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LinearlayoutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinearlayoutItemLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.linearlayout_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LinearlayoutItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LinearlayoutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LinearlayoutItemLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.linearlayout_item_layout, null, false, component);
  }

  public static LinearlayoutItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LinearlayoutItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LinearlayoutItemLayoutBinding)bind(component, view, cn.ralrobex.mooc.R.layout.linearlayout_item_layout);
  }
}
