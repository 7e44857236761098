/*
 * Exposes the views of the activity_classmemeber layout as final, non-null fields: a
 * ClassMemberClassView, a ClassMemberRecyclerView and a TitleView. The class also offers static
 * inflate and bind factories. The full inflate overloads call ViewDataBinding.inflateInternal with
 * that layout resource. The short overloads insert DataBindingUtil.getDefaultComponent() and
 * delegate. bind wraps a tree already inflated from the layout. The protected constructor takes
 * the views from a concrete subclass and assigns each field once.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.view.ClassMemberClassView;
import cn.ralrobex.mooc.view.ClassMemberRecyclerView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityClassmemeberBinding extends ViewDataBinding {
  @NonNull
  public final ClassMemberClassView classMemberClassView;

  @NonNull
  public final ClassMemberRecyclerView classMemberRecycleView;

  @NonNull
  public final TitleView titleView;

  /**
   * Arguments are stored positionally, so a subclass must pass the class view, the recycler view
   * and the title view in exactly this order.
   */
  protected ActivityClassmemeberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassMemberClassView classMemberClassView,
      ClassMemberRecyclerView classMemberRecycleView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classMemberClassView = classMemberClassView;
    this.classMemberRecycleView = classMemberRecycleView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityClassmemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityClassmemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixes which layout is inflated, whatever the caller's parent is.
    return ViewDataBinding.<ActivityClassmemeberBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_classmemeber, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassmemeberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityClassmemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree that the caller must add itself.
    return ViewDataBinding.<ActivityClassmemeberBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_classmemeber, null, false, component);
  }

  public static ActivityClassmemeberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityClassmemeberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for activity_classmemeber; the cast narrows the
    // generic return value.
    return (ActivityClassmemeberBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_classmemeber);
  }
}
