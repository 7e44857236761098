/*
 * Declares typed references to the twelve views of the activity_active_textbook_confirm layout,
 * plus static factories that inflate or bind it. Overloads without a component supply
 * DataBindingUtil's default one, then pass the layout id to ViewDataBinding.inflateInternal or
 * bind. The field names are a subset of ActivityActiveTextbookBinding's, but this is a separate
 * type and cannot stand in for it. Fields are final and set only by the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;

import uilib.view.TopRemindView;

public abstract class ActivityActiveTextbookConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button activeBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView errorCourse;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final CardView textBookLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TopRemindView topRemind;

  @NonNull
  public final TextView tvActiveMsg;

  @NonNull
  public final TextView tvCodeUsePerson;

  @NonNull
  public final TextView tvName;

  /**
   * Each view is assigned positionally, so a subclass must pass views in this parameter order,
   * which follows the field declarations.
   */
  protected ActivityActiveTextbookConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button activeBtn, LinearLayout contentLayout, TextView errorCourse,
      TextView errorTv, ImageView imgCover, RelativeLayout infoLayout, CardView textBookLayout,
      TitleView titleView, TopRemindView topRemind, TextView tvActiveMsg, TextView tvCodeUsePerson,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBtn = activeBtn;
    this.contentLayout = contentLayout;
    this.errorCourse = errorCourse;
    this.errorTv = errorTv;
    this.imgCover = imgCover;
    this.infoLayout = infoLayout;
    this.textBookLayout = textBookLayout;
    this.titleView = titleView;
    this.topRemind = topRemind;
    this.tvActiveMsg = tvActiveMsg;
    this.tvCodeUsePerson = tvCodeUsePerson;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityActiveTextbookConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; either way a non-null root
    // can supply its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityActiveTextbookConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveTextbookConfirmBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_active_textbook_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveTextbookConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityActiveTextbookConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveTextbookConfirmBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_active_textbook_confirm, null, false, component);
  }

  public static ActivityActiveTextbookConfirmBinding bind(@NonNull View view) {
    // For a view already inflated from activity_active_textbook_confirm, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityActiveTextbookConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's binding was created for this layout.
    return (ActivityActiveTextbookConfirmBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_active_textbook_confirm);
  }
}
