/*
 * Typed handle for the view_resource_permit layout. It holds direct references to three check
 * boxes, each with its own LinearLayout, to two TextViews named classTv and classs, and to the
 * LinearLayouts classesLin and lin1. Callers get an instance from inflate, which builds a new
 * tree, or from bind, which wraps an existing one. The short overloads supply DataBindingUtil's
 * default component and forward to the deprecated Object-typed ones. The fields are final and set
 * once in the constructor, so they keep pointing at the same views for the binding's lifetime.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewResourcePermitBinding extends ViewDataBinding {
  /**
   * check1 pairs with check1Lin, as check2 and check3 pair with their own LinearLayouts, and the
   * subclass fills each one from the slot that matches its view id.
   */
  @NonNull
  public final CheckBox check1;

  @NonNull
  public final LinearLayout check1Lin;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final LinearLayout check2Lin;

  @NonNull
  public final CheckBox check3;

  @NonNull
  public final LinearLayout check3Lin;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final LinearLayout classesLin;

  @NonNull
  public final TextView classs;

  @NonNull
  public final LinearLayout lin1;

  /**
   * The view arguments arrive in the same order as the fields, so any reordering here must be
   * matched in the subclass call.
   */
  protected ViewResourcePermitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check1,
      LinearLayout check1Lin,
      CheckBox check2,
      LinearLayout check2Lin,
      CheckBox check3,
      LinearLayout check3Lin,
      TextView classTv,
      LinearLayout classesLin,
      TextView classs,
      LinearLayout lin1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check1 = check1;
    this.check1Lin = check1Lin;
    this.check2 = check2;
    this.check2Lin = check2Lin;
    this.check3 = check3;
    this.check3Lin = check3Lin;
    this.classTv = classTv;
    this.classesLin = classesLin;
    this.classs = classs;
    this.lin1 = lin1;
  }

  @NonNull
  public static ViewResourcePermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourcePermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ViewResourcePermitBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_permit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourcePermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewResourcePermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewResourcePermitBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_resource_permit, null, false, component);
  }

  public static ViewResourcePermitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewResourcePermitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_resource_permit tree.
    return (ViewResourcePermitBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_resource_permit);
  }
}
