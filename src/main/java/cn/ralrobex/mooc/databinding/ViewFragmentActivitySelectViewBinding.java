/*
 * Holds final, typed references to the twelve id'd views of the view_fragment_activity_select_view
 * layout. These are an ImageView, a TextView and a LinearLayout for each of the activity, class
 * and tea groups, plus three plain Views. It also offers static inflate and bind entry points for
 * that layout. Each overload without a component supplies DataBindingUtil.getDefaultComponent()
 * and defers to a deprecated overload that takes the component as Object and calls
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFragmentActivitySelectViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final LinearLayout activityLin;

  @NonNull
  public final TextView activityTv;

  @NonNull
  public final ImageView classImg;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final LinearLayout classesLin;

  /**
   * These are declared as plain View, so lin1, lin2 and line offer no widget-specific calls
   * without a cast.
   */
  @NonNull
  public final View lin1;

  @NonNull
  public final View lin2;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView teaImg;

  @NonNull
  public final LinearLayout teaLin;

  @NonNull
  public final TextView teaTv;

  /**
   * The parameters follow the field order, which the subclass must match when it casts its
   * bindings array. Swapping two arguments of the same type would still compile but point fields
   * at the wrong views.
   */
  protected ViewFragmentActivitySelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImg,
      LinearLayout activityLin,
      TextView activityTv,
      ImageView classImg,
      TextView classTv,
      LinearLayout classesLin,
      View lin1,
      View lin2,
      View line,
      ImageView teaImg,
      LinearLayout teaLin,
      TextView teaTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImg = activityImg;
    this.activityLin = activityLin;
    this.activityTv = activityTv;
    this.classImg = classImg;
    this.classTv = classTv;
    this.classesLin = classesLin;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.line = line;
    this.teaImg = teaImg;
    this.teaLin = teaLin;
    this.teaTv = teaTv;
  }

  @NonNull
  public static ViewFragmentActivitySelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentActivitySelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentActivitySelectViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_fragment_activity_select_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentActivitySelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentActivitySelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentActivitySelectViewBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_fragment_activity_select_view, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ViewFragmentActivitySelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewFragmentActivitySelectViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFragmentActivitySelectViewBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_fragment_activity_select_view);
  }
}
