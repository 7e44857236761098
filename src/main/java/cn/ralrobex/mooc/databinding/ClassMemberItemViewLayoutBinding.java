/*
 * Declares the views and three bindable values for a class member row: the member DTO, a flag for
 * the last row and a flag for the viewer's own entry. Each inflate and bind overload without a
 * component picks up DataBindingUtil's default component and passes it to the overload that hands
 * R.layout.class_member_item_view_layout to ViewDataBinding. The getters only return the stored
 * fields. Each abstract setter is implemented by the subclass, which also marks the matching dirty
 * bit so the row is redrawn.
 */
package cn.ralrobex.mooc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.dto.ClassMemberDTO;

@SuppressWarnings("unchecked")
public abstract class ClassMemberItemViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView growthTextview;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final ImageView positionImg;

  @NonNull
  public final TextView positionText;

  /**
   * Selects the row's border background in the subclass; getLast reads this field directly.
   */
  @Bindable
  protected boolean mLast;

  /**
   * When true, the subclass swaps the student id for a ranking line and changes which decorations
   * are visible.
   */
  @Bindable
  protected boolean mSelf;

  /**
   * Supplies the name, growth points, position and student id; null is allowed, and the subclass
   * then shows zeros and empty text.
   */
  @Bindable
  protected ClassMemberDTO mItemData;

  /**
   * Four of the row's views are public here; the subclass keeps its other bound views private.
   */
  protected ClassMemberItemViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView growthTextview, ImageView headView, ImageView positionImg,
      TextView positionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.growthTextview = growthTextview;
    this.headView = headView;
    this.positionImg = positionImg;
    this.positionText = positionText;
  }

  public abstract void setLast(boolean last);

  public boolean getLast() {
    return mLast;
  }

  public abstract void setSelf(boolean self);

  public boolean getSelf() {
    return mSelf;
  }

  public abstract void setItemData(@Nullable ClassMemberDTO itemData);

  @Nullable
  public ClassMemberDTO getItemData() {
    return mItemData;
  }

  @NonNull
  public static ClassMemberItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassMemberItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root at once.
    return ViewDataBinding.<ClassMemberItemViewLayoutBinding>inflateInternal(inflater, R.layout.class_member_item_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClassMemberItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassMemberItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClassMemberItemViewLayoutBinding>inflateInternal(inflater, R.layout.class_member_item_view_layout, null, false, component);
  }

  @NonNull
  public static ClassMemberItemViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassMemberItemViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to be the root of a row inflated from this
    // layout.
    return (ClassMemberItemViewLayoutBinding)bind(component, view, R.layout.class_member_item_view_layout);
  }
}
