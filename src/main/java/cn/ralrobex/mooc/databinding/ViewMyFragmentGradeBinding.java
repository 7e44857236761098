/*
 * Gives typed access to the six TextViews of the grade view layout and creates bindings for it.
 * Callers either inflate the layout through a static inflate method, every one of which ends in
 * inflateInternal with the same layout resource, or wrap an existing view tree with bind. The
 * concrete subclass then fills the final fields from the mapped views. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so a default component set once
 * in the app applies to each of these paths.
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

public abstract class ViewMyFragmentGradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView remindTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView textRule;

  @NonNull
  public final TextView totalScore;

  /**
   * Receives the views already looked up by the subclass and stores them. The argument order must
   * match the order in which the subclass casts its mapped slots, or a field would hold the wrong
   * TextView without any compile error, since all six share one type.
   */
  protected ViewMyFragmentGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTimeTv,
      TextView grade,
      TextView remindTv,
      TextView scoreTv,
      TextView textRule,
      TextView totalScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeTv = endTimeTv;
    this.grade = grade;
    this.remindTv = remindTv;
    this.scoreTv = scoreTv;
    this.textRule = textRule;
    this.totalScore = totalScore;
  }

  @NonNull
  public static ViewMyFragmentGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyFragmentGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false is used only for layout parameters, following
    // LayoutInflater rules.
    return ViewDataBinding.<ViewMyFragmentGradeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_fragment_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyFragmentGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewMyFragmentGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMyFragmentGradeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_my_fragment_grade, null, false, component);
  }

  public static ViewMyFragmentGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewMyFragmentGradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMyFragmentGradeBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_my_fragment_grade);
  }
}
