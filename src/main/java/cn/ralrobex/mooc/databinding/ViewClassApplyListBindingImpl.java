/*
 * Concrete binding for the apply-list layout, with no bound variables. Its constructor maps the
 * root LinearLayout and seven id-listed views into an eight-slot array. It casts each slot to its
 * view type and passes the views to the parent in field order. A one-bit dirty flag records that a
 * binding pass is due, and executeBindings only clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;

import uilib.smartrefresh.SmartRefreshLayout;

public class ViewClassApplyListBindingImpl extends ViewClassApplyListBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ViewClassApplyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is slot 0 for the root plus the seven ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewClassApplyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes come from sViewsWithIds; for example, all_no_bt at 3 becomes bindings[3]
        // cast to Button. Changing the map without changing these casts could bind the wrong view
        // or fail the cast.
        super(bindingComponent, root, 0, (Button)bindings[3]
            , (Button)bindings[4]
            , (LinearLayout)bindings[1]
            , (ListView)bindings[6]
            , (TextView)bindings[2]
            , (SmartRefreshLayout)bindings[5]
            , (RemindView)bindings[7]
            );
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // With nothing to bind, clearing the flag under the lock is the whole pass.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the mapped array; slot 0 stays reserved for
        // the root.
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.apply_cun_rel, 1);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.new_applycount, 2);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.all_no_bt, 3);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.all_ok_bt, 4);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.refresh_layout, 5);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.apply_list, 6);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.remind_view, 7);
    }
}
