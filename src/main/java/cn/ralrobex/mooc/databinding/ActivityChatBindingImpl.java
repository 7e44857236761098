/*
 * Ties the chat screen's inflated view tree to its binding object. The public constructor has
 * mapBindings fill a five-slot array from the tree, and the private constructor casts each slot
 * into the parent's typed view fields. A one-bit dirty flag then tracks whether a binding pass is
 * pending. The layout declares no variables or expressions, so a pass only clears that flag.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.chat.view.ChatMessageListView;
import cn.ralrobex.chat.widget.ChatInput;
import cn.ralrobex.chat.widget.TemplateTitle;
import cn.ralrobex.chat.widget.VoiceSendingView;
import cn.ralrobex.mooc.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids use 1 to 4, and the casts in the private constructor must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_title, 1);
        sViewsWithIds.put(R.id.input_panel, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.voice_sending, 4);
    }

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array as one root slot plus the four id entries. Adding another
        // id-mapped view needs both a larger count and a new table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TemplateTitle) bindings[1]
            , (ChatInput) bindings[2]
            , (ChatMessageListView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (VoiceSendingView) bindings[4]
            );
        // this.root is the parent's field, not the constructor parameter of the same name. Its
        // layout tag is cleared after mapBindings has read it.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first pass.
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
            // A pass is pending only between invalidateAll setting the flag and executeBindings
            // clearing it.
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
