/*
 * Concrete binding for the all-apply layout, with no variables. Its constructor maps the root
 * LinearLayout and three id-listed views into a four-slot array. It hands slots 2, 3 and 1 to the
 * parent as the list, the loading page and the refresh layout. The only state is a one-bit dirty
 * flag that invalidateAll sets and executeBindings clears.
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
import cn.ralrobex.mooc.view.LoadingPage;

import uilib.smartrefresh.SmartRefreshLayout;

public class ViewClassAllApplyBindingImpl extends ViewClassAllApplyBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Begins with all bits set until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ViewClassAllApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers slot 0 for the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewClassAllApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListView)bindings[2]
            , (LoadingPage)bindings[3]
            , (SmartRefreshLayout)bindings[1]
            );
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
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
        // Each value is a slot in the bindings array, so changing one requires the matching cast
        // index in the constructor to change too; for example, refresh_layout at 1 feeds
        // bindings[1].
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.refresh_layout, 1);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.allapplylistview, 2);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.loading_pager, 3);
    }
}
