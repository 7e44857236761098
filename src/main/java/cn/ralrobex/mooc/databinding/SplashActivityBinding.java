/*
 * Exposes four views of the splash_activity layout (a BGABanner, a RelativeLayout, an ImageView
 * and a plain View) as final fields and offers static ways to get the binding. inflate reaches
 * R.layout.splash_activity through ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from it. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * SplashActivityBindingImpl looks the views up by id and passes them to the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner bannerGuideBackground;

  @NonNull
  public final RelativeLayout bannerRela;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View skipView;

  /**
   * The order of parameters follows slots 1 to 4 of SplashActivityBindingImpl's bindings array,
   * with bannerGuideBackground arriving first.
   */
  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner bannerGuideBackground,
      RelativeLayout bannerRela,
      ImageView logo,
      View skipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGuideBackground = bannerGuideBackground;
    this.bannerRela = bannerRela;
    this.logo = logo;
    this.skipView = skipView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut; root and attachToRoot are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.splash_activity, null, false, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a splash_activity layout for the cast to match.
    return (SplashActivityBinding)bind(component, view, cn.ralrobex.mooc.R.layout.splash_activity);
  }
}
