/*
 * Gives typed access to the four RelativeLayout tabs of the view_course_home_bottom_tab layout and
 * provides the static ways to get such a binding, either by inflating that layout or by binding a
 * view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the overloads that take one. Those pass the
 * layout id to ViewDataBinding, which builds the concrete binding. The four tab references are set
 * once, in the constructor, by a subclass that has already located the views.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public abstract class ViewCourseHomeBottomTabBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout tabFirst;

  @NonNull
  public final RelativeLayout tabFourth;

  @NonNull
  public final RelativeLayout tabSecond;

  @NonNull
  public final RelativeLayout tabThird;

  /**
   * The parameters arrive in first, fourth, second, third order rather than tab order, so a
   * subclass must pass the views in exactly that sequence. The component, root and local field
   * count go straight to ViewDataBinding.
   */
  protected ViewCourseHomeBottomTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout tabFirst, RelativeLayout tabFourth,
      RelativeLayout tabSecond, RelativeLayout tabThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabFirst = tabFirst;
    this.tabFourth = tabFourth;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
  }

  @NonNull
  public static ViewCourseHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this factory to view_course_home_bottom_tab; root and
    // attachToRoot are handed through unchanged.
    return ViewDataBinding.<ViewCourseHomeBottomTabBinding>inflateInternal(inflater, R.layout.view_course_home_bottom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCourseHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCourseHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned view is detached and
    // gets no layout params from a parent.
    return ViewDataBinding.<ViewCourseHomeBottomTabBinding>inflateInternal(inflater, R.layout.view_course_home_bottom_tab, null, false, component);
  }

  public static ViewCourseHomeBottomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCourseHomeBottomTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCourseHomeBottomTabBinding) bind(component, view, R.layout.view_course_home_bottom_tab);
  }
}
