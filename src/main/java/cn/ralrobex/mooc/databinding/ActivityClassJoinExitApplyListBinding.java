/*
 * Declares the handles for the class join and exit application list screen: a ClassAllApplyView
 * and a TitleView. It also declares the static factories that inflate
 * R.layout.activity_class_join_exit_apply_list or bind an existing tree. Each short overload
 * forwards DataBindingUtil's default component to the matching deprecated overload. The concrete
 * subclass supplies the views once, through the protected constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.TitleView;
import cn.ralrobex.yxytea.view.ClassAllApplyView;

public abstract class ActivityClassJoinExitApplyListBinding extends ViewDataBinding {
  @NonNull
  public final ClassAllApplyView classAllApplyView;

  @NonNull
  public final TitleView titleView;

  /**
   * The views come in field-name order, with classAllApplyView before titleView, and the subclass
   * casts its slots in that order.
   */
  protected ActivityClassJoinExitApplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassAllApplyView classAllApplyView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classAllApplyView = classAllApplyView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityClassJoinExitApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only measured against its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassJoinExitApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and creates the matching binding for the
    // result.
    return ViewDataBinding.<ActivityClassJoinExitApplyListBinding>inflateInternal(inflater, R.layout.activity_class_join_exit_apply_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassJoinExitApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassJoinExitApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the root's layout_* attributes are dropped and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityClassJoinExitApplyListBinding>inflateInternal(inflater, R.layout.activity_class_join_exit_apply_list, null, false, component);
  }

  public static ActivityClassJoinExitApplyListBinding bind(@NonNull View view) {
    // Applies the default component, which supplies any binding adapters the layout might need.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassJoinExitApplyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is chosen by layout id, so the cast holds only for a view inflated from this
    // layout.
    return (ActivityClassJoinExitApplyListBinding)bind(component, view, R.layout.activity_class_join_exit_apply_list);
  }
}
