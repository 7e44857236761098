/*
 * Exposes the nine id-bearing views of the section_item layout (two LinearLayouts, two ImageViews,
 * a plain View and four TextViews) as final fields, and offers static factories for the binding.
 * inflate goes through ViewDataBinding.inflateInternal with R.layout.section_item, and bind wraps
 * an existing view. Overloads with no component use DataBindingUtil.getDefaultComponent().
 * SectionItemBindingImpl finds the views by id and passes them to the protected constructor in a
 * fixed order.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SectionItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlBackgroundLayout;

  @NonNull
  public final ImageView finishImg;

  @NonNull
  public final ImageView foldImg;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lockedLinear;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView sectionScore;

  @NonNull
  public final TextView sectionStudyTime;

  @NonNull
  public final TextView studyProgress;

  /**
   * Parameters arrive in the same order as slots 1 to 9 of SectionItemBindingImpl's bindings
   * array. If that order drifted, two views of one type (the ImageViews, LinearLayouts or
   * TextViews) would be swapped without any cast failing.
   */
  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controlBackgroundLayout,
      ImageView finishImg,
      ImageView foldImg,
      View line,
      LinearLayout lockedLinear,
      TextView sectionName,
      TextView sectionScore,
      TextView sectionStudyTime,
      TextView studyProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlBackgroundLayout = controlBackgroundLayout;
    this.finishImg = finishImg;
    this.foldImg = foldImg;
    this.line = line;
    this.lockedLinear = lockedLinear;
    this.sectionName = sectionName;
    this.sectionScore = sectionScore;
    this.sectionStudyTime = sectionStudyTime;
    this.studyProgress = studyProgress;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; root and attachToRoot pass straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.section_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root itself.
    return ViewDataBinding.<SectionItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.section_item, null, false, component);
  }

  public static SectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a section_item layout, since the cast assumes that layout.
    return (SectionItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.section_item);
  }
}
