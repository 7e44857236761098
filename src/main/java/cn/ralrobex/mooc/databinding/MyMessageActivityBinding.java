/*
 * Declares the typed handle for the my_message_activity layout. It exposes two RelativeLayout
 * rows, their two TextViews and an ImageView as final fields filled once by the constructor. It
 * has no bindable variables, so callers only read views from it. Every inflate and bind overload
 * ends in ViewDataBinding with the same layout id, and the forms without a component argument
 * first substitute DataBindingUtil's default component.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MyMessageActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatRela;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final RelativeLayout contactRela;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final ImageView leftImage;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; the fields never
   * change afterwards.
   */
  protected MyMessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatRela,
      TextView chatText,
      RelativeLayout contactRela,
      TextView contactText,
      ImageView leftImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRela = chatRela;
    this.chatText = chatText;
    this.contactRela = contactRela;
    this.contactText = contactText;
    this.leftImage = leftImage;
  }

  @NonNull
  public static MyMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MyMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated tree to that parent.
    return ViewDataBinding.<MyMessageActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.my_message_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MyMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<MyMessageActivityBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.my_message_activity, null, false, component);
  }

  public static MyMessageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MyMessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (MyMessageActivityBinding)bind(component, view, cn.ralrobex.mooc.R.layout.my_message_activity);
  }
}
