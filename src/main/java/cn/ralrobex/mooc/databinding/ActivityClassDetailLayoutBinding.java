/*
 * Declares the typed view handles for the class detail layout and the static ways to obtain them.
 * The inflate overloads build the view tree from R.layout.activity_class_detail_layout together
 * with its binding. The bind overloads wrap a tree that was already inflated. The shorter
 * overloads forward DataBindingUtil's default component to the deprecated forms that take a
 * component explicitly. Every field is final and is set once, by a concrete subclass that passes
 * in views it has already located in the tree.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.message.view.ClassDetailsExitClassView;
import cn.ralrobex.mooc.message.view.ClassDetailsInfoView;
import cn.ralrobex.mooc.message.view.ClassDetailsPersonView;
import cn.ralrobex.mooc.widget.TitleView;

public abstract class ActivityClassDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ClassDetailsExitClassView classDetailExitClassView;

  @NonNull
  public final ClassDetailsInfoView classDetailInfoView;

  @NonNull
  public final ClassDetailsPersonView classDetailPersonView;

  /**
   * line1 and line3 are typed only as View, so callers reach nothing beyond View methods through
   * them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TitleView titleView;

  /**
   * The views arrive in field-name order, not tree order, so a subclass must pass its casts in
   * exactly this sequence. _localFieldCount is the number of observable fields the binding
   * watches; the subclass passes 0.
   */
  protected ActivityClassDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassDetailsExitClassView classDetailExitClassView, ClassDetailsInfoView classDetailInfoView,
      ClassDetailsPersonView classDetailPersonView, View line1, View line3, ScrollView scrollView1,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classDetailExitClassView = classDetailExitClassView;
    this.classDetailInfoView = classDetailInfoView;
    this.classDetailPersonView = classDetailPersonView;
    this.line1 = line1;
    this.line3 = line3;
    this.scrollView1 = scrollView1;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityClassDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view has no
    // parent. With true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_class_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view's layout_* attributes are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityClassDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_class_detail_layout, null, false, component);
  }

  public static ActivityClassDetailLayoutBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for binding adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding by this layout's id. The cast assumes the view really was inflated from
    // activity_class_detail_layout.
    return (ActivityClassDetailLayoutBinding)bind(component, view, R.layout.activity_class_detail_layout);
  }
}
