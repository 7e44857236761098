package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.RemindView;
import cn.ralrobex.mooc.widget.TitleView;

import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.RecyclerViewEmptySupport;

/**
 * Implementation of {@link FragmentToolBinding}; the layout has no variables or expressions.
 */
public class FragmentToolBindingImpl extends FragmentToolBinding {
    /**
     * Included layouts (none).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Data Binding ids.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Each id gets a slot in the bindings array, and slot 0 is kept for the root. Five ids
        // plus the root need 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.remind_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    /**
     * The bound view.
     */
    private final LinearLayout mboundView0;

    /**
     * The data binding flag.
     */
    private long mDirtyFlags = -1L;

    /**
     * Constructor of {@link FragmentToolBindingImpl}
     *
     * @param bindingComponent : The data binding component
     * @param root : Root view
     */
    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 must stay one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 6, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor of {@link FragmentToolBindingImpl}
     *
     * @param bindingComponent : The data binding component
     * @param root : Root view
     * @param bindings : Data Binding objects
     */
    private FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by number, not in argument order: progressBar sits in slot 5 and
        // titleView in slot 1. Moving a slot in the static block means changing its cast here.
        super(bindingComponent, root, 0, (ProgressBar) bindings[5]
                , (RecyclerViewEmptySupport) bindings[4], (SmartRefreshLayout) bindings[2]
                , (RemindView) bindings[3], (TitleView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on root so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only flag bit this layout uses. The initial -1L also counts as pending.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the lock guards only the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and any id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so no field can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
