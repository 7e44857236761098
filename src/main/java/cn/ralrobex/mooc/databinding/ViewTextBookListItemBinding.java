/*
 * Gives typed access to the eight views of the view_text_book_list_item layout: a cover image, a
 * limit text, two LinearLayouts, two title texts and two views typed only as View. All fields are
 * final and assigned once from views the subclass has already located. Every inflate and bind
 * overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * defaulting the component to DataBindingUtil.getDefaultComponent().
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

public abstract class ViewTextBookListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView limit;

  @NonNull
  public final LinearLayout linStu;

  @NonNull
  public final LinearLayout linTea;

  /**
   * Typed as plain View, so callers must cast it to reach anything beyond View methods; the same
   * holds for progressScore.
   */
  @NonNull
  public final View previewTextBook;

  @NonNull
  public final View progressScore;

  @NonNull
  public final TextView titleStu;

  @NonNull
  public final TextView titleTea;

  /**
   * Parameter order must match the casts in ViewTextBookListItemBindingImpl, which pass
   * bindings[1] to bindings[8] in this order.
   */
  protected ViewTextBookListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover,
      TextView limit,
      LinearLayout linStu,
      LinearLayout linTea,
      View previewTextBook,
      View progressScore,
      TextView titleStu,
      TextView titleTea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.limit = limit;
    this.linStu = linStu;
    this.linTea = linTea;
    this.previewTextBook = previewTextBook;
    this.progressScore = progressScore;
    this.titleStu = titleStu;
    this.titleTea = titleTea;
  }

  @NonNull
  public static ViewTextBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTextBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTextBookListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_text_book_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTextBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewTextBookListItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.view_text_book_list_item, null, false, component);
  }

  public static ViewTextBookListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewTextBookListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the existing view before the cast to this type.
    return (ViewTextBookListItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.view_text_book_list_item);
  }
}
