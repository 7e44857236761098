/*
 * Concrete binding for activity_lessons_clear that maps the view tree once into a five-slot array.
 * It passes slots 1 to 4 to the parent's fields and keeps slot 0, the root LinearLayout, in a
 * private field, since the parent has none for it. mDirtyFlags is shared under the instance lock
 * by invalidateAll, hasPendingBindings and executeBindings. The last of these only clears it,
 * because the layout binds no values.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.view.LessonsClearView;
import cn.ralrobex.mooc.widget.TitleView;

public class ActivityLessonsClearBindingImpl extends ActivityLessonsClearBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The numbers are array slots, not view order. For example, R.id.lessons_clear_view maps
        // to 4, so bindings[4] becomes lessonsClearView.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.remind_lin, 2);
        sViewsWithIds.put(R.id.text_remind, 3);
        sViewsWithIds.put(R.id.lessons_clear_view, 4);
    }

    private final LinearLayout rootLayout;

    public ActivityLessonsClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root plus the four mapped ids, and it must grow with any new mapped
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLessonsClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LessonsClearView) bindings[4]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TitleView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned so the requested rebind sees a complete binding.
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
            // A pass only resets the flag, so hasPendingBindings stays false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
