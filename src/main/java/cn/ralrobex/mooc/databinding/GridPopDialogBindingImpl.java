package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

/**
 * Implementation of {@link GridPopDialogBinding}; the layout has no variables or expressions.
 */
public class GridPopDialogBindingImpl extends GridPopDialogBinding {
    /**
     * Included layouts (none).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Data Binding ids.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot numbers index the bindings array. Slot 0 belongs to the root, so these five ids
        // plus the root fill 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainPublish_dialog_rlMain, 1);
        sViewsWithIds.put(R.id.grid_view_title_view, 2);
        sViewsWithIds.put(R.id.grid_view_parent_lin, 3);
        sViewsWithIds.put(R.id.grid_view, 4);
        sViewsWithIds.put(R.id.center_window_close, 5);
    }

    /**
     * The bound view.
     */
    private final RelativeLayout mboundView0;

    /**
     * The data binding flag.
     */
    private long mDirtyFlags = -1L;

    /**
     * Constructor of {@link GridPopDialogBindingImpl}
     *
     * @param bindingComponent : The data binding component
     * @param root : Root view
     */
    public GridPopDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 must stay one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 6, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor of {@link GridPopDialogBindingImpl}
     *
     * @param bindingComponent : The data binding component
     * @param root : Root view
     * @param bindings : Data Binding objects.
     */
    private GridPopDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots, not the argument order: centerWindowClose is slot 5 and
        // mainPublishDialogRlMain is slot 1. A slot changed above must be changed here too.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (GridView) bindings[4]
                , (LinearLayout) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1L is used. The starting value -1L is nonzero and so also reads as pending.
            mDirtyFlags = 1L;
        }
        // Kept outside the synchronized block so the lock covers only the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so nothing is stored, yet every id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind only resets the flag, as there is nothing to evaluate.
            mDirtyFlags = 0;
        }
    }
}
