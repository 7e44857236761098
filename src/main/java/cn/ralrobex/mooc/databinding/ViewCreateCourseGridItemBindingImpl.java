/*
 * Concrete binding for view_create_course_grid_item. Its constructor gathers the root
 * RatioRelativeLayout and the three views with ids from the tree, passes them to the base class,
 * and marks one dirty flag. The layout declares no variables and observes no fields, so
 * executeBindings only resets that flag. hasPendingBindings stays true until it does.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewCreateCourseGridItemBindingImpl extends ViewCreateCourseGridItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three ids fill slots 1 to 3 and slot 0 holds the root, giving the array size of 4 used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_img, 1);
        sViewsWithIds.put(R.id.shadow, 2);
        sViewsWithIds.put(R.id.camera_img, 3);
    }
    // views
    @NonNull
    private final uilib.view.RatioRelativeLayout mboundView0;

    public ViewCreateCourseGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each view with an id at its slot. For example, R.id.camera_img maps
        // to 3, so bindings[3] becomes cameraImg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCreateCourseGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 3 comes first and slot 2 comes
        // last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (uilib.view.RatioImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (uilib.view.RatioRelativeLayout) bindings[0];
        // Clears the marker tag on the root after mapping. setRootTag then stores this binding on
        // root, so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so the initial all-ones value becomes 1 before the rebind
                // request.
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
        // No variables exist, so every id gets true and the value is unused.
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
            // The rebind has no view updates, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
