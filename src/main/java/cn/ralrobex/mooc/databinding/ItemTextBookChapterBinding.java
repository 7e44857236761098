/*
 * Gives typed access to the nine id-bearing views of the item_text_book_chapter layout: five
 * TextViews, two LinearLayouts, an ImageView and an AnimationProgressView. The static factories
 * inflate the layout or attach to a view already inflated from it. Overloads without a component
 * argument forward to their deprecated twins with DataBindingUtil.getDefaultComponent(), and those
 * twins alone name the layout. The protected constructor only stores the views passed in by the
 * concrete subclass, which finds them in the view tree.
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

import cn.ralrobex.mooc.widget.AnimationProgressView;

public abstract class ItemTextBookChapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView completeImage;

  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final TextView planText;

  @NonNull
  public final TextView progress;

  @NonNull
  public final AnimationProgressView progressbarViewProgress;

  @NonNull
  public final TextView scoreTextview;

  @NonNull
  public final TextView sumStytime;

  /**
   * Parameters follow the order of the fields. The concrete subclass passes them from its id slots
   * 1 through 9 in that same order, so reordering one side without the other puts views in the
   * wrong fields or fails a cast.
   */
  protected ItemTextBookChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout,
      ImageView completeImage,
      LinearLayout downloadBtn,
      TextView lessonTitle,
      TextView planText,
      TextView progress,
      AnimationProgressView progressbarViewProgress,
      TextView scoreTextview,
      TextView sumStytime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.completeImage = completeImage;
    this.downloadBtn = downloadBtn;
    this.lessonTitle = lessonTitle;
    this.planText = planText;
    this.progress = progress;
    this.progressbarViewProgress = progressbarViewProgress;
    this.scoreTextview = scoreTextview;
    this.sumStytime = sumStytime;
  }

  /**
   * With a parent and attachToRoot false, the parent only supplies layout parameters for the
   * item's root view.
   */
  @NonNull
  public static ItemTextBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTextBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal builds for the new root.
    return ViewDataBinding.<ItemTextBookChapterBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.item_text_book_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextBookChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTextBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextBookChapterBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.item_text_book_chapter, null, false, component);
  }

  public static ItemTextBookChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTextBookChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout through the base bind helper and casts it to this type.
    return (ItemTextBookChapterBinding)bind(component, view, cn.ralrobex.mooc.R.layout.item_text_book_chapter);
  }
}
