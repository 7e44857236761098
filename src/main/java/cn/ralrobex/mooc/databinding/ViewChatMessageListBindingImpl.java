/*
 * Concrete binding for the chat message list layout, with no variables. It locates the root
 * LinearLayout and the ListView and keeps a single dirty bit. Because nothing is bound,
 * executeBindings only clears that bit, which makes hasPendingBindings return false after the
 * first pass.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewChatMessageListBindingImpl extends ViewChatMessageListBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewChatMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the ListView, the slot registered for R.id.list in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewChatMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListView)bindings[1]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there are no variables; any nonzero value makes
            // hasPendingBindings return true.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    /**
     * Returns false because no fields are observed; the constructor passed a local field count of
     * 0.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is the array slot where mapBindings stores the view, matching the cast of
        // bindings[1] in the constructor.
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.list, 1);
    }
}
