/*
 * Keeps one selectable class row in step with three inputs: a checked flag, an is-last flag and a
 * Classes record. Each setter stores its value, ORs one bit into mDirtyFlags under the object
 * lock, notifies property listeners and asks for a rebind. executeBindings later takes and clears
 * those bits and writes only the views they touch. Bits 0x1, 0x2 and 0x4 stand for checked, isLast
 * and classes, and 0x8 marks a full refresh, so each test mask in executeBindings also includes
 * 0x8.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ralrobex.mooc.R;
import cn.ralrobex.table.Classes;

public class ClassActivitySelectItemLayoutBindingImpl extends ClassActivitySelectItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1L with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ClassActivitySelectItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root LinearLayout and 1 to 5 are the views handed to the super
        // constructor; sViewsWithIds is null, so no view is located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClassActivitySelectItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags the views carried when mapBindings located them, leaving each tag null.
        this.bottomLine.setTag(null);
        this.classNameTextview.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yearRela.setTag(null);
        this.yearTv.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds the still null inputs: checked and isLast read as
        // false, and a null Classes hides the year block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; 0x8 alone matches each mask used in executeBindings
                // (0x9, 0xa, 0xc), so every view is rewritten.
                mDirtyFlags = 0x8L;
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
        // Ids 3, 9 and 5 are the ones the setters pass to notifyPropertyChanged; any other id
        // stores nothing and returns false, and a value of the wrong type fails with
        // ClassCastException.
        if (3 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (9 == variableId) {
            setIsLast((Boolean) variable);
        }
        else if (5 == variableId) {
            setClasses((Classes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClasses(@Nullable Classes Classes) {
        this.mClasses = Classes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets its bit for the next pass instead of having it wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checked = mChecked;
        Boolean isLast = mIsLast;
        Classes classes = mClasses;
        boolean checkedUnboxed = false;
        int classesShowYearViewGONEViewVISIBLE = 0;
        int isLastViewVISIBLEViewGONE = 0;
        String classesYear = null;
        int classesShowYearViewVISIBLEViewGONE = 0;
        String classesClassName = null;
        int classNameTextColor = 0;
        boolean isLastUnboxed = false;
        boolean classesShowYear = false;

        // Runs when checked changed or on a full refresh. Example: after setChecked(null) alone
        // the flags are 0x1, so 0x1 & 0x9 passes while the 0xa and 0xc tests fail; safeUnbox gives
        // false and only the name colour is rewritten, to R.color.text_main.
        if ((dirtyFlags & 0x9L) != 0) {
                // read checked, null counts as false
                checkedUnboxed = ViewDataBinding.safeUnbox(checked);
                if((dirtyFlags & 0x9L) != 0) {
                    // Bits 0x10 to 0x800 record which branch was taken, but only in the local
                    // copy, never in mDirtyFlags.
                    if(checkedUnboxed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read checked ? @color/main_color : @color/text_main
                classNameTextColor = checkedUnboxed ? getColorFromResource(classNameTextview, R.color.main_color) : getColorFromResource(classNameTextview, R.color.text_main);
        }

        // Runs for isLast (0x2) or a full refresh; only a row whose isLast is true shows
        // bottomLine, and GONE on the rest removes it from layout entirely.
        if ((dirtyFlags & 0xaL) != 0) {
                // read isLast, null counts as false
                isLastUnboxed = ViewDataBinding.safeUnbox(isLast);
                if((dirtyFlags & 0xaL) != 0) {
                    if(isLastUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read isLast ? View.VISIBLE : View.GONE
                isLastViewVISIBLEViewGONE = ((isLastUnboxed) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // With a null Classes, showYear stays false and both strings stay null, so line is
                // shown, yearRela is hidden and both text views get null text.
                if (classes != null) {
                    // read classes.showYear
                    classesShowYear = classes.isShowYear();
                    // read classes.year
                    classesYear = classes.getYear();
                    // read classes.className
                    classesClassName = classes.getClassName();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(classesShowYear) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read classes.showYear ? View.GONE : View.VISIBLE
                classesShowYearViewGONEViewVISIBLE = ((classesShowYear) ? (View.GONE) : (View.VISIBLE));
                // read classes.showYear ? View.VISIBLE : View.GONE
                classesShowYearViewVISIBLEViewGONE = ((classesShowYear) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.bottomLine.setVisibility(isLastViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.classNameTextview, classesClassName);
            // line and yearRela always get opposite visibilities: showing the year block hides the
            // line, and hiding it shows the line.
            this.line.setVisibility(classesShowYearViewGONEViewVISIBLE);
            this.yearRela.setVisibility(classesShowYearViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.yearTv, classesYear);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.classNameTextview.setTextColor(classNameTextColor);
        }
    }
}
