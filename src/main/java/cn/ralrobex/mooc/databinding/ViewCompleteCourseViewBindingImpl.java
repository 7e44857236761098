/*
 * Concrete binding for view_complete_course_view. A static table maps layout ids to slots, and
 * mapBindings walks the root once to fill an array with those views. The private constructor then
 * hands each slot to the superclass. The layout declares no variables or expressions, so the
 * rebind cycle only moves a dirty flag: the constructor calls invalidateAll, which sets the flag
 * and requests a rebind, and executeBindings later clears it. mDirtyFlags is read and written only
 * while holding the instance monitor.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ViewCompleteCourseViewBindingImpl extends ViewCompleteCourseViewBinding  {

    /**
     * Null because the layout has no included sub-layouts whose views need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id gets a unique slot in the bindings array. Slot 0 is kept for the root
        // view, which needs no entry, so the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complete_lin, 1);
        sViewsWithIds.put(R.id.team_lin, 2);
        sViewsWithIds.put(R.id.team_pic, 3);
        sViewsWithIds.put(R.id.team_up, 4);
        sViewsWithIds.put(R.id.person_lin, 5);
        sViewsWithIds.put(R.id.person_pic, 6);
        sViewsWithIds.put(R.id.person_up, 7);
        sViewsWithIds.put(R.id.first_lin, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.role_tv, 10);
        sViewsWithIds.put(R.id.select_course, 11);
        sViewsWithIds.put(R.id.shadow_layout_textbook, 12);
        sViewsWithIds.put(R.id.select_course_btn, 13);
        sViewsWithIds.put(R.id.text_book_remind, 14);
        sViewsWithIds.put(R.id.add_teacher_lin, 15);
        sViewsWithIds.put(R.id.shadow_layout_tea, 16);
        sViewsWithIds.put(R.id.add_teacher_btn, 17);
        sViewsWithIds.put(R.id.add_teacher_remind, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.creat_class, 20);
        sViewsWithIds.put(R.id.shadow_layout_class, 21);
        sViewsWithIds.put(R.id.set_class_btn, 22);
        sViewsWithIds.put(R.id.set_class_remind, 23);
        sViewsWithIds.put(R.id.other_class_tv, 24);
        sViewsWithIds.put(R.id.skip_setup, 25);
        sViewsWithIds.put(R.id.skip_btn, 26);
    }

    public ViewCompleteCourseViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: slot 0 for the root plus ids mapped to 1 through 26. A slot number of 27 or
        // more added above would not fit unless this count grows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewCompleteCourseViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, addTeacherBtn
        // comes first and reads slot 17, because R.id.add_teacher_btn maps to 17 above. The 0
        // means no observable fields are tracked, which matches onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (uilib.smartrefresh.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (uilib.view.ShadowAngleLayout) bindings[21]
            , (uilib.view.ShadowAngleLayout) bindings[16]
            , (uilib.view.ShadowAngleLayout) bindings[12]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // The root here is refreshLayout, slot 0. Clearing its tag removes the tag it carried from
        // the layout file.
        this.refreshLayout.setTag(null);
        // Records this binding on the root view, so later binding lookups made from that view find
        // this instance.
        setRootTag(root);
        // Runs after the field initializers, so mDirtyFlags goes from all bits set to 0x1, and
        // then a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there are no variables whose changes need separate
            // flags.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs, so callers can tell whether a
            // scheduled rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views; clearing the flags is all that happens, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
