/*
 * Gives typed access to the two views of the activity_phone_area_code layout, a ListView and a
 * TitleView. Its static methods either inflate that layout or attach to a view already inflated
 * from it. The constructor only stores view references that a subclass passes in; the instance
 * itself comes from ViewDataBinding's inflateInternal or bind, keyed by the layout resource id.
 * The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * Object-typed overloads, so every path ends with the same layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityPhoneAreaCodeBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final TitleView titleView;

  /**
   * Takes views that the subclass has already located. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActivityPhoneAreaCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityPhoneAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload. With attachToRoot false, the parent only supplies
    // layout parameters and the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPhoneAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component stays typed as Object here. The base class uses the layout id to pick which
    // binding class to build for the inflated tree.
    return ViewDataBinding.<ActivityPhoneAreaCodeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_phone_area_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPhoneAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the root gets no parent layout parameters and
    // stays detached until the caller adds it.
    return ViewDataBinding.<ActivityPhoneAreaCodeBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_phone_area_code, null, false, component);
  }

  public static ActivityPhoneAreaCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPhoneAreaCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives back the binding that matches the view for this layout id; the cast assumes the view
    // was inflated from activity_phone_area_code.
    return (ActivityPhoneAreaCodeBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_phone_area_code);
  }
}
