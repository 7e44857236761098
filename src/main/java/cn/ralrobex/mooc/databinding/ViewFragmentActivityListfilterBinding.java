/*
 * Gives typed access to six views of the view_fragment_activity_listfilter layout: a
 * RelativeLayout, a MagicIndicator, an ImageView, a HorizontalScrollView, an
 * ActivityListTopItemView and a ViewPager. The inflate overloads create the layout and bind wraps
 * an existing one. Every path ends in ViewDataBinding with
 * R.layout.view_fragment_activity_listfilter, which produces the concrete binding that supplies
 * the views to the protected constructor. The overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated overloads that take it as an Object.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.activity.view.ActivityListTopItemView;

import magicindicator.MagicIndicator;

public abstract class ViewFragmentActivityListfilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRela;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView popImg;

  @NonNull
  public final HorizontalScrollView stuActivityTypeView;

  @NonNull
  public final ActivityListTopItemView teaSelectedTypeView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass the views in this parameter order and the local field count. Each view is
   * stored once in a final field.
   */
  protected ViewFragmentActivityListfilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentRela, MagicIndicator magicIndicator,
      ImageView popImg, HorizontalScrollView stuActivityTypeView,
      ActivityListTopItemView teaSelectedTypeView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRela = contentRela;
    this.magicIndicator = magicIndicator;
    this.popImg = popImg;
    this.stuActivityTypeView = stuActivityTypeView;
    this.teaSelectedTypeView = teaSelectedTypeView;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot controls whether the new tree joins root or is only measured against root's
   * layout params.
   */
  @NonNull
  public static ViewFragmentActivityListfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewFragmentActivityListfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so the result always carries the six fields
    // above.
    return ViewDataBinding.<ViewFragmentActivityListfilterBinding>inflateInternal(inflater, R.layout.view_fragment_activity_listfilter, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentActivityListfilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and forwards to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewFragmentActivityListfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the top view is returned unattached and
    // LayoutInflater gives it no parent layout params.
    return ViewDataBinding.<ViewFragmentActivityListfilterBinding>inflateInternal(inflater, R.layout.view_fragment_activity_listfilter, null, false, component);
  }

  @NonNull
  public static ViewFragmentActivityListfilterBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewFragmentActivityListfilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for view. The base result is
    // cast to this abstract type.
    return (ViewFragmentActivityListfilterBinding)bind(component, view, R.layout.view_fragment_activity_listfilter);
  }
}
