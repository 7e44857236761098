/*
 * Binds one class list row to a Classes object. setClasses stores the object, sets flag 0x1 and
 * asks for a rebind. executeBindings later copies the object's code, name, student count and year
 * into the row's text views, and shows or hides the year views. The static id table and
 * mapBindings locate six child views for the parent's fields. The dirty flag word, read and
 * written under synchronized(this), carries pending changes from setClasses and invalidateAll to
 * the next executeBindings.
 */
package cn.ralrobex.mooc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralrobex.mooc.R;

public class ClasslistItemLayoutBindingImpl extends ClasslistItemLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 1 to 6 match the casts in the private constructor; mapBindings is given 7 because
		// slot 0 is the root.
		sViewsWithIds.put(R.id.class_code, 1);
		sViewsWithIds.put(R.id.class_name_textview, 2);
		sViewsWithIds.put(R.id.class_status_textview, 3);
		sViewsWithIds.put(R.id.stu_num, 4);
		sViewsWithIds.put(R.id.year_rela, 5);
		sViewsWithIds.put(R.id.year_tv, 6);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ClasslistItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ClasslistItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.TextView) bindings[6]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the root's marker tag, after which setRootTag attaches this binding.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the invalidate-all flag, kept apart from the 0x1 classes flag, and
				// executeBindings' 0x3 mask catches either one.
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
		// Id 5 is the only variable this binding accepts; any other id returns false, so the
		// caller knows nothing was applied.
		if (5 == variableId) {
			setClasses((cn.ralrobex.table.Classes) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setClasses(@Nullable cn.ralrobex.table.Classes classes) {
		this.mClasses = classes;
		synchronized(this) {
			// The OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
			mDirtyFlags |= 0x1L;
		}
		// Tells listeners registered for id 5 of the change before the rebind is queued.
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
			// Taking and clearing the flags under the lock means a setClasses call made during
			// this pass sets a fresh flag and gets its own rebind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Read once into a local, so the pass below works on a single object even if setClasses
		// runs meanwhile.
		cn.ralrobex.table.Classes classes = mClasses;
		java.lang.String classesCode = null;
		java.lang.String classesClassName = null;
		java.lang.String classesStudents = null;
		java.lang.String classesYear = null;
		// These defaults stand when classes is null: every text is set to null and both year views
		// are GONE.
		int classesShowYear = android.view.View.GONE;
		// After setClasses alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the views update;
		// after invalidateAll it is 0x2, and 0x2 & 0x3 is 2, taking the same path.
		if ((dirtyFlags & 0x3L) != 0) {
			if (classes != null) {
				// The code is formatted into the join_class_course_class_code string resource, and
				// the student count below goes through class_student_count the same way.
				classesCode = getRoot().getResources().getString(R.string.join_class_course_class_code, classes.getCode());
				classesClassName = classes.getClassName();
				classesStudents = getRoot().getResources().getString(R.string.class_student_count, classes.getStudents());
				classesYear = classes.getYear();
				// The year is shown only when isShowYear is true and the year is neither null nor
				// empty; for example, isShowYear true with year "" still gives GONE.
				classesShowYear = classes.isShowYear() && classesYear != null && !classesYear.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE;
			}
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classCode, classesCode);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTextview, classesClassName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stuNum, classesStudents);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTv, classesYear);
			// The year container and its text view get the same visibility, so they always agree.
			this.yearRela.setVisibility(classesShowYear);
			this.yearTv.setVisibility(classesShowYear);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): classes
		flag 1 (0x2L): null
	flag mapping end*/
}
