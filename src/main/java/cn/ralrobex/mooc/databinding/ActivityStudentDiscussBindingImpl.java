/*
 * Concrete binding for the discussion layout with a LinearLayout root. It collects the root and
 * five id-bearing views into a six-slot array, using the static id-to-slot table, and passes them
 * to the parent constructor. With no variables or expressions, the dirty flag only tracks whether
 * a pass is due, and a pass just clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityStudentDiscussBindingImpl extends ActivityStudentDiscussBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout contains no include tags.
        sIncludes = null;
        // R.id.listView maps to slot 3, so bindings[3] becomes the first constructor argument,
        // listView; R.id.title_view takes slot 1, the lowest, because 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.remindView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStudentDiscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five ids plus the root at 0; a count of 5 would leave no room for slot 5,
        // remindView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStudentDiscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order 3, 4, 2, 5, 1 turns layout order into the parent's alphabetical parameter
        // order; 0 observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (uilib.smartrefresh.SmartRefreshLayout) bindings[2]
            , (cn.ralrobex.mooc.view.RemindView) bindings[5]
            , (cn.ralrobex.mooc.widget.TitleView) bindings[1]
            );
        // The root sits in slot 0 and must be a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookups through bind.
        setRootTag(root);
        // Starts the first pass, so hasPendingBindings stays true until the pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the lock because a request can come from any thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the pass until the next frame instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True both before the first pass and after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and success is reported for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, resetting the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
