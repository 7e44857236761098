/*
 * Builds the class details binding from three slots filled by mapBindings. Slot 0, the root
 * LinearLayout, becomes the parent's classDetail field, and the two id-mapped slots become the
 * title and detail views. The constructor then marks the binding dirty. The only later work is
 * clearing that flag, because the layout binds no data.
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
import cn.ralrobex.yxytea.view.ClassDetailView;

public class ActivityClassDetailsBindingImpl extends ActivityClassDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers 1 and 2 must match the casts of bindings[1] and bindings[2] in the private
    // constructor.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.class_detail_view, 2);
  }

  public ActivityClassDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityClassDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ClassDetailView) bindings[2], (TitleView) bindings[1]);
    // The root is also the public classDetail field, so its tag is cleared through that field
    // before setRootTag stores this binding on the root view.
    this.classDetail.setTag(null);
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
    // Accepts any variable id and reports it as set while storing nothing, since the layout
    // declares no variables.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so a pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
