package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

/**
 * Implementation of {@link ItemMoreLanguageBinding}; the layout has no variables or expressions.
 */
public class ItemMoreLanguageBindingImpl extends ItemMoreLanguageBinding {
    /**
     * Included layouts (none).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Data Binding ids.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot 0 is reserved for the root, so two ids plus the root make 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_text_view, 1);
        sViewsWithIds.put(R.id.selected_image_view, 2);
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
     * Constructor of {@link ItemMoreLanguageBindingImpl}
     *
     * @param bindingComponent : The data binding component
     * @param root : Root view
     */
    public ItemMoreLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is one above the highest slot used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 3, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor of {@link ItemMoreLanguageBindingImpl}
     *
     * @param bindingComponent : The data binding component
     * @param root : Root view
     * @param bindings : Data Binding objects
     */
    private ItemMoreLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // languageTextView comes from slot 1 and selectedImageView from slot 2. Keep these in step
        // with the static block.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only flag bit. The initial -1L also reads as pending.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so only the flag is guarded.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is kept, and any id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so fields cannot dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
}
