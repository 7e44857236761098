/*
 * Binds one list row that shows an activity type's name in a TextView and colors it by whether the
 * row is checked. setType and setChecked store a value, set a dirty bit and request a rebind.
 * executeBindings later reads and clears the bits under the lock and updates only the parts that
 * changed. Bit 1 tracks the type, bit 2 the checked state and bit 4 a full invalidation, so mask 5
 * drives the text and mask 6 the color.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.fragment.activity.view.ActivityTypeContentView;

public class ViewActivityTypeListItemBindingImpl extends ViewActivityTypeListItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public ViewActivityTypeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root RelativeLayout and slot 1 the
        // name TextView; sViewsWithIds is null, so no id table is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewActivityTypeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.typeName.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone matches both mask 5 and mask 6, so the next executeBindings rewrites
            // both the text and the color.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 29 and 3 are accepted: 29 carries the type and 3 the checked flag. Any other id
        // returns false, telling the caller the variable does not belong to this binding.
        if (29 == variableId) {
            this.setType((ActivityTypeContentView.ActivityType)variable);
        } else {
            if (3 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setChecked((Boolean)variable);
        }

        return variableSet;
    }
    public void setType(@Nullable ActivityTypeContentView.ActivityType Type) {
        this.mType = Type;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        ActivityTypeContentView.ActivityType Type = this.mType;
        Boolean Checked = this.mChecked;
        int TypeName = 0;
        int typeNameColor = 0;
        // Mask 5 is the type bit or the full-invalidate bit. getName yields an int that setText
        // below uses as a string resource id.
        if ((dirtyFlags & 5L) != 0L && Type != null) {
            TypeName = Type.getName();
        }

        if ((dirtyFlags & 6L) != 0L) {
            // safeUnbox turns a null Checked into false, so an unset flag gets the text_main color
            // and true gets main_color.
            boolean BooleanCheck = ViewDataBinding.safeUnbox(Checked);
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= BooleanCheck ? 16L : 8L;
            }
            typeNameColor = BooleanCheck ?
                    this.getColorFromResource(this.typeName, R.color.main_color) :
                    this.getColorFromResource(this.typeName, R.color.text_main);
        }

        // Each view is written only when its own mask matched. For example, setChecked alone
        // leaves the flags at 2, which fails mask 5, so setText is skipped.
        if ((dirtyFlags & 5L) != 0L) {
            this.typeName.setText(TypeName);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.typeName.setTextColor(typeNameColor);
        }
    }
    static {

        sIncludes = null;
        sViewsWithIds = null;
    }
}
