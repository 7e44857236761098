/*
 * Concrete binding for the course-home layout, whose root is a RelativeLayout. The static table
 * assigns each of the fourteen view ids a slot; the views are then collected into a 15-slot array
 * in one pass and forwarded to the parent constructor in its parameter order. No variables or
 * expressions exist, so a rebind pass only clears the single dirty bit that invalidateAll sets.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityStudentCourseHomeBindingImpl extends ActivityStudentCourseHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags exist in this layout, so there is no table of included layouts.
        sIncludes = null;
        // Id-to-slot table for the lookup pass: R.id.announcementView maps to 8, so bindings[8]
        // becomes the first constructor argument, announcementView. The key R.id.refresh_layout
        // feeds the field refreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.exitClassLayout, 5);
        sViewsWithIds.put(R.id.tv_exitClassLabel, 6);
        sViewsWithIds.put(R.id.tv_exitClassCancel, 7);
        sViewsWithIds.put(R.id.announcementView, 8);
        sViewsWithIds.put(R.id.gridView, 9);
        sViewsWithIds.put(R.id.weekActivityCount, 10);
        sViewsWithIds.put(R.id.weekActivityTabLayout, 11);
        sViewsWithIds.put(R.id.listView, 12);
        sViewsWithIds.put(R.id.remindView, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityStudentCourseHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the 14 table entries plus slot 0 for the root; the highest index used is
        // 14, for progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityStudentCourseHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered from layout order into alphabetical parameter order, e.g.
        // contentLayout comes from slot 4 and listView from slot 12; the 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (cn.ralrobex.mooc.view.AnnouncementView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (cn.ralrobex.mooc.widget.NoScrollGridView) bindings[9]
            , (cn.ralrobex.mooc.widget.NoScrollListView) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (uilib.smartrefresh.SmartRefreshLayout) bindings[2]
            , (cn.ralrobex.mooc.view.RemindView) bindings[13]
            , (android.widget.ScrollView) bindings[3]
            , (cn.ralrobex.mooc.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Slot 0 holds the root, which has no entry in the id table; the cast requires the
        // layout's top element to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that a later bind on the same view returns it
        // rather than a new object.
        setRootTag(root);
        // The first invalidation must follow the field assignments so that the scheduled pass runs
        // on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking guards the flag against a request from one thread racing the clearing pass on
        // the UI thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings instead of running it now, so repeated invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every call reports success and changes nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view values depend on variables.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, because no observable fields were registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
