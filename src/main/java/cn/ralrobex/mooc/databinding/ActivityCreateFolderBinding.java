/*
 * Exposes the create-folder layout's EditText and TitleView as typed fields and gives the static
 * ways to get a binding for R.layout.activity_create_folder. inflate builds a new tree from that
 * layout, and bind wraps a view already inflated from it. The short overloads pass
 * DataBindingUtil's default component on to the deprecated ones, which take it as Object and call
 * into the library. The field values come from the subclass, which casts them out of the mapped
 * tree.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityCreateFolderBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TitleView titleView;

  protected ActivityCreateFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      TitleView titleView) {
    // _localFieldCount is the number of observable fields the base class tracks for the subclass;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFolderBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_create_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree, which the caller must add to a parent
    // itself.
    return ViewDataBinding.<ActivityCreateFolderBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.activity_create_folder, null, false, component);
  }

  public static ActivityCreateFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCreateFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the layout id lets the library pick this binding
    // type, and the cast depends on that.
    return (ActivityCreateFolderBinding)bind(component, view, cn.ralrobex.mooc.R.layout.activity_create_folder);
  }
}
