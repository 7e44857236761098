/*
 * Completes the video_player_layout binding. It fills a four-slot array from the id table, with
 * the root in slot 0, and passes the cast views to the parent. No variables or observable fields
 * exist, so binding work is limited to the dirty flag. invalidateAll sets that flag and
 * executeBindings clears it, both under the object's lock.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class VideoPlayerLayoutBindingImpl extends VideoPlayerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Note the order: play_rela takes slot 2 and play_img slot 3. The constructor therefore
        // reads playRela from bindings[2] and playImg from bindings[3].
        sViewsWithIds.put(R.id.SurfaceView, 1);
        sViewsWithIds.put(R.id.play_rela, 2);
        sViewsWithIds.put(R.id.play_img, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The constructor's invalidateAll call overwrites this start value with 0x1. A new binding
     * therefore reports pending bindings until its first executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
