/*
 * Connects the item_class_apply_list layout's views to the fields of ItemClassApplyListBinding,
 * for a layout with no variables or expressions. The public constructor has mapBindings walk the
 * root view and fill a nine-slot array: slot 0 is the root RelativeLayout, and slots 1 to 8 are
 * the views listed in sViewsWithIds. The private constructor then casts each slot into the
 * matching superclass field. The only state is mDirtyFlags: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

/**
 * Implementation of {@link ItemClassApplyListBinding}; the layout has no variables or expressions.
 */
public class ItemClassApplyListBindingImpl extends ItemClassApplyListBinding {
    /**
     * Included layouts (none).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Data Binding ids.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Each id maps to its slot in the bindings array, so these slot numbers must agree with
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.person_icon, 1);
        sViewsWithIds.put(R.id.apply_bt, 2);
        sViewsWithIds.put(R.id.item_ok_bt, 3);
        sViewsWithIds.put(R.id.item_no_bt, 4);
        sViewsWithIds.put(R.id.apply_end, 5);
        sViewsWithIds.put(R.id.apply_pname, 6);
        sViewsWithIds.put(R.id.apply_pcon, 7);
        sViewsWithIds.put(R.id.apply_time, 8);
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
     * Constructor of {@link ItemClassApplyListBindingImpl}
     *
     * @param bindingComponent : The data binding component
     * @param root : Root view
     */
    public ItemClassApplyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 9 is one root slot plus the eight mapped ids.
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor of {@link ItemClassApplyListBindingImpl}
     *
     * @param bindingComponent : The data binding component
     * @param root : Root view
     * @param bindings : Data binding objects
     */
    private ItemClassApplyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from slot order; for example, applyBt comes from
        // slot 2 and personIcon from slot 1, so any slot change must be made in both places.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (TextView) bindings[5]
                , (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[8]
                , (Button) bindings[4], (Button) bindings[3], (ImageView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is all the work; afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
