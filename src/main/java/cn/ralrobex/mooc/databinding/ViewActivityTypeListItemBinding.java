/*
 * Base binding for view_activity_type_list_item. It holds a typeName TextView and two bindable
 * values, an ActivityType and a boxed checked flag. The abstract setters are left to the subclass,
 * which records each value and schedules the view update. The getters return the last value set,
 * or null before any set. The static inflate and bind overloads add DataBindingUtil's default
 * component and resolve to the subclass through ViewDataBinding with the fixed layout id.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.fragment.activity.view.ActivityTypeContentView.ActivityType;

public abstract class ViewActivityTypeListItemBinding extends ViewDataBinding {
  /**
   * Looked up by id in the subclass and passed to the constructor; it is the only view besides the
   * root that callers can reach.
   */
  @NonNull
  public final TextView typeName;

  /**
   * Null until setType is called; changing it must go through the setter so the row is redrawn.
   */
  @Bindable
  protected ActivityType mType;

  /**
   * Boxed, so it can be null as well as true or false; readers must handle null explicitly.
   */
  @Bindable
  protected Boolean mChecked;

  /**
   * The layout's only id-mapped view arrives here ready-made and is kept in a final field.
   */
  protected ViewActivityTypeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeName = typeName;
  }

  /**
   * The subclass supplies the body; writing mType directly would skip the rebind.
   */
  public abstract void setType(@Nullable ActivityType type);

  @Nullable
  public ActivityType getType() {
    return mType;
  }

  /**
   * As with setType, a direct field write bypasses the pending-rebind mechanism.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ViewActivityTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewActivityTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the type row from its fixed layout id, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewActivityTypeListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_activity_type_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivityTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewActivityTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewActivityTypeListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_activity_type_list_item, null, false, component);
  }

  public static ViewActivityTypeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewActivityTypeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the type list item layout for this cast to hold.
    return (ViewActivityTypeListItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_activity_type_list_item);
  }
}
