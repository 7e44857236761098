/*
 * Base binding for view_class_detail_info, holding two TextViews for a class code and a class
 * name. The subclass finds them by id and hands them to the constructor. The static overloads
 * inflate the layout or bind an existing view, filling in DataBindingUtil's default component
 * where none is given. They then pass the fixed layout id to ViewDataBinding. No bindable
 * variables exist, so callers set the text directly on the two views.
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

public abstract class ViewClassDetailInfoBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor; callers write the class code text here.
   */
  @NonNull
  public final TextView classCodeTextview;

  /**
   * Final like the code view; callers write the class name text here.
   */
  @NonNull
  public final TextView classNameTextview;

  /**
   * The two TextViews must be passed in the order code, then name, matching the parameter list.
   */
  protected ViewClassDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classCodeTextview,
      TextView classNameTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCodeTextview = classCodeTextview;
    this.classNameTextview = classNameTextview;
  }

  @NonNull
  public static ViewClassDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates from the fixed layout id; with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<ViewClassDetailInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClassDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the result is detached and has no container layout params.
    return ViewDataBinding.<ViewClassDetailInfoBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_detail_info, null, false, component);
  }

  public static ViewClassDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewClassDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind is given this layout id, and the result is cast to this type.
    return (ViewClassDetailInfoBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_class_detail_info);
  }
}
