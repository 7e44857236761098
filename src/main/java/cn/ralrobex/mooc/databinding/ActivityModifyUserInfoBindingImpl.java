/*
 * Concrete binding for activity_modify_user_info that turns the inflated view tree into the
 * superclass's view fields and keeps a minimal rebind state. sViewsWithIds assigns slots 1 to 9 of
 * the bindings array to the views with ids. mapBindings fills a ten-slot array with the root
 * LinearLayout in slot 0, and the private constructor casts each slot to the matching superclass
 * parameter. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags, which is set
 * to 1 when a rebind is wanted and cleared when executeBindings runs. No variables or observed
 * fields are bound.
 */
package cn.ralrobex.mooc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityModifyUserInfoBindingImpl extends ActivityModifyUserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.warning_text, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.genderLayout, 4);
        sViewsWithIds.put(R.id.maleLayout, 5);
        sViewsWithIds.put(R.id.male_img, 6);
        sViewsWithIds.put(R.id.femaleLayout, 7);
        sViewsWithIds.put(R.id.female_img, 8);
        sViewsWithIds.put(R.id.remindText, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityModifyUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 sizes the array: the root slot 0 plus the nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityModifyUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: for example
        // editText comes from slot 3 and femaleImg from slot 8, matching the puts above.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (cn.ralrobex.mooc.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, so this call lowers it to
        // 1 and requests the first rebind.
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
        // Accepts any variableId and stores nothing, returning true.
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
