/*
 * Builds the search binding in one pass over the inflated hierarchy. mapBindings fills a six-slot
 * array, with the root at slot 0 and the five views that carry ids at the slots listed in
 * sViewsWithIds. The private constructor then casts each slot to its view type for the superclass.
 * No variables or observed fields are handled, so the binding methods never touch the views.
 * mDirtyFlags only marks a pending rebind: invalidateAll sets it and executeBindings clears it.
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

import cn.ralrobex.mooc.R;

import uilib.smartrefresh.SmartRefreshLayout;

public class ViewCourseSearchBindingImpl extends ViewCourseSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow this list. The array size of 6 passed to mapBindings is the highest
        // slot plus one for the root.
        sViewsWithIds.put(R.id.rl_edit, 1);
        sViewsWithIds.put(R.id.search_cancel, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.courses_list_view, 5);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 replaces the all-ones initial state; both values mean a rebind is
                // pending.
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
        // Accepts any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ViewCourseSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCourseSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because nothing is observed. Slots are reordered into the
        // superclass parameter order; for example, slot 5 (courses_list_view) becomes the second
        // argument, the ListView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ListView) bindings[5]
            , (EditText) bindings[3]
            , (SmartRefreshLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // aboutMainLayout is the root, so its inflation tag is cleared before setRootTag stores
        // this binding on it.
        this.aboutMainLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
