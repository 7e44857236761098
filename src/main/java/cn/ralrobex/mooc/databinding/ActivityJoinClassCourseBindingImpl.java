/*
 * Concrete binding for activity_join_class_course. mapBindings walks the view tree once into a
 * six-slot array, guided by sViewsWithIds, and the private constructor casts each slot into the
 * parent's fields. A rebind is tracked by mDirtyFlags under the instance lock: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it, since
 * nothing is bound.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.TitleView;

public class ActivityJoinClassCourseBindingImpl extends ActivityJoinClassCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll narrows it
     * to one bit.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is reserved for the root. For example, R.id.join_btn maps to 4, so bindings[4]
        // becomes joinBtn, and R.id.code_tv maps to 5, so bindings[5] becomes codeTv.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.code_edit, 2);
        sViewsWithIds.put(R.id.error_tv, 3);
        sViewsWithIds.put(R.id.join_btn, 4);
        sViewsWithIds.put(R.id.code_tv, 5);
    }

    public ActivityJoinClassCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityJoinClassCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (EditText) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (Button) bindings[4]
                , (TitleView) bindings[1]
        );
        // The root here is the public aboutMainLayout field. Its layout tag, used by mapBindings
        // to find it, is cleared before setRootTag records this binding on it.
        this.aboutMainLayout.setTag(null);
        setRootTag(root);
        // Must follow the field assignments so that the requested rebind runs against a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flag, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
