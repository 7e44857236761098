/*
 * Concrete binding for the class-room layout: it finds the eleven id-bearing views plus the root
 * in one pass over the tree and hands them to the abstract parent's constructor. A static
 * id-to-slot table decides which array slot each view lands in. The layout has no variables or
 * expressions, so the dirty flag only records whether a rebind was requested, and a rebind just
 * clears it.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityStudentClassRoomBindingImpl extends ActivityStudentClassRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no included-layout table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and slot 0 is kept for the root;
        // for example R.id.checkBox_all maps to 2, so bindings[2] becomes checkBoxAll.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.checkBox_all, 2);
        sViewsWithIds.put(R.id.checkBox_attendance, 3);
        sViewsWithIds.put(R.id.checkBox_vote, 4);
        sViewsWithIds.put(R.id.checkBox_answer, 5);
        sViewsWithIds.put(R.id.checkBox_choose, 6);
        sViewsWithIds.put(R.id.checkBox_grade, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.listView, 9);
        sViewsWithIds.put(R.id.gifView, 10);
        sViewsWithIds.put(R.id.remindView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStudentClassRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots: the 11 ids in the table plus slot 0 for the root, which leaves room
        // for the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStudentClassRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order, e.g. checkBoxAnswer is the second
        // argument but comes from slot 5; the local field count of 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[10]
            , (android.widget.ListView) bindings[9]
            , (uilib.smartrefresh.SmartRefreshLayout) bindings[8]
            , (cn.ralrobex.mooc.view.RemindView) bindings[11]
            , (cn.ralrobex.mooc.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried while the views were being located, so that tag is free
        // again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind lookups on that view return this
        // object.
        setRootTag(root);
        // Sets bit 0 and schedules a first pass, which narrows the initial all-ones flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the object lock because a rebind may be requested from any
        // thread while the pass that clears them runs on the UI thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first pass, since the flag starts at all ones
        // and invalidateAll sets bit 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: any id and value are accepted, nothing is stored, and
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to views, so a pass only resets the flags, which makes
        // hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
