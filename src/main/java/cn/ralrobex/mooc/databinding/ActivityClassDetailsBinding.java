/*
 * Declares the typed handles for the class details screen: the root LinearLayout, a
 * ClassDetailView and a TitleView. The static inflate overloads create the tree from
 * R.layout.activity_class_details and bind it. The bind overloads wrap a view that already exists.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones that take it. The final fields are filled once, by the subclass constructor.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.TitleView;
import cn.ralrobex.yxytea.view.ClassDetailView;

public abstract class ActivityClassDetailsBinding extends ViewDataBinding {
  /**
   * classDetail is the layout's root, which the subclass takes from slot 0, so callers can add or
   * query children on it directly.
   */
  @NonNull
  public final LinearLayout classDetail;

  @NonNull
  public final ClassDetailView classDetailView;

  @NonNull
  public final TitleView titleView;

  /**
   * The view parameters follow field-name order, and the subclass must cast its slots to match.
   */
  protected ActivityClassDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout classDetail, ClassDetailView classDetailView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classDetail = classDetail;
    this.classDetailView = classDetailView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. attachToRoot true adds the view to root; false only borrows
    // root's layout parameters.
    return ViewDataBinding.<ActivityClassDetailsBinding>inflateInternal(inflater, R.layout.activity_class_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_* attributes are ignored and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityClassDetailsBinding>inflateInternal(inflater, R.layout.activity_class_details, null, false, component);
  }

  public static ActivityClassDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by layout id. The cast relies on the view having come from
    // activity_class_details.
    return (ActivityClassDetailsBinding)bind(component, view, R.layout.activity_class_details);
  }
}
