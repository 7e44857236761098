/*
 * Base binding type for the activity_scan_qrcode layout, exposing six views as final fields: the
 * root frame, an error panel, a light toggle layout, a title view, a top text view and a ZXingView
 * scanner view. The protected constructor takes them in that order. The inflate overloads pass
 * this layout's id to ViewDataBinding.inflateInternal, using the default component when none is
 * given. The bind overloads wrap a view that is already inflated.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;

import zxing.zxing.ZXingView;

public abstract class ActivityScanQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activitySecond;

  @NonNull
  public final RelativeLayout errorRela;

  @NonNull
  public final LinearLayout light;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView top;

  /**
   * The scanner view, found by the zbarview id.
   */
  @NonNull
  public final ZXingView zbarview;

  protected ActivityScanQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activitySecond, RelativeLayout errorRela, LinearLayout light,
      TitleView titleView, TextView top, ZXingView zbarview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySecond = activitySecond;
    this.errorRela = errorRela;
    this.light = light;
    this.titleView = titleView;
    this.top = top;
    this.zbarview = zbarview;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated tree
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrcodeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_scan_qrcode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the path where the parent is null and attaching is off.
    return ViewDataBinding.<ActivityScanQrcodeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_scan_qrcode, null, false, component);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library lookup by this layout id is cast to this type.
    return (ActivityScanQrcodeBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_scan_qrcode);
  }
}
