/*
 * Holds fifteen views of the courseware screen and creates bindings from the activity_courseware
 * layout. The views include several LinearLayouts, a ListView, a SmartRefreshLayout, a RemindView,
 * text, image and button views, and a TitleView. Overloads without a component get
 * DataBindingUtil's default component and forward to Object-typed versions. Those versions call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result. The constructor
 * fills every field once, and callers read the views directly from these public final fields.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;
import uilib.smartrefresh.SmartRefreshLayout;

public abstract class ActivityCoursewareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * Typed only as View, so click handling works but methods specific to a button need a cast.
   */
  @NonNull
  public final View btnActive;

  @NonNull
  public final Button btnICoursePreview;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout dragDownLayout;

  @NonNull
  public final LinearLayout horizontalContentView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout pcStudyLayout;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TitleView titleView;

  /**
   * Fifteen view arguments follow the base parameters, and their order must match the subclass's
   * casts: several share a type, so a swap would compile yet bind the wrong view.
   */
  protected ActivityCoursewareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activeLayout,
      LinearLayout bannerLayout,
      View btnActive,
      Button btnICoursePreview,
      ImageView coverImage,
      LinearLayout dragDownLayout,
      LinearLayout horizontalContentView,
      ListView listView,
      TextView nameText,
      LinearLayout pcStudyLayout,
      RemindView remindView,
      SmartRefreshLayout smartRefreshLayout,
      LinearLayout spinnerLayout,
      TextView textCount,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeLayout = activeLayout;
    this.bannerLayout = bannerLayout;
    this.btnActive = btnActive;
    this.btnICoursePreview = btnICoursePreview;
    this.coverImage = coverImage;
    this.dragDownLayout = dragDownLayout;
    this.horizontalContentView = horizontalContentView;
    this.listView = listView;
    this.nameText = nameText;
    this.pcStudyLayout = pcStudyLayout;
    this.remindView = remindView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.spinnerLayout = spinnerLayout;
    this.textCount = textCount;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, adding the hierarchy to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so that inflateInternal inflates activity_courseware and returns its
    // binding.
    return ViewDataBinding.<ActivityCoursewareBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_courseware, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursewareBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_courseware, null, false, component);
  }

  /**
   * Gets the binding for an already inflated activity_courseware root, using the default
   * component.
   */
  public static ActivityCoursewareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCoursewareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created or returned for the view; the cast assumes it
    // is this type.
    return (ActivityCoursewareBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_courseware);
  }
}
