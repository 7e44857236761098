/*
 * Fills the class item row from a ClassItemInfoDTO: the class name, class code and student count
 * text views follow the DTO, while the status text view and the inner linear layout are only found
 * by id. setClassInfo stores the DTO, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the lock and rewrites the three
 * texts when either bit is set. The mapping array has six slots: slot 0 is the root, slots 1 to 3
 * are the bound text views, and slots 4 and 5 are the views with ids.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ClassItemLayoutBindingImpl extends ClassItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id get the slots after the expression-bound ones, here 4 and 5,
        // matching the indexes the constructor reads.
        sViewsWithIds.put(R.id.linear, 4);
        sViewsWithIds.put(R.id.class_status_textview, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ClassItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClassItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the mapping step used to find these views.
        this.classCode.setTag(null);
        this.classNameTextview.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.stuNum.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2, so the first executeBindings writes all three texts even before any
        // DTO is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 4 is the classInfo property, and a value that is not a ClassItemInfoDTO
        // throws ClassCastException. Any other id returns false so the caller knows nothing was
        // set.
        if (4 == variableId) {
            setClassInfo((cn.ralrobex.mooc.dto.ClassItemInfoDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassInfo(@Nullable cn.ralrobex.mooc.dto.ClassItemInfoDTO ClassInfo) {
        this.mClassInfo = ClassInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners of property 4, then asks for a rebind; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(4);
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
            // The flags are copied and zeroed together under the lock, so a setter called while
            // binding runs sets its bit afresh and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classInfoClassName = null;
        java.lang.String classInfoClassCode = null;
        cn.ralrobex.mooc.dto.ClassItemInfoDTO classInfo = mClassInfo;
        java.lang.String classInfoStudentNumberJavaLangString = null;
        int classInfoStudentNumber = 0;

        // 0x3 combines the classInfo bit and the invalidate-all bit, since either one makes all
        // three texts stale.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null DTO the name and code stay null, which empties those text views, and
                // the count stays 0, so the row shows "0". A DTO with studentNumber 35 gives the
                // text "35".
                if (classInfo != null) {
                    // read classInfo.className
                    classInfoClassName = classInfo.getClassName();
                    // read classInfo.classCode
                    classInfoClassCode = classInfo.getClassCode();
                    // read classInfo.studentNumber
                    classInfoStudentNumber = classInfo.getStudentNumber();
                }


                // read String.valueOf(classInfo.studentNumber)
                classInfoStudentNumberJavaLangString = java.lang.String.valueOf(classInfoStudentNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // classStatusTextview is not written here, so its text comes only from the layout or
            // from code outside this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classCode, classInfoClassCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTextview, classInfoClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stuNum, classInfoStudentNumberJavaLangString);
        }
    }
}
