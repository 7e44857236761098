/*
 * Concrete binding for activity_join_class_course_next. mapBindings fills a three-slot array,
 * using sViewsWithIds for the two child ids and slot 0 for the root, and the private constructor
 * casts those slots into the parent's fields. mDirtyFlags, read and written under the instance
 * lock, records whether a rebind is pending. Because the layout binds nothing, executeBindings
 * only clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.classes.view.JoinClassCourseNextView;
import cn.ralrobex.mooc.widget.TitleView;

public class ActivityJoinClassCourseNextBindingImpl extends ActivityJoinClassCourseNextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // For example, R.id.join_class_course_view maps to 2, so bindings[2] becomes
        // joinClassCourseView.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.join_class_course_view, 2);
    }

    public ActivityJoinClassCourseNextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityJoinClassCourseNextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (JoinClassCourseNextView) bindings[2]
                , (TitleView) bindings[1]
        );
        // Clears the layout tag on the root, aboutMainLayout, that mapBindings matched, before
        // setRootTag attaches this binding.
        this.aboutMainLayout.setTag(null);
        setRootTag(root);
        // Called last so the rebind it requests sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single bit suffices because there are no variables to track separately.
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
            // Nothing is bound, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
