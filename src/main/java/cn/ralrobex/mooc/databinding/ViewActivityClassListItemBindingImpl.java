/*
 * Renders a class list row from two variables: the class name goes into classNameTextview, and the
 * checked state picks its text color. Each setter stores its value, sets its own dirty bit (0x1
 * for checked, 0x2 for classes) under this object's lock, notifies property listeners and requests
 * a rebind. invalidateAll sets 0x4 to force both updates. executeBindings then takes and clears
 * the bits and updates only the view properties whose inputs changed.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

import services.classes.BaseClassDto;

public class ViewActivityClassListItemBindingImpl extends ViewActivityClassListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, views are found only through the binding tags in the layout. This
        // gives a two-slot array: the root in slot 0 and the text view in slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewActivityClassListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewActivityClassListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Removes the lookup tag from the text view once mapping is done. The root's tag is
        // cleared below and replaced by setRootTag.
        this.classNameTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks that executeBindings tests, so the next pass sets
                // both the text and the color.
                mDirtyFlags = 0x4L;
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

    // variable ids: 3 = checked, 5 = classes
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (5 == variableId) {
            setClasses((BaseClassDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        // The field is written before the lock is taken. The lock guards only the flag word that
        // executeBindings swaps out.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClasses(@Nullable BaseClassDto Classes) {
        this.mClasses = Classes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets the flags under the lock. A setter that runs during this pass then
        // sets fresh bits that lead to another rebind, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        BaseClassDto classes = mClasses;
        boolean androidxDatabindingViewDataBindingSafeUnboxMChecked = false;
        int androidxDatabindingViewDataBindingSafeUnboxMCheckedViewBackgroundColorChecked = 0;
        java.lang.String mClassesGetClassName = null;

        // Mask 0x5 combines the checked bit and the invalidate-all bit. Example: after only
        // setChecked(true) the flags are 0x1, so this block runs and picks main_color, while both
        // 0x6 blocks are skipped and the text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null checked value skips unboxing and keeps false, so null renders with
                // text_main.
                if (checked != null) {
                    // read checked
                    androidxDatabindingViewDataBindingSafeUnboxMChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read checked ? @color/main_color : @color/text_main
                androidxDatabindingViewDataBindingSafeUnboxMCheckedViewBackgroundColorChecked = androidxDatabindingViewDataBindingSafeUnboxMChecked
                        ? getColorFromResource(classNameTextview, R.color.main_color)
                        : getColorFromResource(classNameTextview, R.color.text_main);
        }
        // Mask 0x6 combines the classes bit and the invalidate-all bit. When classes is null the
        // name stays null, and null is what gets passed to the text view.
        if ((dirtyFlags & 0x6L) != 0) {



                if (classes != null) {
                    // read classes.className
                    mClassesGetClassName = classes.getClassName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTextview, mClassesGetClassName);
        }
        // The color is applied in its own check, so setting only classes updates the text without
        // recomputing or reapplying the color.
        if ((dirtyFlags & 0x5L) != 0) {

            this.classNameTextview.setTextColor(androidxDatabindingViewDataBindingSafeUnboxMCheckedViewBackgroundColorChecked);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
