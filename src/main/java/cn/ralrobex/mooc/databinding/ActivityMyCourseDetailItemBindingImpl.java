/*
 * Concrete binding for activity_my_course_detail_item that maps the inflated item tree to the
 * superclass's fourteen view fields. sViewsWithIds numbers the views with ids 1 to 14. mapBindings
 * fills a fifteen-slot array with the root RelativeLayout in slot 0, and the private constructor
 * hands the slots to the superclass in its parameter order. mDirtyFlags is the only shared state:
 * the constructor's invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it, because nothing is bound to the views.
 */
package cn.ralrobex.mooc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ActivityMyCourseDetailItemBindingImpl extends ActivityMyCourseDetailItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is the view id and value is its slot; each value from 1 to 14 is used once, which the
     * constructor's indexes depend on.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativelayoutthis1, 1);
        sViewsWithIds.put(R.id.plan_text, 2);
        sViewsWithIds.put(R.id.lesson_title, 3);
        sViewsWithIds.put(R.id.viewthis1, 4);
        sViewsWithIds.put(R.id.linear_one, 5);
        sViewsWithIds.put(R.id.progress_imageview, 6);
        sViewsWithIds.put(R.id.progressbar_view_progress, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.linear_two, 9);
        sViewsWithIds.put(R.id.sum_stytime, 10);
        sViewsWithIds.put(R.id.score_textview, 11);
        sViewsWithIds.put(R.id.download_btn, 12);
        sViewsWithIds.put(R.id.download_img, 13);
        sViewsWithIds.put(R.id.download_tv, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMyCourseDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = the root slot 0 plus the fourteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMyCourseDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, downloadBtn comes from slot 12 because R.id.download_btn was put with 12,
        // while the root in slot 0 is kept only in mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (cn.ralrobex.mooc.widget.AnimationProgressView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any variableId is accepted and nothing is stored.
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
