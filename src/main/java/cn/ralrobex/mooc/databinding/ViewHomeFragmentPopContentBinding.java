/*
 * Exposes the rela CornerLinearView, the shadow View and the typeList ListView of
 * view_home_fragment_pop_content, with static factories to inflate that layout or bind an existing
 * root. All factories funnel into ViewDataBinding.inflateInternal or bind with the same layout id.
 * The component-free overloads pass DataBindingUtil.getDefaultComponent(). The protected
 * constructor takes rela, shadow and typeList in that order, which the subclass's casts must
 * follow.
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

import uilib.view.CornerLinearView;

public abstract class ViewHomeFragmentPopContentBinding extends ViewDataBinding {
  @NonNull
  public final CornerLinearView rela;

  @NonNull
  public final View shadow;

  @NonNull
  public final ListView typeList;

  protected ViewHomeFragmentPopContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerLinearView rela,
      View shadow,
      ListView typeList) {
    // A local field count of 0 from the subclass means no observable fields are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.rela = rela;
    this.shadow = shadow;
    this.typeList = typeList;
  }

  @NonNull
  public static ViewHomeFragmentPopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewHomeFragmentPopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only lends layout parameters.
    return ViewDataBinding.<ViewHomeFragmentPopContentBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_home_fragment_pop_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeFragmentPopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewHomeFragmentPopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are not resolved.
    return ViewDataBinding.<ViewHomeFragmentPopContentBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_home_fragment_pop_content, null, false, component);
  }

  public static ViewHomeFragmentPopContentBinding bind(@NonNull View view) {
    // Binds a root that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewHomeFragmentPopContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when the view is this layout's root; the layout id selects the binding and the
    // cast narrows it.
    return (ViewHomeFragmentPopContentBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_home_fragment_pop_content);
  }
}
