/*
 * Holds the views of the activity_main layout: a title, four TabButtons and two plain views. It
 * also provides static factories that inflate that layout or wrap a view already inflated from it.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * deprecated twins. Those twins call ViewDataBinding.inflateInternal, or the inherited bind
 * lookup, with R.layout.activity_main. All view fields are final and are filled once by the
 * protected constructor, which the concrete subclass calls after looking the views up.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.TabButton;
import cn.ralrobex.mooc.widget.MianTitleView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TabButton tabApp;

  @NonNull
  public final TabButton tabCourse;

  @NonNull
  public final TabButton tabHome;

  /**
   * Also a plain View, unlike the four TabButton fields.
   */
  @NonNull
  public final View tabMenu;

  @NonNull
  public final TabButton tabMine;

  /**
   * Uses the MianTitleView type exactly as it is declared.
   */
  @NonNull
  public final MianTitleView title;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shadow,
      TabButton tabApp,
      TabButton tabCourse,
      TabButton tabHome,
      View tabMenu,
      TabButton tabMine,
      MianTitleView title) {
    // The base class is set up before the fields are assigned, as Java requires super to run
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.shadow = shadow;
    this.tabApp = tabApp;
    this.tabCourse = tabCourse;
    this.tabHome = tabHome;
    this.tabMenu = tabMenu;
    this.tabMine = tabMine;
    this.title = title;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot flag pass straight through to the inflater.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup's result, which is chosen by the activity_main layout id.
    return (ActivityMainBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_main);
  }
}
