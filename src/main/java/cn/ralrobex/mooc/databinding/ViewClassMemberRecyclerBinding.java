/*
 * Exposes the single RecyclerViewWithEmpty of the view_class_member_recycler layout as a final
 * field. It offers inflate and bind factories for that layout. Each overload without a component
 * argument adds DataBindingUtil's default component and forwards to the deprecated overload that
 * takes one. Inflating creates a new tree, while bind wraps one that already exists.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uilib.RecyclerViewWithEmpty;

public abstract class ViewClassMemberRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewWithEmpty recyclerView;

  /**
   * Stored once by the subclass after it finds the view by id; the field is final and never
   * reassigned.
   */
  protected ViewClassMemberRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewWithEmpty recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewClassMemberRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; otherwise root just provides layout
    // parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassMemberRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewClassMemberRecyclerBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_member_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClassMemberRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewClassMemberRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root has no container layout parameters
    // until a caller adds it somewhere.
    return ViewDataBinding.<ViewClassMemberRecyclerBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_class_member_recycler, null, false, component);
  }

  public static ViewClassMemberRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewClassMemberRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding's recyclerView is the one inside the given view, not a new instance.
    return (ViewClassMemberRecyclerBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_class_member_recycler);
  }
}
