/*
 * Declares the typed handle for the remind_view_layout, exposing a Button, an ImageView, a
 * TextView and a ShadowLayout as final fields set once in the constructor. There are no bindable
 * variables. The two-argument and three-argument inflate forms and the one-argument bind supply
 * DataBindingUtil's default component. They delegate to the deprecated overloads, which call
 * ViewDataBinding with this layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uilib.view.ShadowLayout;

public abstract class RemindViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button remindBtn;

  @NonNull
  public final ImageView remindImageView;

  @NonNull
  public final TextView remindText;

  /**
   * Stored as found in the inflated tree, with no configuration applied here.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Only subclasses call this, after locating the four views in the inflated tree.
   */
  protected RemindViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button remindBtn,
      ImageView remindImageView,
      TextView remindText,
      ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remindBtn = remindBtn;
    this.remindImageView = remindImageView;
    this.remindText = remindText;
    this.shadowLayout = shadowLayout;
  }

  @NonNull
  public static RemindViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RemindViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to that parent.
    return ViewDataBinding.<RemindViewLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.remind_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemindViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RemindViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<RemindViewLayoutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.remind_view_layout, null, false, component);
  }

  public static RemindViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RemindViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view of this layout instead of creating one.
    return (RemindViewLayoutBinding)bind(component, view, cn.ralrobex.mooc.R.layout.remind_view_layout);
  }
}
