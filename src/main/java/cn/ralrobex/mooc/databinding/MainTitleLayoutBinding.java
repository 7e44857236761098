package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MainTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final View rightImage2;

  @NonNull
  public final LinearLayout rightLayout;

  protected MainTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText,
      TextView middleText,
      TextView redPoint,
      View rightImage2,
      LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.middleText = middleText;
    this.redPoint = redPoint;
    this.rightImage2 = rightImage2;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainTitleLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.main_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainTitleLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.main_title_layout, null, false, component);
  }

  public static MainTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MainTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainTitleLayoutBinding)bind(component, view, cn.ralrobex.mooc.R.layout.main_title_layout);
  }
}
