/*
 * Gives typed access to the view_person_info layout. It exposes the header, avatar image, title
 * bar and five row containers as public fields, and holds the PersonModel that supplies the rows'
 * texts. The subclass constructor hands in the located views once, and the final fields keep them
 * for the binding's lifetime. setPersonModel is left to the subclass, and getPersonModel reads the
 * stored field. The static inflate and bind overloads resolve the layout by id and fill in the
 * default component when none is given.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.PersonInfoView.PersonModel;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ViewPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headLinear;

  @NonNull
  public final ImageView ivInimage;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearNum;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final LinearLayout linearSex;

  @NonNull
  public final TitleView titleView;

  @Bindable
  protected PersonModel mPersonModel;

  protected ViewPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headLinear,
      ImageView ivInimage,
      LinearLayout linearEmail,
      LinearLayout linearName,
      LinearLayout linearNum,
      LinearLayout linearPhone,
      LinearLayout linearSex,
      TitleView titleView) {
    // The subclass passes 0 here because it watches the model through its own callback rather than
    // a local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.headLinear = headLinear;
    this.ivInimage = ivInimage;
    this.linearEmail = linearEmail;
    this.linearName = linearName;
    this.linearNum = linearNum;
    this.linearPhone = linearPhone;
    this.linearSex = linearSex;
    this.titleView = titleView;
  }

  /**
   * The implementation shown moves its change listener to the new model, stores the model and
   * schedules a rebind.
   */
  public abstract void setPersonModel(@Nullable PersonModel personModel);

  @Nullable
  public PersonModel getPersonModel() {
    // Returns the stored reference; it is null if no model was ever set.
    return mPersonModel;
  }

  @NonNull
  public static ViewPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ViewPersonInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned unattached.
    return ViewDataBinding.<ViewPersonInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_person_info, null, false, component);
  }

  public static ViewPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated view_person_info layout.
    return (ViewPersonInfoBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_person_info);
  }
}
