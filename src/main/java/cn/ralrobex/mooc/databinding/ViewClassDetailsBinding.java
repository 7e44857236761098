/*
 * Gives typed, non-null access to seventeen views of the view_class_details layout: images, text
 * views, a button and their RelativeLayout containers. Subclasses find the views and pass them to
 * the constructor. The static inflate and bind overloads are the entry points. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. That overload reaches ViewDataBinding's inflateInternal or
 * bind with the view_class_details layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewClassDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a caller can hold a field
   * reference for the binding's whole life without it going stale.
   */
  @NonNull
  public final ImageView classcodeImg;

  @NonNull
  public final ImageView detailAnswer;

  @NonNull
  public final TextView detailClasscode;

  @NonNull
  public final RelativeLayout detailClasscodeRel;

  @NonNull
  public final TextView detailClasscourse;

  @NonNull
  public final Button detailClassdelete;

  @NonNull
  public final TextView detailClassname;

  @NonNull
  public final RelativeLayout detailClassnameRel;

  @NonNull
  public final RelativeLayout detailCourseRel;

  @NonNull
  public final ImageView detailEixt;

  @NonNull
  public final ImageView detailJoin;

  @NonNull
  public final ImageView detailReexe;

  @NonNull
  public final TextView detailYear;

  @NonNull
  public final RelativeLayout detailYearRel;

  @NonNull
  public final RelativeLayout repracticeRela;

  @NonNull
  public final RelativeLayout showRightAnswerRela;

  @NonNull
  public final ImageView yearImg;

  /**
   * Parameters are in alphabetical order of field name, and that order matches slots 1 to 17 in
   * the subclass. Adding a view means inserting it in the same position in both places, or later
   * arguments shift onto the wrong casts.
   */
  protected ViewClassDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView classcodeImg,
      ImageView detailAnswer,
      TextView detailClasscode,
      RelativeLayout detailClasscodeRel,
      TextView detailClasscourse,
      Button detailClassdelete,
      TextView detailClassname,
      RelativeLayout detailClassnameRel,
      RelativeLayout detailCourseRel,
      ImageView detailEixt,
      ImageView detailJoin,
      ImageView detailReexe,
      TextView detailYear,
      RelativeLayout detailYearRel,
      RelativeLayout repracticeRela,
      RelativeLayout showRightAnswerRela,
      ImageView yearImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classcodeImg = classcodeImg;
    this.detailAnswer = detailAnswer;
    this.detailClasscode = detailClasscode;
    this.detailClasscodeRel = detailClasscodeRel;
    this.detailClasscourse = detailClasscourse;
    this.detailClassdelete = detailClassdelete;
    this.detailClassname = detailClassname;
    this.detailClassnameRel = detailClassnameRel;
    this.detailCourseRel = detailCourseRel;
    this.detailEixt = detailEixt;
    this.detailJoin = detailJoin;
    this.detailReexe = detailReexe;
    this.detailYear = detailYear;
    this.detailYearRel = detailYearRel;
    this.repracticeRela = repracticeRela;
    this.showRightAnswerRela = showRightAnswerRela;
    this.yearImg = yearImg;
  }

  @NonNull
  public static ViewClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; see the four-argument overload for how root and
    // attachToRoot are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is the inflated layout. With attachToRoot true, that tree is
    // also added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ViewClassDetailsBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent container; the result is detached and has no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached.
    return ViewDataBinding.<ViewClassDetailsBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_details, null, false, component);
  }

  public static ViewClassDetailsBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view already inflated from view_class_details, rather
    // than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewClassDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewClassDetailsBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_class_details);
  }
}
