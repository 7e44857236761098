/*
 * Builds the join and exit handling binding from a nine-slot array filled by mapBindings. Slot 0
 * holds the root LinearLayout in a private field, and slots 1 to 8 become the parent's eight
 * public views. A single dirty bit tracks a pending pass, which only resets the bit, because the
 * layout binds no data.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;

import uilib.smartrefresh.SmartRefreshLayout;

public class ActivityClassJoinExitHandleBindingImpl extends ActivityClassJoinExitHandleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 8 follow this table, so title_view is bindings[1] and remind_view is bindings[8].
    // The constructor's casts depend on these numbers.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.apply_cun_rel, 2);
    sViewsWithIds.put(R.id.new_applyCount, 3);
    sViewsWithIds.put(R.id.all_no_bt, 4);
    sViewsWithIds.put(R.id.all_ok_bt, 5);
    sViewsWithIds.put(R.id.refresh_layout, 6);
    sViewsWithIds.put(R.id.listView, 7);
    sViewsWithIds.put(R.id.remind_view, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityClassJoinExitHandleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots = the root + eight id entries. Adding an id-mapped view means raising this count as
    // well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityClassJoinExitHandleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts reorder the slots into the parent's parameter order, for example the Button in
    // slot 4 going first as allNoBt.
    super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[5], (LinearLayout) bindings[2], (ListView) bindings[7], (TextView) bindings[3], (SmartRefreshLayout) bindings[6], (RemindView) bindings[8], (TitleView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout marker once mapBindings has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1, overwriting the all-ones initial value, and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Reached only once executeBindings has zeroed the flag.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
