/*
 * Builds the bottom-tab binding in one walk over the inflated hierarchy. mapBindings fills a
 * five-slot array, with the root in slot 0 and each view listed in sViewsWithIds in its mapped
 * slot, and the private constructor hands slots 1 to 4 to the superclass tab fields. No variables
 * or observed fields are handled, so setVariable, onFieldChange and executeBindings touch no
 * views. mDirtyFlags only records that a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewCourseHomeBottomTabBindingImpl extends ViewCourseHomeBottomTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root; the highest slot, 4, is why
        // mapBindings is asked for 5 entries.
        sViewsWithIds.put(R.id.tab_first, 1);
        sViewsWithIds.put(R.id.tab_second, 2);
        sViewsWithIds.put(R.id.tab_third, 3);
        sViewsWithIds.put(R.id.tab_fourth, 4);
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
                // Any non-zero value counts as pending, so writing 1 replaces the all-ones
                // starting value with the same meaning.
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
        // Ignores both arguments and reports success for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ViewCourseHomeBottomTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCourseHomeBottomTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Slots are reordered into the
        // superclass parameter order, so slot 4 (tab_fourth) becomes the second argument.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's inflation tag is cleared first, and then setRootTag links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
