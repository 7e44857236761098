/*
 * Declares typed references to the views of the activity_about layout, plus static factories that
 * produce them. Each overload without a component argument forwards to its counterpart with
 * DataBindingUtil's default component. That counterpart calls ViewDataBinding.inflateInternal with
 * the activity_about layout id, and bind does the same for a view that is already inflated. The
 * fields are final and filled only through the protected constructor, which a concrete subclass
 * calls with views it has already looked up.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutMainLayout;

  @NonNull
  public final TextView aboutVersionTextview;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  @NonNull
  public final TextView versionTextview;

  /**
   * Each view is assigned positionally, so a subclass must pass views in this parameter order; the
   * base constructor gets the binding component, the root view and the count of observed local
   * fields.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutMainLayout, TextView aboutVersionTextview, LinearLayout back,
      RelativeLayout feedbackLayout, TitleView titleView, RelativeLayout updateLayout,
      RelativeLayout userAgreementLayout, TextView versionTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMainLayout = aboutMainLayout;
    this.aboutVersionTextview = aboutVersionTextview;
    this.back = back;
    this.feedbackLayout = feedbackLayout;
    this.titleView = titleView;
    this.updateLayout = updateLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.versionTextview = versionTextview;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root can supply layout parameters, and when attachToRoot is true the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_about and casts it to this
    // type.
    return (ActivityAboutBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_about);
  }
}
