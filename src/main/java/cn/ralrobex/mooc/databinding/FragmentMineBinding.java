/*
 * Gives typed access to fifteen views of the fragment_mine layout. There are seven
 * LinearLayoutItemView entries, three TextViews, two ImageViews and three views typed only as
 * View. Every inflate overload ends in inflateInternal with fragment_mine's id. Both bind
 * overloads cast what ViewDataBinding.bind returns for that id. Overloads that take no component
 * use DataBindingUtil.getDefaultComponent(). A concrete subclass pulls each view from its slot in
 * the inflated tree's bindings array and passes them to the protected constructor, which stores
 * them in final fields.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uilib.common.LinearLayoutItemView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * btnRoleSwitchStudent, btnRoleSwitchTeacher and quit are typed as plain View. Callers can only
   * use View methods on them unless they cast.
   */
  @NonNull
  public final View btnRoleSwitchStudent;

  @NonNull
  public final View btnRoleSwitchTeacher;

  @NonNull
  public final ImageView headerImageview;

  /**
   * This is one of seven LinearLayoutItemView fields, which differ only by the layout id they were
   * mapped from.
   */
  @NonNull
  public final LinearLayoutItemView mineAccountManager;

  @NonNull
  public final LinearLayoutItemView mineMessage;

  @NonNull
  public final LinearLayoutItemView mineResource;

  @NonNull
  public final LinearLayoutItemView mineServiceLink;

  @NonNull
  public final LinearLayoutItemView mineSetting;

  @NonNull
  public final View quit;

  @NonNull
  public final LinearLayoutItemView settingAbout;

  @NonNull
  public final LinearLayoutItemView settingInstructions;

  /**
   * tvUserMode, tvUserSchool and usernameTextview share the TextView type, as headerImageview and
   * usernameShowImg share ImageView.
   */
  @NonNull
  public final TextView tvUserMode;

  @NonNull
  public final TextView tvUserSchool;

  @NonNull
  public final ImageView usernameShowImg;

  @NonNull
  public final TextView usernameTextview;

  /**
   * Many parameters share a type: three View, seven LinearLayoutItemView, three TextView and two
   * ImageView. Swapping two of the same type would still compile but would store the wrong view.
   * The order has to match the subclass's slot order 1 to 15.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnRoleSwitchStudent,
      View btnRoleSwitchTeacher,
      ImageView headerImageview,
      LinearLayoutItemView mineAccountManager,
      LinearLayoutItemView mineMessage,
      LinearLayoutItemView mineResource,
      LinearLayoutItemView mineServiceLink,
      LinearLayoutItemView mineSetting,
      View quit,
      LinearLayoutItemView settingAbout,
      LinearLayoutItemView settingInstructions,
      TextView tvUserMode,
      TextView tvUserSchool,
      ImageView usernameShowImg,
      TextView usernameTextview) {
    // The subclass passes 0 for _localFieldCount, so no observed fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRoleSwitchStudent = btnRoleSwitchStudent;
    this.btnRoleSwitchTeacher = btnRoleSwitchTeacher;
    this.headerImageview = headerImageview;
    this.mineAccountManager = mineAccountManager;
    this.mineMessage = mineMessage;
    this.mineResource = mineResource;
    this.mineServiceLink = mineServiceLink;
    this.mineSetting = mineSetting;
    this.quit = quit;
    this.settingAbout = settingAbout;
    this.settingInstructions = settingInstructions;
    this.tvUserMode = tvUserMode;
    this.tvUserSchool = tvUserSchool;
    this.usernameShowImg = usernameShowImg;
    this.usernameTextview = usernameTextview;
  }

  /**
   * If root is non-null and attachToRoot is true, the view is added to root. Otherwise root, when
   * given, only supplies layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the three-argument overload and this one arrive here with fragment_mine's id. The
    // component is passed on untyped.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is inflated detached, without layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.fragment_mine, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_mine, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is a FragmentMineBinding.
    return (FragmentMineBinding)bind(component, view, cn.ralrobex.mooc.R.layout.fragment_mine);
  }
}
