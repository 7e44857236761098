/*
 * Exposes the tab indicator, shadow container and pager of the view_course_fragment layout as
 * typed fields, with inflate and bind factories keyed by R.layout.view_course_fragment.
 * ViewCourseFragmentBindingImpl supplies the views; pairing magicIndicator with viewPager is left
 * to the caller.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.ralrobex.mooc.R;

import magicindicator.MagicIndicator;

import uilib.view.ShadowLayout;

public abstract class ViewCourseFragmentBinding extends ViewDataBinding {
  /**
   * From the magicindicator package, not the Android framework.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * The AndroidX ViewPager, so its adapter must be an AndroidX PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The order is magicIndicator, shadowLayout, viewPager, alphabetical by field name, and the Impl
   * passes its casts in the same order.
   */
  protected ViewCourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ShadowLayout shadowLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.shadowLayout = shadowLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewCourseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding typed as this class.
    return ViewDataBinding.<ViewCourseFragmentBinding>inflateInternal(inflater, R.layout.view_course_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCourseFragmentBinding>inflateInternal(inflater, R.layout.view_course_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from view_course_fragment.
   */
  public static ViewCourseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCourseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic bind result to this type.
    return (ViewCourseFragmentBinding)bind(component, view, R.layout.view_course_fragment);
  }
}
