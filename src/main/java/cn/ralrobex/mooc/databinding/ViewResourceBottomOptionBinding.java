/*
 * Gives typed access to the view_resource_bottom_option layout: four tab containers plus some of
 * their images and labels, each exposed as a final public field. The subclass finds the views by
 * id and passes them through the constructor in a fixed order that must match the parameter list.
 * There are no variables, so callers work with these fields directly. The inflate and bind
 * overloads resolve the layout id and fill in DataBindingUtil's default component when none is
 * given.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewResourceBottomOptionBinding extends ViewDataBinding {
  /**
   * Only tabs two and four have an image field here, and only tabs one, two and four have a text
   * field.
   */
  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image4;

  /**
   * These containers are the touch targets that callers can attach listeners to.
   */
  @NonNull
  public final RelativeLayout tabFirst;

  @NonNull
  public final RelativeLayout tabFourth;

  @NonNull
  public final RelativeLayout tabSecond;

  @NonNull
  public final RelativeLayout tabThird;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  /**
   * The parameter order must match the slot order the subclass casts, because same-typed arguments
   * in the wrong order would still compile but bind the wrong view.
   */
  protected ViewResourceBottomOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image2,
      ImageView image4,
      RelativeLayout tabFirst,
      RelativeLayout tabFourth,
      RelativeLayout tabSecond,
      RelativeLayout tabThird,
      TextView text1,
      TextView text2,
      TextView text4) {
    // A local field count of 0 means the base class observes nothing for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.image2 = image2;
    this.image4 = image4;
    this.tabFirst = tabFirst;
    this.tabFourth = tabFourth;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
    this.text1 = text1;
    this.text2 = text2;
    this.text4 = text4;
  }

  @NonNull
  public static ViewResourceBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<ViewResourceBottomOptionBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_bottom_option, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourceBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourceBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is returned unattached.
    return ViewDataBinding.<ViewResourceBottomOptionBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_bottom_option, null, false, component);
  }

  public static ViewResourceBottomOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewResourceBottomOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated view_resource_bottom_option
    // layout.
    return (ViewResourceBottomOptionBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_resource_bottom_option);
  }
}
