/*
 * Holds the single LoginView of the activity_login layout and offers static factories that inflate
 * that layout or wrap a view already inflated from it. Every overload without a component argument
 * adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated twin. For inflating,
 * that twin calls ViewDataBinding.inflateInternal with R.layout.activity_login. For wrapping, it
 * casts the result of the inherited bind lookup. The loginView field is set once by the protected
 * constructor, which the concrete subclass calls.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.LoginView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * This is the only view exposed. The root layout itself is not a field here.
   */
  @NonNull
  public final LoginView loginView;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginView loginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginView = loginView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the root and attachToRoot on unchanged. With attachToRoot true, the inflated tree is
    // added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup producing a binding for activity_login, the layout id
    // given here.
    return (ActivityLoginBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_login);
  }
}
