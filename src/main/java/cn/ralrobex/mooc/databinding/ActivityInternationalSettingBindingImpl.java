/*
 * Concrete binding for activity_international_setting that resolves all nine views once, at
 * construction. mapBindings fills a nine-slot array from sViewsWithIds, the private constructor
 * hands slots 1 to 8 to the parent's fields by position, and it keeps slot 0, the root
 * LinearLayout, in its own field. mDirtyFlags, guarded by the instance lock, records whether a
 * rebind is pending. executeBindings only resets it, because nothing is bound.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.TitleView;

public class ActivityInternationalSettingBindingImpl extends ActivityInternationalSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers tie ids to constructor arguments. For example, R.id.server_name maps to 4,
        // so bindings[4] becomes serverName, and R.id.server_address maps to 5, so bindings[5]
        // becomes serverAddress.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.settingServerLayout, 2);
        sViewsWithIds.put(R.id.arrows, 3);
        sViewsWithIds.put(R.id.server_name, 4);
        sViewsWithIds.put(R.id.server_address, 5);
        sViewsWithIds.put(R.id.settingLanguageLayout, 6);
        sViewsWithIds.put(R.id.arrows1, 7);
        sViewsWithIds.put(R.id.languageName, 8);
    }

    /**
     * The root view from slot 0, held here because the parent class declares no field for it.
     */
    private final LinearLayout rootLayout;

    public ActivityInternationalSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root plus the eight mapped ids, and must grow if an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityInternationalSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (TitleView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on, so the root's plain tag is left empty
        // before setRootTag stores this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the scheduled rebind never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit because this layout has no variables, so a single flag covers all the
            // bindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            // With no expressions to evaluate, a pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
