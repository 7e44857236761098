/*
 * Concrete binding for the course list layout, with no bound variables. Its constructor maps the
 * root LinearLayout plus seven views listed in the id table into an eight-slot array. It casts
 * each slot to its view type and passes the views to the parent. The state is a single dirty bit:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.mooc.R;

import uilib.pulltorefreshlib.UmoocHeadFrameLayout;
import uilib.view.SearchView;

public class ViewClassCourselistBindingImpl extends ViewClassCourselistBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ViewClassCourselistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the root and 1 to 7 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewClassCourselistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index matches a slot in the id table; for example, class_courselistview at 7
        // feeds the ListView and rl_search at 1 feeds the SearchView.
        super(bindingComponent, root, 0, (ListView)bindings[7]
            , (EditText)bindings[4]
            , (UmoocHeadFrameLayout)bindings[5]
            , (RecyclerView)bindings[6]
            , (RelativeLayout)bindings[2]
            , (SearchView)bindings[1]
            , (TextView)bindings[3]
            );
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public void invalidateAll() {
        // requestRebind below schedules executeBindings; the flag keeps hasPendingBindings true
        // until then.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    /**
     * No observable fields are tracked, matching the local field count of 0 passed to the parent.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot values must stay unique and below the array size 8 given to mapBindings.
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.rl_search, 1);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.rl_edit, 2);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.search_cancel, 3);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.edit_text, 4);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.pull_layout, 5);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.recyclerview, 6);
        sViewsWithIds.put(cn.ralrobex.mooc.R.id.class_courselistview, 7);
    }
}
