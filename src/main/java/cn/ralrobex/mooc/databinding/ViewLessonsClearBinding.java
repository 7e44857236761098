/*
 * Holds typed references to the views of the view_lessons_clear layout and offers static ways to
 * obtain them. The inflate overloads build a new view tree from that layout, while bind wraps a
 * tree that already exists; every path ends in ViewDataBinding, which returns the concrete
 * subclass. The public view fields are final and set once by the protected constructor, so callers
 * can read them as soon as inflate or bind returns.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.views.ExpandableListInScrollView;

public abstract class ViewLessonsClearBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ExpandableListInScrollView listview;

  @NonNull
  public final TextView loadedNum;

  @NonNull
  public final TextView loadedSize;

  @NonNull
  public final TextView loadedUnit;

  @NonNull
  public final TextView phoneSpace;

  @NonNull
  public final TextView phoneSpaceUnit;

  /**
   * Receives views a subclass has already located and stores each in its matching field;
   * _localFieldCount is passed to the superclass unchanged.
   */
  protected ViewLessonsClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ExpandableListInScrollView listview, TextView loadedNum, TextView loadedSize,
      TextView loadedUnit, TextView phoneSpace, TextView phoneSpaceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.listview = listview;
    this.loadedNum = loadedNum;
    this.loadedSize = loadedSize;
    this.loadedUnit = loadedUnit;
    this.phoneSpace = phoneSpace;
    this.phoneSpaceUnit = phoneSpaceUnit;
  }

  @NonNull
  public static ViewLessonsClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil so callers need not pass one.
    // When attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLessonsClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so this overload always inflates view_lessons_clear,
    // whatever component is given.
    return ViewDataBinding.<ViewLessonsClearBinding>inflateInternal(inflater, R.layout.view_lessons_clear, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLessonsClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLessonsClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned tree stands alone with no
    // parent layout parameters.
    return ViewDataBinding.<ViewLessonsClearBinding>inflateInternal(inflater, R.layout.view_lessons_clear, null, false, component);
  }

  public static ViewLessonsClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLessonsClearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from view_lessons_clear; the cast applies to
    // whatever binding the superclass returns for that layout id.
    return (ViewLessonsClearBinding)bind(component, view, R.layout.view_lessons_clear);
  }
}
