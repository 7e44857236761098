/*
 * Concrete select-form binding, filled in one pass over the hierarchy. mapBindings returns an
 * eight-slot array: the root LinearLayout in slot 0, kept privately in mboundView0, and the seven
 * views listed in sViewsWithIds in slots 1 to 7. The private constructor casts those seven slots
 * for the superclass. No variables or observed fields are handled. mDirtyFlags only records that a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;

import uilib.pulltorefreshlib.UmoocHeadFrameLayout;
import uilib.view.SearchView;

public class ViewCourseSelectFormBindingImpl extends ViewCourseSelectFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 7 in listing order. The highest slot is 7, plus slot 0 for the
        // root, which gives the 8 passed to mapBindings.
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.rl_edit, 2);
        sViewsWithIds.put(R.id.search_cancel, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
        sViewsWithIds.put(R.id.pull_layout, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.class_courselistview, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending, so 1 is enough to make hasPendingBindings true
                // until executeBindings clears it.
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
        // Every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ViewCourseSelectFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root and the seven views that carry ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCourseSelectFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because nothing is observed. Slots are reordered to the superclass
        // order, so slot 7 (class_courselistview) goes first and slot 1 (rl_search) goes sixth.
        super(bindingComponent, root, 0
            , (ListView) bindings[7]
            , (EditText) bindings[4]
            , (UmoocHeadFrameLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (SearchView) bindings[1]
            , (TextView) bindings[3]
            );
        // The root has no superclass field, so it is kept here only long enough to clear its
        // inflation tag before setRootTag links the root to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the initial rebind.
        invalidateAll();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
