/*
 * Gives typed access to the eleven views of the view_create_course layout: an EditText, three
 * TextViews, a RatioImageView, an ImageView, a NoScrollGridView, a ProgressBar, a LinearLayout, a
 * TopRemindView and a plain View. The inflate overloads build the layout fresh, while bind wraps
 * an existing view. Both end in ViewDataBinding using R.layout.view_create_course, which yields a
 * ViewCreateCourseBindingImpl whose constructor passes the located views here. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated ones
 * that accept it as an Object.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.NoScrollGridView;

import uilib.view.RatioImageView;
import uilib.view.TopRemindView;

public abstract class ViewCreateCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView academyLeft;

  @NonNull
  public final TextView academyName;

  @NonNull
  public final RatioImageView bigImg;

  @NonNull
  public final EditText courseName;

  @NonNull
  public final TextView coverTv;

  /**
   * Declared as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout selectSchool;

  @NonNull
  public final TopRemindView topRemind;

  /**
   * The parameter order here, not the order of the ids in the layout, decides which array slot the
   * implementation passes in each position. For example, academyLeft comes first but is read from
   * slot 9.
   */
  protected ViewCreateCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView academyLeft, TextView academyName, RatioImageView bigImg, EditText courseName,
      TextView coverTv, View dottedLine, NoScrollGridView gridView, ImageView img,
      ProgressBar progressBar, LinearLayout selectSchool, TopRemindView topRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.academyLeft = academyLeft;
    this.academyName = academyName;
    this.bigImg = bigImg;
    this.courseName = courseName;
    this.coverTv = coverTv;
    this.dottedLine = dottedLine;
    this.gridView = gridView;
    this.img = img;
    this.progressBar = progressBar;
    this.selectSchool = selectSchool;
    this.topRemind = topRemind;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only sized against it.
   */
  @NonNull
  public static ViewCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the view_create_course layout id, so the inflated XML always matches the fields
    // declared above.
    return ViewDataBinding.<ViewCreateCourseBinding>inflateInternal(inflater, R.layout.view_create_course, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and forwards to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned root view is detached and gets no
    // parent layout params from LayoutInflater.
    return ViewDataBinding.<ViewCreateCourseBinding>inflateInternal(inflater, R.layout.view_create_course, null, false, component);
  }

  @NonNull
  public static ViewCreateCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewCreateCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from view_create_course elsewhere. The result of the base
    // bind is cast to this type.
    return (ViewCreateCourseBinding)bind(component, view, R.layout.view_create_course);
  }
}
