/*
 * Declares typed references to the twenty-one views of the activity_active_textbook layout,
 * together with static factories that inflate or bind that layout. The overloads without a
 * component forward to the ones that take DataBindingUtil's default component. Those pass the
 * layout id to ViewDataBinding.inflateInternal or bind. Every field is final and set only in the
 * protected constructor, so a binding exposes a fixed set of views for its lifetime.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class ActivityActiveTextbookBinding extends ViewDataBinding {
  @NonNull
  public final Button activeBtn;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * edit1 to edit4 are four separate EditText fields; nothing in this class groups them or reads
   * their text.
   */
  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final EditText edit4;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView errorCourse;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView hintTitle1;

  @NonNull
  public final TextView hintTitle2;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final CardView inputLayout;

  @NonNull
  public final CardView scanQRCodeLayout;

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
   * The parameters follow the field declarations in the same order, and a subclass must pass views
   * in exactly this sequence because each is assigned positionally to the field of the same name;
   * _localFieldCount goes to ViewDataBinding for observed fields.
   */
  protected ActivityActiveTextbookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button activeBtn, LinearLayout contentLayout, EditText edit1,
      EditText edit2, EditText edit3, EditText edit4, LinearLayout editLayout, TextView errorCourse,
      TextView errorTv, TextView hintTitle1, TextView hintTitle2, ImageView imgCover,
      RelativeLayout infoLayout, CardView inputLayout, CardView scanQRCodeLayout,
      CardView textBookLayout, TitleView titleView, TopRemindView topRemind, TextView tvActiveMsg,
      TextView tvCodeUsePerson, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBtn = activeBtn;
    this.contentLayout = contentLayout;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.editLayout = editLayout;
    this.errorCourse = errorCourse;
    this.errorTv = errorTv;
    this.hintTitle1 = hintTitle1;
    this.hintTitle2 = hintTitle2;
    this.imgCover = imgCover;
    this.infoLayout = infoLayout;
    this.inputLayout = inputLayout;
    this.scanQRCodeLayout = scanQRCodeLayout;
    this.textBookLayout = textBookLayout;
    this.titleView = titleView;
    this.topRemind = topRemind;
    this.tvActiveMsg = tvActiveMsg;
    this.tvCodeUsePerson = tvCodeUsePerson;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityActiveTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityActiveTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveTextbookBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_active_textbook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityActiveTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false explicitly gives the same result as the three-argument form with no
    // parent.
    return ViewDataBinding.<ActivityActiveTextbookBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_active_textbook, null, false, component);
  }

  public static ActivityActiveTextbookBinding bind(@NonNull View view) {
    // For a view already inflated from activity_active_textbook; the default component is supplied
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityActiveTextbookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (ActivityActiveTextbookBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_active_textbook);
  }
}
