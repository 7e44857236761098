/*
 * Gives typed access to the homework window layout's shadow view and two text views, and offers
 * the ways to obtain that binding. The inflate overloads without a component pass the default
 * DataBindingComponent to their deprecated twins. Those twins inflate window_homework through
 * ViewDataBinding.inflateInternal, and bind does the same for a view already inflated from that
 * layout. The concrete subclass looks up the three views and passes them into the protected
 * constructor, which keeps them in final fields.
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

public abstract class WindowHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks and goes straight to
   * ViewDataBinding; the views arrive already looked up and cast.
   */
  protected WindowHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shadow,
      TextView text1,
      TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadow = shadow;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static WindowHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WindowHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<WindowHomeworkBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.window_homework, root, attachToRoot, component);
  }

  @NonNull
  public static WindowHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WindowHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return ViewDataBinding.<WindowHomeworkBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.window_homework, null, false, component);
  }

  public static WindowHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WindowHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the cast holds only when the
    // view was inflated from window_homework.
    return (WindowHomeworkBinding)bind(component, view, cn.ralrobex.mooc.R.layout.window_homework);
  }
}
