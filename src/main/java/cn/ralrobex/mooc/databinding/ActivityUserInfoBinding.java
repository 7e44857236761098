/*
 * Declares the typed view handles and the personModel variable for the user info layout, plus
 * static factories that either inflate R.layout.activity_user_info or wrap an already inflated
 * view. Every factory ends in a ViewDataBinding helper that returns the concrete subclass. That
 * subclass's constructor receives the located views in the parameter order declared here and
 * stores them in the final fields. The model is read back through getPersonModel, while writing it
 * is left to the subclass through the abstract setPersonModel. Factories without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.PersonInfoView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor, so each keeps referring to the
   * same view of the inflated hierarchy for the life of this binding.
   */
  @NonNull
  public final LinearLayout bindAccountLayout;

  @NonNull
  public final LinearLayout headLinear;

  @NonNull
  public final TextView headTv1;

  @NonNull
  public final TextView headTv2;

  @NonNull
  public final ImageView ibCourses;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final LinearLayout layoutModifyPassword;

  @NonNull
  public final LinearLayout layoutOtherAccount;

  @NonNull
  public final LinearLayout layoutSchoolName;

  @NonNull
  public final LinearLayout layoutSchoolNum;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final LinearLayout linearSex;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ImageView rep1;

  @NonNull
  public final ImageView rep2;

  @NonNull
  public final ImageView rep4;

  @NonNull
  public final RelativeLayout rlOpencourse;

  @NonNull
  public final LinearLayout rlOutside;

  /**
   * Typed as the app's own TitleView widget, so the subclass casts the located view to TitleView
   * before passing it in.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCourselist;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvOpencourse;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSchoolNum;

  @NonNull
  public final TextView tvSingleRegister;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWechatBind;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Backing field for the personModel variable; it is protected so the subclass setter can write
   * it, and it stays null until a model is set.
   */
  @Bindable
  protected PersonInfoView.PersonModel mPersonModel;

  /**
   * Takes the views in the same order as the fields are declared. _localFieldCount goes to
   * ViewDataBinding and sets how many observable local fields the binding can track; the subclass
   * passes 1.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindAccountLayout, LinearLayout headLinear, TextView headTv1, TextView headTv2,
      ImageView ibCourses, ImageView imgUserAvatar, LinearLayout layoutModifyPassword,
      LinearLayout layoutOtherAccount, LinearLayout layoutSchoolName, LinearLayout layoutSchoolNum,
      LinearLayout linearEmail, LinearLayout linearName, LinearLayout linearPhone,
      LinearLayout linearSex, TextView logout, ImageView rep1, ImageView rep2, ImageView rep4,
      RelativeLayout rlOpencourse, LinearLayout rlOutside, TitleView titleView,
      TextView tvCourselist, TextView tvEmail, TextView tvGender, TextView tvOpencourse,
      TextView tvPhoneNum, TextView tvRealName, TextView tvSchoolName, TextView tvSchoolNum,
      TextView tvSingleRegister, TextView tvUserName, TextView tvWechatBind, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindAccountLayout = bindAccountLayout;
    this.headLinear = headLinear;
    this.headTv1 = headTv1;
    this.headTv2 = headTv2;
    this.ibCourses = ibCourses;
    this.imgUserAvatar = imgUserAvatar;
    this.layoutModifyPassword = layoutModifyPassword;
    this.layoutOtherAccount = layoutOtherAccount;
    this.layoutSchoolName = layoutSchoolName;
    this.layoutSchoolNum = layoutSchoolNum;
    this.linearEmail = linearEmail;
    this.linearName = linearName;
    this.linearPhone = linearPhone;
    this.linearSex = linearSex;
    this.logout = logout;
    this.rep1 = rep1;
    this.rep2 = rep2;
    this.rep4 = rep4;
    this.rlOpencourse = rlOpencourse;
    this.rlOutside = rlOutside;
    this.titleView = titleView;
    this.tvCourselist = tvCourselist;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvOpencourse = tvOpencourse;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRealName = tvRealName;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolNum = tvSchoolNum;
    this.tvSingleRegister = tvSingleRegister;
    this.tvUserName = tvUserName;
    this.tvWechatBind = tvWechatBind;
    this.viewLine = viewLine;
  }

  /**
   * Implemented by the subclass; a null model is allowed.
   */
  public abstract void setPersonModel(@Nullable PersonInfoView.PersonModel personModel);

  /**
   * Returns the last model stored by the subclass setter, or null if none was set.
   */
  @Nullable
  public PersonInfoView.PersonModel getPersonModel() {
    return mPersonModel;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil.getDefaultComponent(); when
   * attachToRoot is true, the inflated hierarchy is added to root.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_user_info through ViewDataBinding.inflateInternal; the component is
   * typed Object and handed through unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by delegating with the default component to the two-argument form,
   * which passes a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attachToRoot false, the new hierarchy comes back detached, so the caller
   * must add getRoot() to a parent itself.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so ViewDataBinding.bind can choose the binding class for that layout; the
   * result is then cast to this type.
   */
  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
