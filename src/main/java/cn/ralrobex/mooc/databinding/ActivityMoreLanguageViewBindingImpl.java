/*
 * Concrete binding for activity_more_language_view. mapBindings walks the inflated tree into a
 * three-slot array, with the root LinearLayout at slot 0 and the views with ids R.id.title_view
 * and R.id.listView at slots 1 and 2, as sViewsWithIds assigns them. The private constructor casts
 * those slots into the superclass fields, then marks the root with this binding and requests the
 * first rebind. mDirtyFlags is the only state: invalidateAll sets it to 1, hasPendingBindings
 * reports whether it is non-zero, and executeBindings clears it without touching any view.
 */
package cn.ralrobex.mooc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityMoreLanguageViewBindingImpl extends ActivityMoreLanguageViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.listView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMoreLanguageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMoreLanguageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the superclass takes listView before titleView.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            , (cn.ralrobex.mooc.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
