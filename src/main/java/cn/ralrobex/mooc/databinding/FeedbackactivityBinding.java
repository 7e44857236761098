/*
 * Factory methods for the binding of R.layout.feedbackactivity: the inflate overloads create the
 * view tree and binding together, while bind wraps a view already inflated from that layout.
 * Overloads lacking a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take it as Object. No view fields are declared, so the binding exposes
 * only what ViewDataBinding provides.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackactivityBinding extends ViewDataBinding {
  protected FeedbackactivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FeedbackactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FeedbackactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackactivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.feedbackactivity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FeedbackactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated view is detached and gets no layout params from a container,
    // so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<FeedbackactivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.feedbackactivity, null, false, component);
  }

  public static FeedbackactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FeedbackactivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and returns it typed as
    // ViewDataBinding, hence the cast.
    return (FeedbackactivityBinding)bind(component, view, cn.ralrobex.mooc.R.layout.feedbackactivity);
  }
}
