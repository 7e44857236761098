/*
 * Concrete grid-item binding. mapBindings walks the inflated item once into a four-slot array: the
 * root RelativeLayout in slot 0, kept privately, and text, delete and click_space in slots 1 to 3.
 * The private constructor passes those three slots to the superclass. No variables or observed
 * fields are handled. mDirtyFlags only tracks a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewCourseSelectGridItemBindingImpl extends ViewCourseSelectGridItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These give slots 1 to 3. With slot 0 reserved for the root, this accounts for the 4
        // passed to mapBindings.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.click_space, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 keeps the flag non-zero, which is all hasPendingBindings checks.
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ViewCourseSelectGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCourseSelectGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0. Slots are reversed relative to the id list: 3 (click_space), 2
        // (delete), 1 (text) match the superclass parameter order.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root has no public field; it is kept here so its inflation tag can be cleared before
        // setRootTag links the root to this binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
