/*
 * Fills the application list binding from a three-slot array. Slot 0 is the root LinearLayout and
 * is kept privately, while slots 1 and 2 become the parent's title and list views. After
 * construction, a dirty bit schedules one pass, which only resets the bit, since no data is bound.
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
import cn.ralrobex.mooc.widget.TitleView;
import cn.ralrobex.yxytea.view.ClassAllApplyView;

public class ActivityClassJoinExitApplyListBindingImpl extends ActivityClassJoinExitApplyListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The ids take slots 1 and 2, leaving slot 0 for the root, and these numbers must agree with
    // the casts in the private constructor.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.class_all_apply_view, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityClassJoinExitApplyListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots = the root + the two id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityClassJoinExitApplyListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ClassAllApplyView) bindings[2], (TitleView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout marker. setRootTag then records this binding on the view passed in.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, covering the whole layout.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field notification causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
