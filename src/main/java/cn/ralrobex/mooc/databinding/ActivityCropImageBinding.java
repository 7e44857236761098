/*
 * Exposes the crop-image layout's RatioImageView and TitleView as typed fields and gives the
 * static ways to get a binding for R.layout.activity_crop_image. inflate creates a new tree from
 * the layout, and bind wraps one that was already inflated from it. Each short overload passes
 * DataBindingUtil's default component to a deprecated overload that takes it as Object and calls
 * the library. The subclass supplies the two views through the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;
import uilib.view.RatioImageView;

public abstract class ActivityCropImageBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView bigImg;

  @NonNull
  public final TitleView titleView;

  protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView bigImg,
      TitleView titleView) {
    // _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigImg = bigImg;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and the caller must add getRoot() somewhere
    // itself.
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_crop_image, null, false, component);
  }

  public static ActivityCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes the library build this binding type for a view
    // inflated from that layout.
    return (ActivityCropImageBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_crop_image);
  }
}
