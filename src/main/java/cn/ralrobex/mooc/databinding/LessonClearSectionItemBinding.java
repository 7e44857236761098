package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.common.view.DownloadRecourseButton;

public abstract class LessonClearSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final DownloadRecourseButton downLoadBtn;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final ImageView foldImg;

  @NonNull
  public final TextView greyText;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView redText;

  @NonNull
  public final TextView title;

  protected LessonClearSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadRecourseButton downLoadBtn,
      ImageView errorImg,
      ImageView foldImg,
      TextView greyText,
      TextView line,
      TextView redText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downLoadBtn = downLoadBtn;
    this.errorImg = errorImg;
    this.foldImg = foldImg;
    this.greyText = greyText;
    this.line = line;
    this.redText = redText;
    this.title = title;
  }

  @NonNull
  public static LessonClearSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LessonClearSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonClearSectionItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.lesson_clear_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static LessonClearSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LessonClearSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LessonClearSectionItemBinding>inflateInternal(inflater, cn.ralrobex.mooc.R.layout.lesson_clear_section_item, null, false, component);
  }

  public static LessonClearSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LessonClearSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LessonClearSectionItemBinding)bind(component, view, cn.ralrobex.mooc.R.layout.lesson_clear_section_item);
  }
}
