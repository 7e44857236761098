/*
 * Declares the handles for the classes screen, a ClassesView and a TitleView, along with static
 * factories that either inflate R.layout.activity_classes_layout or bind a view already built from
 * it. The short inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated overloads that take one. A concrete subclass sets the two final fields once, through
 * the protected constructor.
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
import cn.ralrobex.mooc.classes.view.ClassesView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityClassesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ClassesView classesView;

  @NonNull
  public final TitleView titleView;

  /**
   * classesView comes before titleView, following field-name order, and a subclass must cast its
   * slots to match.
   */
  protected ActivityClassesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassesView classesView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classesView = classesView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityClassesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the tree to root and only borrowing root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding made for it.
    return ViewDataBinding.<ActivityClassesLayoutBinding>inflateInternal(inflater, R.layout.activity_classes_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent leaves the root's layout_* attributes unapplied and the view
    // unattached.
    return ViewDataBinding.<ActivityClassesLayoutBinding>inflateInternal(inflater, R.layout.activity_classes_layout, null, false, component);
  }

  public static ActivityClassesLayoutBinding bind(@NonNull View view) {
    // Uses the default component, which supplies any binding adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassesLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup goes by layout id, so a view from any other layout does not fit this cast.
    return (ActivityClassesLayoutBinding)bind(component, view, R.layout.activity_classes_layout);
  }
}
