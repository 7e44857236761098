/*
 * Gives typed access to the fifteen views of the list group layout and creates bindings for it.
 * The names pair up by prefix: activity, text book and Weike each have a LinearLayout, a title
 * TextView and a ListView. Close buttons exist for text book and Weike, alongside an activity size
 * TextView, an allLin container, a ProgressBar and a RemindView. Static inflate methods reach
 * inflateInternal with this layout resource, bind wraps an existing tree, and the subclass passes
 * the mapped views to the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.RemindView;

public abstract class ViewMyFragmentListGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityLin;

  @NonNull
  public final TextView activitySize;

  @NonNull
  public final LinearLayout allLin;

  @NonNull
  public final Button closeBtnTextBook;

  @NonNull
  public final Button closeBtnWeike;

  @NonNull
  public final ListView listviewActivity;

  @NonNull
  public final ListView listviewTextBook;

  @NonNull
  public final ListView listviewWeike;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final LinearLayout textbookLin;

  @NonNull
  public final TextView titleActivity;

  @NonNull
  public final TextView titleTextBook;

  @NonNull
  public final TextView titleWeike;

  @NonNull
  public final LinearLayout weikeLin;

  /**
   * Takes the fifteen views in alphabetical order of their field names, the same order the
   * subclass uses for slots 1 to 15. Swapping two parameters of the same type would still compile
   * but would bind the wrong view.
   */
  protected ViewMyFragmentListGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityLin,
      TextView activitySize,
      LinearLayout allLin,
      Button closeBtnTextBook,
      Button closeBtnWeike,
      ListView listviewActivity,
      ListView listviewTextBook,
      ListView listviewWeike,
      ProgressBar progressBar,
      RemindView remindView,
      LinearLayout textbookLin,
      TextView titleActivity,
      TextView titleTextBook,
      TextView titleWeike,
      LinearLayout weikeLin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLin = activityLin;
    this.activitySize = activitySize;
    this.allLin = allLin;
    this.closeBtnTextBook = closeBtnTextBook;
    this.closeBtnWeike = closeBtnWeike;
    this.listviewActivity = listviewActivity;
    this.listviewTextBook = listviewTextBook;
    this.listviewWeike = listviewWeike;
    this.progressBar = progressBar;
    // remindView is the only field of a project view type, so this class depends on
    // cn.ralrobex.mooc.view.RemindView.
    this.remindView = remindView;
    this.textbookLin = textbookLin;
    this.titleActivity = titleActivity;
    this.titleTextBook = titleTextBook;
    this.titleWeike = titleWeike;
    this.weikeLin = weikeLin;
  }

  @NonNull
  public static ViewMyFragmentListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyFragmentListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent when one is passed, and attachToRoot decides whether the
    // root is added to it or only laid out with its layout parameters.
    return ViewDataBinding.<ViewMyFragmentListGroupBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_fragment_list_group, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyFragmentListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyFragmentListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root to a container itself.
    return ViewDataBinding.<ViewMyFragmentListGroupBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_fragment_list_group, null, false, component);
  }

  public static ViewMyFragmentListGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewMyFragmentListGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this layout's binding type; the view passed should be the root of a
    // tree inflated from view_my_fragment_list_group.
    return (ViewMyFragmentListGroupBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_my_fragment_list_group);
  }
}
