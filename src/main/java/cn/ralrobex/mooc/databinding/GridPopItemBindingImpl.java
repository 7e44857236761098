package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

/**
 * Implementation of {@link GridPopItemBinding}; the layout has no variables or expressions.
 */
public class GridPopItemBindingImpl extends GridPopItemBinding {
    /**
     * Included layouts (none).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Data Binding ids.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot 0 is reserved for the root. Three ids plus the root give 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.imgView, 2);
        sViewsWithIds.put(R.id.text, 3);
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
     * Constructor of {@link GridPopItemBindingImpl}
     *
     * @param bindingComponent : The data binding component
     * @param root : Root view
     */
    public GridPopItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is one more than the highest slot used above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 4, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor of {@link GridPopItemBindingImpl}
     *
     * @param bindingComponent : The data binding component
     * @param root : Root view
     * @param bindings : Data Binding objects
     */
    private GridPopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: imgView is slot 2, line is slot 1 and text is
        // slot 3. Keep these casts in step with the static block.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1]
                , (TextView) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the single flag bit in use. The initial -1L is also nonzero.
            mDirtyFlags = 1L;
        }
        // Runs after the lock is released so the lock guards only the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing, and any id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
