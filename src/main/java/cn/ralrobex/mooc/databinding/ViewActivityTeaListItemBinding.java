/*
 * Base binding for view_activity_tea_list_item. It holds the row's class-name TextView and two
 * bindable values, a checked flag and a TeachingTeamTeaDto. Callers change the values through the
 * abstract setters, which the subclass implements to record the value and schedule a rebind. The
 * getters return whatever was last set, or null before any set. The static inflate and bind
 * overloads add the default component and obtain the subclass through ViewDataBinding.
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

import services.activity.model.TeachingTeamTeaDto;

public abstract class ViewActivityTeaListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView classNameTextview;

  /**
   * Boxed and nullable, so display code must treat null as unchecked instead of unboxing it
   * directly.
   */
  @Bindable
  protected Boolean mChecked;

  /**
   * Null until setTea is called; the name shown in the row is read from this object.
   */
  @Bindable
  protected TeachingTeamTeaDto mTea;

  /**
   * The TextView comes from the subclass constructor, already looked up by id, and is assigned
   * once here.
   */
  protected ViewActivityTeaListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classNameTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classNameTextview = classNameTextview;
  }

  /**
   * Implementations must store the value and request a rebind. Assigning mChecked directly would
   * leave the text colour unchanged until something else marked the colour dirty.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  /**
   * Implementations must likewise store the value and request a rebind, so that the class-name
   * text is refreshed.
   */
  public abstract void setTea(@Nullable TeachingTeamTeaDto tea);

  @Nullable
  public TeachingTeamTeaDto getTea() {
    return mTea;
  }

  @NonNull
  public static ViewActivityTeaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewActivityTeaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is inflated from the fixed layout id, and attachToRoot decides whether it is added
    // to root.
    return ViewDataBinding.<ViewActivityTeaListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_activity_tea_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivityTeaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewActivityTeaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<ViewActivityTeaListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_activity_tea_list_item, null, false, component);
  }

  public static ViewActivityTeaListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewActivityTeaListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewActivityTeaListItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_activity_tea_list_item);
  }
}
