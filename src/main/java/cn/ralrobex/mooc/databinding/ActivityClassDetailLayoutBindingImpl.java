/*
 * Builds the class detail binding from an inflated tree. mapBindings fills a nine-slot array, and
 * the private constructor casts slots 2 to 8 into the parent's public fields. Slots 0 and 1, both
 * LinearLayouts, go into private fields. A single dirty bit marks a pending pass, which
 * executeBindings clears without touching any view, since the layout binds no data.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.message.view.ClassDetailsExitClassView;
import cn.ralrobex.mooc.message.view.ClassDetailsInfoView;
import cn.ralrobex.mooc.message.view.ClassDetailsPersonView;
import cn.ralrobex.mooc.widget.TitleView;

public class ActivityClassDetailLayoutBindingImpl extends ActivityClassDetailLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The ids start at 2 because slot 0 is the root and slot 1 is a LinearLayout with no id entry,
    // which mapBindings finds through its binding tag.
    sViewsWithIds.put(R.id.line1, 2);
    sViewsWithIds.put(R.id.line3, 3);
    sViewsWithIds.put(R.id.title_view, 4);
    sViewsWithIds.put(R.id.scrollView1, 5);
    sViewsWithIds.put(R.id.class_detail_person_view, 6);
    sViewsWithIds.put(R.id.class_detail_info_view, 7);
    sViewsWithIds.put(R.id.class_detail_exit_class_view, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  public ActivityClassDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots = the root + the unnamed LinearLayout + seven id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityClassDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot number here must match the id table, for example class_detail_exit_class_view at 8
    // for the first parameter.
    super(bindingComponent, root, 0, (ClassDetailsExitClassView) bindings[8], (ClassDetailsInfoView) bindings[7], (ClassDetailsPersonView) bindings[6], (View) bindings[2], (View) bindings[3], (ScrollView) bindings[5], (TitleView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    // Clears the markers that mapBindings used to find both LinearLayouts.
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The layout declares no variables, so any id is reported as set and nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable fields, no field change ever triggers a rebind.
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
