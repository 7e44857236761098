/*
 * Fills the view fields of ViewLogin2Binding from an inflated view_login2 tree, stores the click
 * listener and tracks pending rebinds. mapBindings places each view in an array slot chosen by
 * sViewsWithIds, with slot 0 for the root, and the private constructor maps those slots onto the
 * superclass fields. setVariable routes one variable id to setClick. mDirtyFlags is read and
 * written under a lock on this by invalidateAll, hasPendingBindings and executeBindings.
 */
package cn.ralrobex.mooc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewLogin2BindingImpl extends ViewLogin2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen ids fill slots 1 to 14, and slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_layout, 1);
        sViewsWithIds.put(R.id.login_top, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.login_rmgkk_img, 4);
        sViewsWithIds.put(R.id.otherLogin1Layout, 5);
        sViewsWithIds.put(R.id.userNameInput, 6);
        sViewsWithIds.put(R.id.passwordInput, 7);
        sViewsWithIds.put(R.id.login, 8);
        sViewsWithIds.put(R.id.login_msg, 9);
        sViewsWithIds.put(R.id.forget_password, 10);
        sViewsWithIds.put(R.id.register_account, 11);
        sViewsWithIds.put(R.id.verification_login, 12);
        sViewsWithIds.put(R.id.checkBox, 13);
        sViewsWithIds.put(R.id.login_protocol, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewLogin2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 is the fourteen id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewLogin2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds, so checkBox reads slot 13, login slot 8 and userNameInput
        // slot 6.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.ralrobex.mooc.widget.InputView3) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (cn.ralrobex.mooc.widget.TitleView) bindings[3]
            , (cn.ralrobex.mooc.widget.InputView2) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // The root is cast to RelativeLayout, which the layout's root must be.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, leaving the binding pending until executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2L is nonzero, so hasPendingBindings returns true right after this.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 6 is the generated id of the "click" variable
        if (6 == variableId) {
            // The cast fails with ClassCastException if a non-null value of another type is passed
            // for this id.
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is rejected by returning false, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Only stores the listener; it sets no dirty flag and requests no rebind.
        this.mClick = Click;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the lock; no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
