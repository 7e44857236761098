/*
 * Binds the title of a TitleIconVO into the app item's title text view. setTitleIconVO stores the
 * value, sets dirty bit 0x1, notifies property 28 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears the bits under the lock. If either bit was
 * set, it writes titleIconVO.title, or null for a null value object, through
 * TextViewBindingAdapter.setText. The icon view is located but not written here.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

import uilib.vo.TitleIconVO;

public class AppsItemViewBindingImpl extends AppsItemViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon has an id entry, at slot 2; the title reaches slot 1 without an entry here,
    // and the root takes slot 0.
    sViewsWithIds.put(R.id.app_icon, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public AppsItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates three slots: root, title and icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AppsItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the title's tag once it has been located, as is done for the root below.
    this.appTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 0x2, replacing any earlier 0x1 from setTitleIconVO; executeBindings still
        // rebinds because its mask 0x3 covers both bits.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 28 is the only id accepted, the same id that setTitleIconVO notifies; any other id returns
    // false and stores nothing.
    if (28 == variableId) {
      setTitleIconVO((uilib.vo.TitleIconVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitleIconVO(@Nullable TitleIconVO TitleIconVO) {
    this.mTitleIconVO = TitleIconVO;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's property listeners of id 28; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock keeps any flag set during the view update below
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleIconVOTitle = null;
    uilib.vo.TitleIconVO titleIconVO = mTitleIconVO;

    // Mask 0x3 covers bit 0 (setTitleIconVO) and bit 1 (invalidateAll). For example, dirtyFlags
    // 0x2 gives 0x2 & 0x3 = 0x2, so the text is reset from the current value even when no new
    // object was set.
    if ((dirtyFlags & 0x3L) != 0) {



        if (titleIconVO != null) {
          // read titleIconVO.title
          titleIconVOTitle = titleIconVO.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // A null title, whether from a null value object or a null title field, is passed to setText
      // as is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTitle, titleIconVOTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Although declared last, this field is initialized with all bits set before the constructor
   * body runs; the constructor's invalidateAll then replaces that value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleIconVO
      flag 1 (0x2L): null
    flag mapping end*/
}
