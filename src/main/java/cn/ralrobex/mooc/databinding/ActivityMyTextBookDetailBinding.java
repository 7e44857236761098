/*
 * Typed holder for the activity_my_text_book_detail layout, exposing a MyTextBookDetailView, a
 * TextView named remind and a TitleView as public final fields. A subclass finds those views and
 * hands them to the protected constructor. The static inflate and bind overloads create or attach
 * such a binding. Overloads lacking a component argument supply DataBindingUtil's default
 * component before reaching inflateInternal or ViewDataBinding.bind with this layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.activity.course.views.MyTextBookDetailView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityMyTextBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final MyTextBookDetailView myTextBookView;

  @NonNull
  public final TextView remind;

  @NonNull
  public final TitleView titleView;

  /**
   * Each view is assigned once, and because the fields are final they cannot be replaced after
   * construction.
   */
  protected ActivityMyTextBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextBookDetailView myTextBookView,
      TextView remind,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTextBookView = myTextBookView;
    this.remind = remind;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater attaches nothing whatever attachToRoot says; with a
    // non-null root, attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ActivityMyTextBookDetailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_my_text_book_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyTextBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTextBookDetailBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_my_text_book_detail, null, false, component);
  }

  public static ActivityMyTextBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMyTextBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type; component may be null, as its annotation
    // allows.
    return (ActivityMyTextBookDetailBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_my_text_book_detail);
  }
}
