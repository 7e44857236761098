/*
 * Gives typed access to eight views of the activity_select_region layout: seven RegionItemView
 * fields and a TitleView. It also provides static factories that inflate the layout or bind to an
 * existing view. The constructor only stores references that a subclass supplies. The concrete
 * instance comes from ViewDataBinding, keyed by the activity_select_region id. The three-argument
 * and one-argument inflate overloads and the one-argument bind pass DataBindingUtil's default
 * component to their Object-typed overloads, so every path reaches inflateInternal or bind with
 * the same layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.RegionItemView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivitySelectRegionBinding extends ViewDataBinding {
  /**
   * Each RegionItemView field is final and assigned once in the constructor, so it keeps the same
   * view for the whole life of the binding.
   */
  @NonNull
  public final RegionItemView africaLayout;

  @NonNull
  public final RegionItemView asiaPacificLayout;

  @NonNull
  public final RegionItemView chinaLayout;

  @NonNull
  public final RegionItemView latinAmericaLayout;

  @NonNull
  public final RegionItemView malaysiaLayout;

  @NonNull
  public final RegionItemView sandBoxLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RegionItemView zambiaLayout;

  /**
   * The parameters follow alphabetical field order. Seven of them are RegionItemView, so a
   * subclass that swaps two of them would compile and wire the wrong view to a field. titleView is
   * the seventh parameter, between sandBoxLayout and zambiaLayout.
   */
  protected ActivitySelectRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegionItemView africaLayout,
      RegionItemView asiaPacificLayout,
      RegionItemView chinaLayout,
      RegionItemView latinAmericaLayout,
      RegionItemView malaysiaLayout,
      RegionItemView sandBoxLayout,
      TitleView titleView,
      RegionItemView zambiaLayout) {
    // Passes _localFieldCount on unchanged, so the base class tracks that many observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.africaLayout = africaLayout;
    this.asiaPacificLayout = asiaPacificLayout;
    this.chinaLayout = chinaLayout;
    this.latinAmericaLayout = latinAmericaLayout;
    this.malaysiaLayout = malaysiaLayout;
    this.sandBoxLayout = sandBoxLayout;
    this.titleView = titleView;
    this.zambiaLayout = zambiaLayout;
  }

  @NonNull
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<ActivitySelectRegionBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_select_region, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form delegates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and the caller must add it to a container.
    return ViewDataBinding.<ActivitySelectRegionBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_select_region, null, false, component);
  }

  public static ActivitySelectRegionBinding bind(@NonNull View view) {
    // Use this when activity_select_region was already inflated, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySelectRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id; the cast holds only for a view inflated from
    // activity_select_region.
    return (ActivitySelectRegionBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_select_region);
  }
}
