/*
 * Binding for the study-item layout that exposes an ImageView, a ProgressBar and three TextViews
 * as final public fields. The constructor stores the views in the order image, prog, progPrecent,
 * text, title, so the implementation must pass them in that order. The static inflate and bind
 * overloads go through ViewDataBinding with the view_study_item layout id and cast the result.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewStudyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar prog;

  /**
   * Filled from the view with id prog_precent in the implementation's id table.
   */
  @NonNull
  public final TextView progPrecent;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Each view argument is assigned once here and the fields are final, so callers may keep these
   * references for the life of the binding.
   */
  protected ViewStudyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      ProgressBar prog,
      TextView progPrecent,
      TextView text,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.prog = prog;
    this.progPrecent = progPrecent;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static ViewStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the tree from view_study_item and returns the binding tied to it.
    // root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<ViewStudyItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_study_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStudyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ViewStudyItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_study_item, null, false, component);
  }

  public static ViewStudyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewStudyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of view_study_item; the cast assumes the binding built
    // for that layout id is this type.
    return (ViewStudyItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_study_item);
  }
}
